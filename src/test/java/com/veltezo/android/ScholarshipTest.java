package com.veltezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.veltezo.android.ui.home.HomeActivity;
import com.veltezo.android.ui.home.get_scholarship.scholarship_invoice.ScholarshipInvoiceActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScholarshipTest {

    @Before
    public void setUp() {
        AppHost.server();
        shadowOf(AppHost.app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** Taps the submit button ("确认") of the option picker on top: its first options. */
    private static void pickFirst() {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确认", View.FIND_VIEWS_WITH_TEXT);
        AppHost.click(found.get(0));
    }

    /**
     * The device's camera answers the picker: it writes a photo where the picker asked, and the
     * picker's answer goes back to the screen that asked for it, as Android delivers results.
     */
    private static void takePhoto(Activity caller) {
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(camera, capture);
        Activity picker = AppHost.startNext(5_000);
        assertTrue(String.valueOf(picker), picker instanceof PictureSelectorCameraEmptyActivity);
        Intent shot = shadowOf(AppHost.app()).getNextStartedActivity();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(AppHost.app().getContentResolver()).registerInputStreamSupplier(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, null);
        assertTrue(AppHost.waitFor(5_000, picker::isFinishing));
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The claims the server holds for the account, newest first. */
    private static JsonArray records(String token) throws Exception {
        return JsonParser.parseString(AppHost.call("v2/redPackRecord/getRedPackOrScholarshipRecord", "{\"queryType\":\"1\",\"pageNum\":1}", token))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
    }

    @Test
    public void invoiceClaimWithAPhotoIsStoredWithItsImage() throws Exception {
        String token = AppHost.signIn("13909990001");
        Activity invoice = AppHost.start(new Intent(AppHost.app(), ScholarshipInvoiceActivity.class).putExtra("want_money", "50"));
        ((EditText) invoice.findViewById(R.id.et_organization_name)).setText("新东方");
        AppHost.click(invoice.findViewById(R.id.tv_choose_grade));
        pickFirst();
        AppHost.click(invoice.findViewById(R.id.tv_choose_type));
        pickFirst();
        AppHost.click(invoice.findViewById(R.id.tv_choose_address));
        pickFirst();
        AppHost.click(invoice.findViewById(R.id.btn_get_now));
        assertEquals("请上传你的发票照片", ShadowToast.getTextOfLatestToast());

        AppHost.click(invoice.findViewById(R.id.iv_take_a_picture));
        takePhoto(invoice);
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.cl_have_photo).getVisibility());
        assertTrue(AppHost.waitFor(5_000, () -> ((ImageView) invoice.findViewById(R.id.iv_invoice)).getDrawable() != null));
        AppHost.click(invoice.findViewById(R.id.iv_check_photo));
        Activity detail = AppHost.startNext(5_000);
        assertTrue(AppHost.waitFor(5_000, () -> ((ImageView) detail.findViewById(R.id.pv)).getDrawable() != null));

        AppHost.click(invoice.findViewById(R.id.btn_get_now));
        assertTrue(AppHost.startNext(5_000) instanceof HomeActivity);
        JsonObject claim = records(token).get(0).getAsJsonObject();
        assertEquals("INVOICE", claim.get("invoiceType").getAsString());
        assertEquals(5000, claim.get("money").getAsInt());
        assertEquals("新东方", claim.get("organName").getAsString());
        String image = claim.get("imagePath").getAsString();
        assertTrue(new java.net.URL(image).openStream().readAllBytes().length > 0);
    }
}
