package com.veltezo.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.veltezo.android.ui.home.get_scholarship.scholarship_invoice.ScholarshipInvoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScholarshipTest {

    @Before
    public void setUp() {
        AppHost.server();
        org.robolectric.Shadows.shadowOf(AppHost.app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    @Test
    public void invoiceClaimOpensThePicker() throws Exception {
        AppHost.signIn("13909990001");
        Activity invoice = AppHost.start(new Intent(AppHost.app(), ScholarshipInvoiceActivity.class).putExtra("want_money", "50"));
        AppHost.click(invoice.findViewById(R.id.iv_take_a_picture));
        Activity picker = AppHost.startNext(5_000);
        assertTrue(String.valueOf(picker), picker instanceof PictureSelectorCameraEmptyActivity);
    }
}
