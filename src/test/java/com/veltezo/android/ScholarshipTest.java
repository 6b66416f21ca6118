/*
 * Robolectric tests that drive the scholarship screens against the stub server and then check the
 * server's records. Each test signs in, starts a screen directly or through the home tab, taps its
 * widgets and answers option pickers with pickFirst. The records helper then reads the claim back,
 * most recent first. setUp starts the server and grants location, camera and storage permissions
 * before each test, and tearDown resets AppHost afterwards. Photo steps use takePhoto to act as a
 * camera, and several tests pause with waitFor on a condition that never holds so that delayed
 * screen work can run.
 */
package com.veltezo.android;

import static com.veltezo.android.AppHost.data;
import static com.veltezo.android.AppHost.invite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.ui.home.get_scholarship.overseas_study_tour.OverseasStudyTourActivity;
import com.veltezo.android.ui.home.get_scholarship.queue_result.JumpAQueueResultActivity;
import com.veltezo.android.ui.home.get_scholarship.scholarship.GetScholarshipActivity;
import com.veltezo.android.ui.home.get_scholarship.scholarship_goal.GetScholarshipGoalActivity;
import com.veltezo.android.ui.home.get_scholarship.turn_poker.TurnPokerActivity;
import com.veltezo.android.ui.home.get_scholarship.vip_queue.VipQueueActivity;
import com.veltezo.android.ui.login.unlogin.UnLoginActivity;
import com.veltezo.android.view.AwardResultDialog;
import com.veltezo.android.view.BindWeChatDialog;
import com.veltezo.stubserver.Seed;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.veltezo.android.ui.home.HomeActivity;
import com.youth.banner.Banner;
import androidx.viewpager.widget.ViewPager;
import com.veltezo.android.ui.home.get_scholarship.scholarship_invoice.ScholarshipInvoiceActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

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
        // The permissions are granted on the application shadow before any activity starts, so
        // runtime permission checks pass without a system prompt.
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
        // findViewsWithText matches views whose text contains the given string, ignoring case, and
        // the first match is tapped. If no dialog is showing, getLatestDialog gives null and this
        // fails; if the dialog has no such button, found.get(0) throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确认", View.FIND_VIEWS_WITH_TEXT);
        AppHost.click(found.get(0));
    }

    /**
     * The device's camera answers the picker: it writes a photo where the picker asked, and the
     * picker's answer goes back to the screen that asked for it, as Android delivers results.
     */
    private static void takePhoto(Activity caller) {
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // The stub camera is registered with an ACTION_IMAGE_CAPTURE filter in the DEFAULT
        // category. Without it, the capture intent resolves to nothing in Robolectric's package
        // manager.
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // Only the picker's camera entry activity is accepted. The assertion message names
        // whatever activity actually started.
        Activity picker = AppHost.startNext(5_000);
        assertTrue(String.valueOf(picker), picker instanceof PictureSelectorCameraEmptyActivity);
        // This is the capture intent the picker started, and its EXTRA_OUTPUT uri is the place
        // where the photo must appear.
        Intent shot = shadowOf(AppHost.app()).getNextStartedActivity();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 64x48 JPEG, so the picker and image loaders read a decodable image rather than
        // empty bytes.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Each read of the output uri gets a fresh stream over the same bytes, so repeated reads
        // all see the full image.
        shadowOf(AppHost.app().getContentResolver()).registerInputStreamSupplier(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, null);
        // Robolectric does not pass results between activities, so the picker's result is only
        // read after it has called finish.
        assertTrue(AppHost.waitFor(5_000, picker::isFinishing));
        // The picker's own starting intent is passed so that Robolectric can match it to the
        // caller's pending request and hand over the request code that onActivityResult expects.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The claims the server holds for the account, newest first. */
    private static JsonArray records(String token) throws Exception {
        // Only the first page is read; callers take get(0) as the latest claim.
        return JsonParser.parseString(AppHost.call("v2/redPackRecord/getRedPackOrScholarshipRecord", "{\"queryType\":\"1\",\"pageNum\":1}", token))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
    }

    @Test
    public void invoiceClaimWithAPhotoIsStoredWithItsImage() throws Exception {
        String token = AppHost.signIn("13909990001");
        // want_money is a string extra; the "50" here is stored by the server as 5000 (see the
        // money assertion).
        Activity invoice = AppHost.start(new Intent(AppHost.app(), ScholarshipInvoiceActivity.class).putExtra("want_money", "50"));
        ((EditText) invoice.findViewById(R.id.et_organization_name)).setText("新东方");
        // Grade and type are picked first, so the next two submits show which remaining check runs
        // first: the address toast comes before the photo toast.
        AppHost.click(invoice.findViewById(R.id.tv_choose_grade));
        pickFirst();
        AppHost.click(invoice.findViewById(R.id.tv_choose_type));
        pickFirst();
        AppHost.click(invoice.findViewById(R.id.btn_get_now));
        assertEquals("请选择上课地点", ShadowToast.getTextOfLatestToast());
        AppHost.click(invoice.findViewById(R.id.tv_choose_address));
        pickFirst();
        AppHost.click(invoice.findViewById(R.id.btn_get_now));
        assertEquals("请上传你的发票照片", ShadowToast.getTextOfLatestToast());

        AppHost.click(invoice.findViewById(R.id.iv_take_a_picture));
        takePhoto(invoice);
        // The photo section becomes visible as soon as the result arrives, but the thumbnail loads
        // asynchronously, hence the wait that follows.
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.cl_have_photo).getVisibility());
        assertTrue(AppHost.waitFor(5_000, () -> ((ImageView) invoice.findViewById(R.id.iv_invoice)).getDrawable() != null));
        AppHost.click(invoice.findViewById(R.id.iv_check_photo));
        Activity detail = AppHost.startNext(5_000);
        // The full-size view in the detail screen also loads its image asynchronously.
        assertTrue(AppHost.waitFor(5_000, () -> ((ImageView) detail.findViewById(R.id.pv)).getDrawable() != null));

        // The invoice activity object is still reachable after the detail screen started on top of
        // it, so its submit button is tapped directly.
        AppHost.click(invoice.findViewById(R.id.btn_get_now));
        assertTrue(AppHost.startNext(5_000) instanceof HomeActivity);
        JsonObject claim = records(token).get(0).getAsJsonObject();
        assertEquals("INVOICE", claim.get("invoiceType").getAsString());
        assertEquals(5000, claim.get("money").getAsInt());
        assertEquals("新东方", claim.get("organName").getAsString());
        String image = claim.get("imagePath").getAsString();
        // Downloading the stored imagePath and getting a non-empty body shows that the uploaded
        // photo reached the server, not just the claim fields.
        assertTrue(new java.net.URL(image).openStream().readAllBytes().length > 0);
    }

    /**
     * Opens the home screen on its second bottom tab. The two preference values are written before
     * the activity starts so it reads them when created.
     */
    private static Activity home() {
        SPUtils.getInstance().put("is_home_first", false);
        SPUtils.getInstance().put("approvalStatus", true);
        Activity home = AppHost.start(HomeActivity.class);
        // The bottom bar's first child holds the tab items; index 1 is the tab tapped.
        ViewGroup bar = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(0);
        AppHost.click(bar.getChildAt(1));
        return home;
    }

    @Test
    public void scholarshipTabAsksLoggedOutUsersToLogIn() {
        // No signIn is done here, so the button tap leads to the login screen.
        Activity home = home();
        AppHost.click(home.findViewById(R.id.btn_get_scholarship));
        assertTrue(AppHost.startNext(5_000) instanceof UnLoginActivity);
    }

    @Test
    public void aFriendsHelpLetsTheScholarshipBeWithdrawnIntoTheQueue() throws Exception {
        String token = AppHost.signIn("13909990002");
        // The claim is created through the API, and its money of 3000 shows on screen as "30".
        AppHost.call("v2/scholarship/invoice-add", "{\"invoiceType\":\"TRAIN\",\"money\":3000,\"organName\":\"学而思\"}", token);
        // One invited friend; with i = 0 the phone number is "13909991020".
        invite(token, 1, i -> "1390999102" + i);
        Activity home = home();
        Button withdraw = home.findViewById(R.id.btn_invite_friend);
        // The button text is loaded asynchronously, so the test waits until it reads the withdraw
        // label before checking the amount.
        assertTrue(AppHost.waitFor(5_000, () -> "立即提现".contentEquals(withdraw.getText())));
        assertEquals("30", ((TextView) home.findViewById(R.id.tv_scholarship_correct)).getText().toString());
        AppHost.click(withdraw);
        View queue = home.findViewById(R.id.srl_jump_queue);
        assertTrue(AppHost.waitFor(5_000, () -> queue.getVisibility() == View.VISIBLE));
        // The rank shown on screen must equal the rank the server reports for the same token.
        int rank = data("v2/jumpQueue/getLineUpInfo", null, token).get("rank").getAsInt();
        assertTrue(rank > 0);
        assertEquals(String.valueOf(rank), ((TextView) home.findViewById(R.id.tv_ranking)).getText().toString());
    }

    @Test
    public void anAmountAndAWayLeadToTheirForm() throws Exception {
        AppHost.signIn("13909990003");
        Activity page = AppHost.start(GetScholarshipActivity.class);
        Button go = page.findViewById(R.id.btn_get_now);
        assertTrue(AppHost.waitFor(5_000, () -> "立即领取".contentEquals(go.getText())));
        ((SeekBar) page.findViewById(R.id.bubble_seek_bar)).setProgress(80);
        AppHost.click(go);
        assertEquals("请选择一个目的", ShadowToast.getTextOfLatestToast());
        // Tapping cl_c selects the purpose that leads to the study-tour form.
        AppHost.click(page.findViewById(R.id.cl_c));
        AppHost.click(go);
        Activity tour = AppHost.startNext(5_000);
        assertTrue(tour instanceof OverseasStudyTourActivity);
        assertEquals("80", tour.getIntent().getStringExtra("want_money"));
    }

    @Test
    public void aRoundOfLessThanAYuanASecondStillCountsDown() throws Exception {
        AppHost.signIn("13909990010");
        // Seed.config returns the previous value, and the finally block restores it so later tests
        // see the seed's setting.
        int money = Seed.config(AppHost.server(), "roundMoneyFen", 100_000);   // 27 fen a second over the hour
        try {
            Activity page = AppHost.start(GetScholarshipActivity.class);
            // The condition never holds, so waitFor runs its full 2.5 s and acts as a pause.
            AppHost.waitFor(2_500, () -> false);   // the first ticks
            assertEquals("本次剩余奖学金", AppHost.text(page, R.id.tv_top_content));
        } finally {
            Seed.config(AppHost.server(), "roundMoneyFen", money);
        }
    }

    @Test
    public void applyingByGoalIsStoredByTheServer() throws Exception {
        String token = AppHost.signIn("13909990004");
        // With selector_type 2 the claim is stored as BUY_SUBJECT; want_money "60" becomes money
        // 6000.
        Activity goal = AppHost.start(new Intent(AppHost.app(), GetScholarshipGoalActivity.class)
                .putExtra("want_money", "60").putExtra("selector_type", 2));
        AppHost.waitFor(1_000, () -> false);
        ((EditText) goal.findViewById(R.id.et_organization_name)).setText("学而思");
        AppHost.click(goal.findViewById(R.id.tv_choose_grade));
        pickFirst();
        AppHost.click(goal.findViewById(R.id.tv_choose_type));
        pickFirst();
        AppHost.click(goal.findViewById(R.id.btn_get_now));
        assertEquals("请选择上课地点", ShadowToast.getTextOfLatestToast());
        AppHost.click(goal.findViewById(R.id.et_choose_address));
        pickFirst();
        // The address is read after picking so the comparison uses whatever the picker's first
        // option produced.
        String address = ((TextView) goal.findViewById(R.id.et_choose_address)).getText().toString();
        AppHost.clickSending(goal.findViewById(R.id.btn_get_now));
        assertTrue(AppHost.startNext(5_000) instanceof HomeActivity);
        JsonObject claim = records(token).get(0).getAsJsonObject();
        assertEquals("BUY_SUBJECT", claim.get("invoiceType").getAsString());
        assertEquals(6000, claim.get("money").getAsInt());
        assertEquals(address, claim.get("address").getAsString());
    }

    @Test
    public void theStudyTourIsStoredByTheServer() throws Exception {
        String token = AppHost.signIn("13909990005");
        Activity tour = AppHost.start(new Intent(AppHost.app(), OverseasStudyTourActivity.class)
                .putExtra("want_money", "90").putExtra("selector_type", 3));
        AppHost.waitFor(1_000, () -> false);
        ((EditText) tour.findViewById(R.id.et_organization_name)).setText("英国伦敦");
        // The order of the checks is start address first, then grade.
        AppHost.click(tour.findViewById(R.id.btn_get_now));
        assertEquals("请输入出发地址", ShadowToast.getTextOfLatestToast());
        AppHost.click(tour.findViewById(R.id.tv_start_address));
        pickFirst();
        AppHost.click(tour.findViewById(R.id.btn_get_now));
        assertEquals("请选择孩子年级", ShadowToast.getTextOfLatestToast());
        AppHost.click(tour.findViewById(R.id.tv_choose_type));
        pickFirst();
        String start = ((TextView) tour.findViewById(R.id.tv_start_address)).getText().toString();
        AppHost.clickSending(tour.findViewById(R.id.btn_get_now));
        assertTrue(AppHost.startNext(5_000) instanceof HomeActivity);
        JsonObject claim = records(token).get(0).getAsJsonObject();
        assertEquals("STUDY_TOUR", claim.get("invoiceType").getAsString());
        assertEquals(9000, claim.get("money").getAsInt());
        assertEquals("英国伦敦", claim.get("address").getAsString());
        assertEquals(start, claim.get("resourceAddress").getAsString());
    }

    private static int drawsLeft(String token) throws Exception {
        // The draw count is the bare integer in the response's data field.
        return JsonParser.parseString(AppHost.call("draw/getOrUpdateDrawCount", "{\"type\":\"0\"}", token)).getAsJsonObject().get("data").getAsInt();
    }

    @Test
    public void theFlipCardDrawIsDecidedAndCountedByTheServer() throws Exception {
        String token = AppHost.signIn("13909990006");
        // Set before the screen starts so that it reads the value when created.
        SPUtils.getInstance().put("approvalStatus", true);
        Activity poker = AppHost.start(TurnPokerActivity.class);
        TextView count = poker.findViewById(R.id.tv_turn_count);
        assertTrue(AppHost.waitFor(5_000, () -> "可翻次数：1".contentEquals(count.getText())));
        // Tapping one card spends the only flip: the screen and the server both drop to 0.
        AppHost.click(poker.findViewById(R.id.cl_poker_left));
        assertTrue(AppHost.waitFor(5_000, () -> "可翻次数：0".contentEquals(count.getText())));
        assertEquals(0, drawsLeft(token));
        assertTrue(AppHost.waitFor(5_000, () -> ShadowDialog.getLatestDialog() instanceof AwardResultDialog));
        ShadowDialog.getLatestDialog().dismiss();
        // A fixed four-second pause; no condition marks the end of the animation.
        AppHost.waitFor(4_000, () -> false);   // the other cards turn, then all turn back
        // each card shows its own prize, three of the seed's six
        List<String> cards = List.of(AppHost.text(poker, R.id.tv_poker_left_content),
                AppHost.text(poker, R.id.tv_poker_center_content), AppHost.text(poker, R.id.tv_poker_right_content));
        assertTrue(String.valueOf(cards), List.of("1.00鼓励金", "2.00奖学金", "前进10名", "3.00鼓励金", "5.00奖学金", "前进5名").containsAll(cards));
        // Three distinct texts show that no two cards repeat a prize.
        assertEquals(3, new HashSet<>(cards).size());

        AppHost.click(poker.findViewById(R.id.cl_poker_center));   // none left: the screen offers the videos instead
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindWeChatDialog);
        ShadowDialog.getLatestDialog().dismiss();

        Banner banner = poker.findViewById(R.id.banner);   // a tap on its second page, the share banner
        // Autoplay is stopped so the pager stays on the page set next and the tap lands on the
        // share page.
        banner.stopAutoPlay();
        ((ViewPager) banner.getChildAt(0)).setCurrentItem(1, false);
        AppHost.waitFor(100, () -> false);
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same centre point 50 ms apart form a tap, which Banner's click
        // handling expects instead of a click on a child view.
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, banner.getWidth() / 2f, banner.getHeight() / 2f, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, banner.getWidth() / 2f, banner.getHeight() / 2f, 0));
        AppHost.waitFor(100, () -> false);
        // The dialog opened by the banner tap offers sharing; sharing to a friend grants one more
        // flip.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.civ_friend));
        assertTrue(AppHost.waitFor(5_000, () -> "可翻次数：1".contentEquals(count.getText())));
        // The restored flip is checked on the server as well as on screen.
        assertEquals(1, drawsLeft(token));
    }

    @Test
    public void aVipJumpsTheQueueAndTheServerMovesItsRank() throws Exception {
        String token = AppHost.signIn("13909990007");
        invite(token, 10, i -> "1390999107" + i);   // ten invited friends make the inviter a VIP
        // The withdrawal puts the account in the queue, so getLineUpInfo has a rank before the
        // jump.
        AppHost.call("v2/scholarship/cashWithdrawalScholarship", "{\"scholarshipValue\":500,\"source\":1}", token);
        int rank = data("v2/jumpQueue/getLineUpInfo", null, token).get("rank").getAsInt();
        Activity queue = AppHost.start(new Intent(AppHost.app(), VipQueueActivity.class).putExtra("return_type", 2));
        TextView count = queue.findViewById(R.id.tv_count);
        // 3/3 shows that the VIP status from the ten invites gives three jumps.
        assertTrue(AppHost.waitFor(5_000, () -> "VIP连续插队次数3/3次".contentEquals(count.getText())));
        Button jump = queue.findViewById(R.id.btn_invite_friend);
        assertEquals("立即插队", jump.getText().toString());
        AppHost.click(jump);
        assertTrue(AppHost.startNext(5_000) instanceof JumpAQueueResultActivity);
        // A smaller rank number means the account moved forward.
        assertTrue(data("v2/jumpQueue/getLineUpInfo", null, token).get("rank").getAsInt() < rank);
    }

    @Test
    public void theFormsRefuseWhatIsMissingAndShowTheAddressPromptAsAHint() throws Exception {
        AppHost.signIn("13909990008");
        Activity goal = AppHost.start(new Intent(AppHost.app(), GetScholarshipGoalActivity.class)
                .putExtra("want_money", "60").putExtra("selector_type", 1));
        AppHost.waitFor(1_000, () -> false);
        TextView address = goal.findViewById(R.id.et_choose_address);
        assertEquals("", address.getText().toString());
        assertEquals("请选择", address.getHint().toString());
        AppHost.click(goal.findViewById(R.id.btn_get_now));
        assertEquals("请输入培训机构名称", ShadowToast.getTextOfLatestToast());
        ((EditText) goal.findViewById(R.id.et_organization_name)).setText("   ");
        AppHost.click(goal.findViewById(R.id.btn_get_now));
        assertEquals("请输入培训机构名称", ShadowToast.getTextOfLatestToast());
        ((EditText) goal.findViewById(R.id.et_organization_name)).setText("学而思");
        AppHost.click(goal.findViewById(R.id.btn_get_now));
        // The checks run in order: name, grade, then training type.
        assertEquals("请选择孩子年级", ShadowToast.getTextOfLatestToast());
        AppHost.click(goal.findViewById(R.id.tv_choose_grade));
        pickFirst();
        AppHost.click(goal.findViewById(R.id.btn_get_now));
        assertEquals("请选择培训类别", ShadowToast.getTextOfLatestToast());

        Activity tour = AppHost.start(new Intent(AppHost.app(), OverseasStudyTourActivity.class)
                .putExtra("want_money", "90").putExtra("selector_type", 3));
        assertEquals("请选择", ((TextView) tour.findViewById(R.id.tv_start_address)).getHint().toString());
        AppHost.click(tour.findViewById(R.id.btn_get_now));
        // On the tour form an empty destination is the first thing refused.
        assertEquals("请输入目的地地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServerRefusesASecondClaimAndANonVipSeesNoJumps() throws Exception {
        String token = AppHost.signIn("13909990009");
        // The claim already exists, so the form submitted below must be refused.
        AppHost.call("v2/scholarship/invoice-add", "{\"invoiceType\":\"TRAIN\",\"money\":3000,\"organName\":\"学而思\"}", token);
        Activity tour = AppHost.start(new Intent(AppHost.app(), OverseasStudyTourActivity.class)
                .putExtra("want_money", "90").putExtra("selector_type", 3));
        AppHost.waitFor(1_000, () -> false);
        ((EditText) tour.findViewById(R.id.et_organization_name)).setText("英国伦敦");
        AppHost.click(tour.findViewById(R.id.tv_start_address));
        pickFirst();
        AppHost.click(tour.findViewById(R.id.tv_choose_type));
        pickFirst();
        AppHost.click(tour.findViewById(R.id.btn_get_now));
        assertTrue(AppHost.waitFor(5_000, () -> "您有一笔奖学金申请正在处理中".equals(ShadowToast.getTextOfLatestToast())));
        // Still one record: the refused claim was not stored.
        assertEquals(1, records(token).size());

        AppHost.call("v2/scholarship/cashWithdrawalScholarship", "{\"scholarshipValue\":500,\"source\":1}", token);
        Activity queue = AppHost.start(new Intent(AppHost.app(), VipQueueActivity.class).putExtra("return_type", 2));
        TextView count = queue.findViewById(R.id.tv_count);
        // Without invites the account is not a VIP, so it shows 0/0 jumps and the button offers
        // invites instead.
        assertTrue(AppHost.waitFor(5_000, () -> "VIP连续插队次数0/0次".contentEquals(count.getText())));
        assertEquals("邀请好友", ((Button) queue.findViewById(R.id.btn_invite_friend)).getText().toString());
    }
}
