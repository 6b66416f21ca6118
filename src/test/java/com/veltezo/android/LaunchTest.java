/*
 * Drives the app's start under Robolectric against the server that AppHost.server() sets up, and
 * checks that the splash screen hands over to the welcome screen. One test follows a first launch
 * through the welcome screen's enter button and reads what was stored in SPUtils on the way. The
 * other answers the splash's permission request with denials and expects the same hand-over.
 * AppHost.tearDown() runs after each test.
 */
package com.veltezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.ui.splash.SplashActivity;
import com.veltezo.android.welcome.WelComeActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    @Test
    public void firstLaunchGoesFromSplashToWelcome() throws Exception {
        AppHost.server();
        // The running application object must be the very one that JxjApplication.getInstance()
        // hands out.
        assertSame(AppHost.app(), JxjApplication.getInstance());
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity next = AppHost.startNext(10_000);
        assertTrue(String.valueOf(next), next instanceof WelComeActivity);
        assertTrue(splash.isFinishing());
        // what the splash cached from the server on the way
        assertTrue(SPUtils.getInstance().getBoolean("approvalStatus"));
        assertTrue(!SPUtils.getInstance().getString("CashRules").isEmpty());

        next.findViewById(R.id.btn_enter).performClick();
        assertEquals(205, SPUtils.getInstance().getInt("is_first_lunch_"));
        assertTrue(next.isFinishing());
    }

    @Test
    public void aFirstLaunchWithThePermissionsDeniedStillGoesOn() throws Exception {
        AppHost.server();
        Application app = AppHost.app();
        // Started from the package's launcher intent, so the activity is whichever one the
        // manifest marks as launcher rather than a named class.
        Activity splash = AppHost.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(AppHost.waitFor(5_000, () -> shadowOf(splash).getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // getNextStartedActivity removes that start from the application's record, so it is not
        // read later as the next screen.
        shadowOf(app).getNextStartedActivity();   // Android's permission dialog
        // One PERMISSION_DENIED (-1) per asked permission, in the request's order; a request for
        // two permissions gets {-1, -1}.
        int[] denied = new int[asked.requestedPermissions.length];
        for (String permission : asked.requestedPermissions) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);   // not denied for good
        }
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Activity next = AppHost.startNext(10_000);
        assertTrue(String.valueOf(next), next instanceof WelComeActivity);
    }
}
