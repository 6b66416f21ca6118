package com.veltezo.android;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Android's part under Robolectric. With the stub server up, it creates
 * the application, starts the launcher activity, lets the app's timers and navigation run, starts
 * each activity the app opens in turn, and writes a PNG of each screen to target/screens/ with a
 * line per screen on stdout. It stops when the app opens nothing more for 10 s.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.server();
        Activity screen = AppHost.launch();
        for (int n = 1; screen != null && n <= 20; n++) {
            AppHost.waitFor(1500, () -> false);
            String name = String.format("%02d-%s", n, screen.getClass().getSimpleName());
            System.out.println("screen " + n + ": " + screen.getClass().getName() + " -> " + AppHost.screenshot(screen, name));
            screen = AppHost.startNext(10_000);
        }
    }
}
