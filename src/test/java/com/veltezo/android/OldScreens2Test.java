package com.veltezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltezo.android.ui.bill_commit.FillBIllCommitActivity;
import com.veltezo.android.ui.fill_bill.FillBillActivity;
import com.veltezo.android.ui.mission.bill_detail.have_photo.BillDetailWithImgActivity;
import com.veltezo.android.ui.mission.bill_detail.no_photo.BillDetailNoImgActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old screens, part 2: recording a bill, the missions, the web page and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class OldScreens2Test {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** The newest dialog, once it shows the view. */
    private static Dialog dialog(int view) {
        assertTrue(AppHost.waitFor(5_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(view) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row of the list dialog that the tap on the field opened. */
    private static void pick(Activity form, int field, int row) {
        AppHost.click(form.findViewById(field));
        RecyclerView list = dialog(R.id.usual_rv).findViewById(R.id.usual_rv);
        list.measure(0, 0);
        list.layout(0, 0, 300, 600);
        AppHost.click(list.findViewHolderForAdapterPosition(row).itemView);
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** From the bill choice screen to the bill form ("have a bill" or "no bill"), grade, subject, address and amount filled. */
    private static Activity billForm(int choice, String money) {
        Activity fill = AppHost.start(FillBillActivity.class);
        AppHost.click(fill.findViewById(choice));
        Activity form = AppHost.startNext(5_000);
        pick(form, R.id.ll_class, 1);
        pick(form, R.id.ll_subject, 2);
        AppHost.click(form.findViewById(R.id.ll_address));
        AppHost.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) form.findViewById(R.id.et_bill_money)).setText(money);
        return form;
    }

    /** The account's scholarship records on the server, newest first. */
    private static JsonObject lastRecord(String token) throws Exception {
        String answer = AppHost.call("v2/redPackRecord/getRedPackOrScholarshipRecord", "{\"queryType\":\"1\"}", token);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void billWithoutPhotoIsCommittedAndTheCommitScreenShowsTheAmount() throws Exception {
        String token = AppHost.signIn("13915000001");
        Activity form = billForm(R.id.tv_no_bill, "128");
        assertTrue(String.valueOf(form), form instanceof BillDetailNoImgActivity);
        assertEquals("初中", ((TextView) form.findViewById(R.id.tv_class)).getText().toString());
        assertEquals("英语", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        AppHost.click(form.findViewById(R.id.btn_bill));
        Activity commit = AppHost.startNext(5_000);
        assertTrue(String.valueOf(commit), commit instanceof FillBIllCommitActivity);
        assertEquals("128.00", ((TextView) commit.findViewById(R.id.tv_money)).getText().toString());
        JsonObject record = lastRecord(token);
        assertEquals(12800, record.get("money").getAsInt());
        assertEquals("G2", record.get("gradeCode").getAsString());
        assertEquals("S3", record.get("subjectCode").getAsString());
        assertEquals(((TextView) form.findViewById(R.id.tv_address)).getText().toString(), record.get("address").getAsString());
        assertTrue(record.get("address").getAsString().length() > 2);
        assertEquals("", record.get("imagePath").getAsString());
    }

    @Test
    public void billWithPhotoSendsThePickedPhoto() throws Exception {
        String token = AppHost.signIn("13915000002");
        Activity form = billForm(R.id.tv_have_bill, "66");
        assertTrue(String.valueOf(form), form instanceof BillDetailWithImgActivity);
        AppHost.click(form.findViewById(R.id.iv_bill_photo));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(AppHost.app()).clearNextStartedActivities();
        File photo = new File(form.getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        assertTrue(AppHost.waitFor(5_000, () -> ((android.widget.ImageView) form.findViewById(R.id.iv_bill_photo)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable));
        AppHost.click(form.findViewById(R.id.btn_bill));
        Activity commit = AppHost.startNext(5_000);
        assertTrue(String.valueOf(commit), commit instanceof FillBIllCommitActivity);
        assertEquals("66.00", ((TextView) commit.findViewById(R.id.tv_money)).getText().toString());
        String image = lastRecord(token).get("imagePath").getAsString();
        assertTrue(image, image.contains("/files/upload/"));
        byte[] served = new java.net.URL(image).openStream().readAllBytes();
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(served, 0, served.length).getWidth() > 0);
    }

    /** A small PNG, as a photo in the album would be. */
    private static byte[] png() {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
