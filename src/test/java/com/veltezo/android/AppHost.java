package com.veltezo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.veltezo.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part under Robolectric, shared by the start command (AppStart) and the tests: the stub
 * server, the main looper run alongside real time (the app's Rx timers and network replies run on
 * other threads), each activity the app starts started in turn, and screenshots.
 */
public final class AppHost {
    public static StubServer server;

    private AppHost() {
    }

    /** The stub server on port 80, where stubs/hosts points every host name the app uses. */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(80);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("stub server", e);
            }
        }
        return server;
    }

    /** Starts the manifest's launcher activity, as Android does; the user has granted what it asks. */
    public static Activity launch() throws Exception {
        Application app = app();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Starts the intent's activity as Android does. Display frames come with the clock, as on a
     * device (Robolectric's default runs frames back to back, so an endless animation never idles).
     */
    public static Activity start(Intent intent) {
        ShadowChoreographer.setPaused(true);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity start(Class<? extends Activity> type) {
        return start(new Intent(app(), type));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (its clock kept with real time) until cond holds or ms pass. */
    public static boolean waitFor(long ms, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits up to ms for the app to start an activity, then starts it as Android would; null if none. */
    public static Activity startNext(long ms) {
        Intent[] next = new Intent[1];
        if (!waitFor(ms, () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null)) {
            return null;
        }
        return start(next[0]);
    }

    /** Draws the activity's window into target/screens/name.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
