package com.veltezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.ui.splash.SplashActivity;
import com.veltezo.android.welcome.WelComeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    @Test
    public void firstLaunchGoesFromSplashToWelcome() throws Exception {
        AppHost.server();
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
}
