/*
 * Drives the older bill, mission and web screens against the server and checks each result twice,
 * on screen and in the server's own data. Bill tests go through billForm, which uses pick to
 * choose rows in list dialogs and withText to find the address dialog's confirm button, then
 * compare the commit screen with lastRecord. Mission tests open the shell on its missions tab
 * through missionsTab and read progress with giftBag. Web tests open SimpleWebActivity through
 * webPage and call its JavaScript interface, got by bridge, directly. WeChat replies are built by
 * signedIn and delivered through AppHost.weChatAnswers.
 */
package com.veltezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.veltezo.android.ui.bill_commit.FillBIllCommitActivity;
import com.veltezo.android.ui.fill_bill.FillBillActivity;
import com.veltezo.android.ui.home.HomeActivity;
import com.veltezo.android.ui.home_complete.HomeCompleteActivity;
import com.veltezo.android.ui.login.LoginActivity;
import com.veltezo.android.ui.main.MainActivity;
import com.veltezo.android.ui.mission.down_qg.DownQGMissionActivity;
import com.veltezo.android.util.ApkUtils;
import com.veltezo.android.view.BottomBar;
import com.veltezo.android.view.DialogRuleView;
import com.veltezo.android.webview.SimpleWebActivity;
import com.veltezo.android.ui.mission.bill_detail.have_photo.BillDetailWithImgActivity;
import com.veltezo.android.ui.mission.bill_detail.no_photo.BillDetailNoImgActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old screens, part 2: recording a bill, the missions, the web page and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class OldScreens2Test {
    @Before
    public void setUp() throws Exception {
        AppHost.server();
        // FileProvider keeps each authority's roots for the whole JVM, while each test has its own files dir
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** The newest dialog, once it shows the view. */
    private static Dialog dialog(int view) {
        // Polls up to 5 s for the newest dialog to be showing and to contain the view, then
        // returns that dialog for the caller to search.
        assertTrue(AppHost.waitFor(5_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(view) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row of the list dialog that the tap on the field opened. */
    private static void pick(Activity form, int field, int row) {
        // The tap on the field opens a dialog that holds the list usual_rv.
        AppHost.click(form.findViewById(field));
        RecyclerView list = dialog(R.id.usual_rv).findViewById(R.id.usual_rv);
        // The list is measured and laid out to 300 by 600 by hand so that it binds rows; without a
        // layout it has no view holders and findViewHolderForAdapterPosition gives null.
        list.measure(0, 0);
        list.layout(0, 0, 300, 600);
        // row is a 0-based adapter position: in the bill tests, row 1 of the grade list shows 初中
        // and row 2 of the subject list shows 英语.
        AppHost.click(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /**
     * Depth-first search, parent before children, for the first TextView whose text equals text
     * exactly; returns null when none matches.
     */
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
        // choice is the id of the have-bill or no-bill option, which decides whether the photo
        // form or the plain form opens.
        Activity fill = AppHost.start(FillBillActivity.class);
        AppHost.click(fill.findViewById(choice));
        Activity form = AppHost.startNext(5_000);
        pick(form, R.id.ll_class, 1);
        pick(form, R.id.ll_subject, 2);
        // The address picker opens a dialog, which is confirmed with 确定 without any wheel being
        // turned.
        AppHost.click(form.findViewById(R.id.ll_address));
        AppHost.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) form.findViewById(R.id.et_bill_money)).setText(money);
        return form;
    }

    /** The account's scholarship records on the server, newest first. */
    private static JsonObject lastRecord(String token) throws Exception {
        // queryType is sent as the string 1, and the first element of data.list is read, so an
        // account with no records makes get(0) throw.
        String answer = AppHost.call("v2/redPackRecord/getRedPackOrScholarshipRecord", "{\"queryType\":\"1\"}", token);
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /**
     * A WeChat sign-in answer that carries only the code; the server ties the code to a WeChat
     * user.
     */
    private static SendAuth.Resp signedIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        return resp;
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
        // The amount is shown with two decimals, so 128 becomes 128.00.
        assertEquals("128.00", ((TextView) commit.findViewById(R.id.tv_money)).getText().toString());
        JsonObject record = lastRecord(token);
        // The server keeps money in hundredths, so 128 is stored as 12800; grade row 1 and subject
        // row 2 arrive as G2 and S3.
        assertEquals(12800, record.get("money").getAsInt());
        assertEquals("G2", record.get("gradeCode").getAsString());
        assertEquals("S3", record.get("subjectCode").getAsString());
        assertEquals(((TextView) form.findViewById(R.id.tv_address)).getText().toString(), record.get("address").getAsString());
        // The stored address must match the form's label and be longer than two characters.
        assertTrue(record.get("address").getAsString().length() > 2);
        // A bill without a photo is stored with an empty imagePath.
        assertEquals("", record.get("imagePath").getAsString());
    }

    @Test
    public void billWithPhotoSendsThePickedPhoto() throws Exception {
        String token = AppHost.signIn("13915000002");
        Activity form = billForm(R.id.tv_have_bill, "66");
        assertTrue(String.valueOf(form), form instanceof BillDetailWithImgActivity);
        AppHost.click(form.findViewById(R.id.iv_bill_photo));
        // Tapping the photo starts the album picker for a result.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Clears the application's record of started activities so the picker is not taken for a
        // later screen.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // A real PNG is written to the activity's cache dir and its file: Uri is returned as the
        // picker's result, so the app has bytes to decode and upload.
        File photo = new File(form.getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // A BitmapDrawable in the ImageView shows that the picked file was decoded.
        assertTrue(AppHost.waitFor(5_000, () -> ((android.widget.ImageView) form.findViewById(R.id.iv_bill_photo)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable));
        AppHost.click(form.findViewById(R.id.btn_bill));
        Activity commit = AppHost.startNext(5_000);
        assertTrue(String.valueOf(commit), commit instanceof FillBIllCommitActivity);
        assertEquals("66.00", ((TextView) commit.findViewById(R.id.tv_money)).getText().toString());
        String image = lastRecord(token).get("imagePath").getAsString();
        // The server stores the upload under /files/upload/, and fetching that URL must give bytes
        // that decode to a bitmap, the 40-pixel-wide image from png().
        assertTrue(image, image.contains("/files/upload/"));
        byte[] served = new java.net.URL(image).openStream().readAllBytes();
        assertTrue(android.graphics.BitmapFactory.decodeByteArray(served, 0, served.length).getWidth() > 0);
    }

    @Test
    public void billScreenWeChatLoginOfABoundUserOpensTheMissions() throws Exception {
        // a phone account bound to the WeChat user who will answer
        String unionId = JsonParser.parseString(AppHost.call("sns/userinfo?code=wx-code-15-bill", null, null)).getAsJsonObject()
                .getAsJsonObject("data").get("unionId").getAsString();
        // Requests an SMS code for 13915000004 (codeType 1) and binds that phone to the unionId
        // read above, using the code the server recorded, so the later answer with the same WeChat
        // code finds a bound account.
        AppHost.call("v2/register/send/smsCode", "{\"phone\":\"13915000004\",\"codeType\":\"1\"}", null);
        AppHost.call("v2/register/weChat/bind", "{\"phone\":\"13915000004\",\"unionId\":\"" + unionId + "\",\"smsCode\":\""
                + AppHost.server.lastSmsCode("13915000004") + "\"}", null);
        // WeChat has to appear installed, or the app stops at its not-installed toast before any
        // sign-in.
        AppHost.installWeChat();
        Activity fill = AppHost.start(FillBillActivity.class);
        AppHost.click(fill.findViewById(R.id.iv_wx_chat));
        AppHost.weChatAnswers(signedIn("wx-code-15-bill"));
        Activity main = AppHost.startNext(5_000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // main_select is 1, matching tab position 1, which the bar must reach.
        assertEquals(1, main.getIntent().getIntExtra("main_select", 0));
        // The BottomBar is taken as the second child of fl_container's parent.
        BottomBar bar = (BottomBar) ((ViewGroup) main.findViewById(R.id.fl_container).getParent()).getChildAt(1);
        assertTrue(AppHost.waitFor(2_000, () -> bar.getCurrentItemPosition() == 1));   // the missions tab
        assertTrue(fill.isFinishing());
        // The signed-in user's data is stored under user_data and includes the bound phone.
        assertTrue(SPUtils.getInstance().getString("user_data").contains("13915000004"));
    }

    @Test
    public void theCommitScreenShowsTheAmountAndGoesHomeOrToLogin() throws Exception {
        // bill_money arrives as the string 75 and is shown with two decimals.
        Activity commit = AppHost.start(new Intent(AppHost.app(), FillBIllCommitActivity.class).putExtra("bill_money", "75"));
        assertEquals("75.00", ((TextView) commit.findViewById(R.id.tv_money)).getText().toString());
        // The same button leads to login while signed out, and home once signIn has run, without
        // the screen being reopened.
        AppHost.click(commit.findViewById(R.id.btn_commit_money));
        assertTrue(AppHost.startNext(5_000) instanceof LoginActivity);
        AppHost.signIn("13915000003");
        AppHost.click(commit.findViewById(R.id.btn_commit_money));
        assertTrue(AppHost.startNext(5_000) instanceof HomeActivity);
    }

    @Test
    public void theCompleteScreenShowsTheMessagesAndTheRules() throws Exception {
        String token = AppHost.signIn("13915000006");
        // The first msgContent in the server's msg/msg list is what the carousel must show first.
        String first = JsonParser.parseString(AppHost.call("msg/msg", "{}", token)).getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("msgContent").getAsString();
        Activity complete = AppHost.start(HomeCompleteActivity.class);
        assertTrue(AppHost.waitFor(5_000, () -> first.equals(((TextView) complete.findViewById(R.id.tv_carouse_text)).getText().toString())));
        AppHost.click(complete.findViewById(R.id.iv_rule_dialog));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogRuleView && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The old shell on its missions tab, once the tab shows the next mission. */
    private static Activity missionsTab() {
        Activity main = AppHost.start(MainActivity.class);
        // the shell's own tab bar (the missions tab's layout holds another)
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fl_container).getParent()).getChildAt(1);
        // Taps child 1 of the bar's first child, the missions tab entry.
        AppHost.click(((ViewGroup) bar.getChildAt(0)).getChildAt(1));
        assertTrue(AppHost.waitFor(5_000, () -> main.findViewById(R.id.layout_home).getVisibility() == View.VISIBLE));
        return main;
    }

    private static JsonObject giftBag(String token) throws Exception {
        // Returns the data object of gift-bag/load-index-data; tests read hasCompleteStep and
        // hasNextMission from it.
        return JsonParser.parseString(AppHost.call("gift-bag/load-index-data", "{}", token)).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void choosingTheFirstMissionOpensItsDownloadScreen() throws Exception {
        AppHost.signIn("13915000011");
        Activity main = missionsTab();
        AppHost.click(main.findViewById(R.id.iv_mission_bg));
        Activity down = AppHost.startNext(5_000);
        assertTrue(String.valueOf(down), down instanceof DownQGMissionActivity);
        // The mission passes the download URL and gift-bag record id 1 in the intent.
        assertEquals(QG_APK, down.getIntent().getStringExtra("qg_url"));
        assertEquals(1, down.getIntent().getIntExtra("accountGiftBagRecordId", 0));
    }

    /**
     * The download URL the tests expect in intents and in the DownloadManager request.
     */
    private static final String QG_APK = "http://test.service.example/files/app/qg.apk";

    @Test
    public void downloadingTheAppCompletesTheMissionAndTheDialogShowsOnReturn() throws Exception {
        String token = AppHost.signIn("13915000012");
        // Opens the download screen as the missions tab would, with the URL and record id 1.
        Activity down = AppHost.start(new Intent(AppHost.app(), DownQGMissionActivity.class)
                .putExtra("qg_url", QG_APK).putExtra("accountGiftBagRecordId", 1));
        AppHost.click(down.findViewById(R.id.btn_down_qg));
        DownloadManager downloads = (DownloadManager) down.getSystemService(Context.DOWNLOAD_SERVICE);
        // Walks every row, so id ends as the last row's id, or stays 0 if the query returns none.
        long id = 0;
        for (android.database.Cursor c = downloads.query(new DownloadManager.Query()); c.moveToNext(); ) {
            id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));   // the newest download
        }
        // Robolectric's DownloadManager shadow keeps each request by id, so the URI the app asked
        // for can be checked.
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals(QG_APK, shadowOf(request).getUri().toString());
        // Tapping download also completes the step on the server; the lambda wraps giftBag's
        // checked exception because the supplier cannot throw one.
        assertTrue(AppHost.waitFor(5_000, () -> {
            try {
                return giftBag(token).get("hasCompleteStep").getAsInt() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        // the download ends, Android's installer opens, the user comes back
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Marking the request successful and sending DOWNLOAD_COMPLETE plays the system's end of a
        // download; the 100 ms wait, whose condition is never true, gives the app time before the
        // installer intent is read.
        down.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        AppHost.waitFor(100, () -> false);
        Intent installer = shadowOf(AppHost.app()).getNextStartedActivity();
        // The installer is recognised by the APK MIME type on the started intent.
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // Pausing then resuming the activity is the user's return from the installer, and the
        // completion dialog shows on that return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(down);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(down);
        AppHost.click(dialog(R.id.btn_complete).findViewById(R.id.btn_complete));
        assertTrue(AppHost.startNext(5_000) instanceof HomeActivity);
    }

    @Test
    public void theLastMissionIsCompletedOnTheServerFromTheMissionsTab() throws Exception {
        String token = AppHost.signIn("13915000013");
        // Completes mission records 1 and 2 directly on the server, leaving only the last one.
        for (int id = 1; id <= 2; id++) {   // the first two missions done
            AppHost.call("account-mission-record/complete", "{\"accountMissionRecordId\":" + id + "}", token);
        }
        Activity main = missionsTab();
        // the circle's next tip stands at the arc's end and shows 100%
        View circle = main.findViewById(R.id.circle_view);
        // The condition is never true, so this waits the full 1.5 s for the arc animation before
        // drawing.
        AppHost.waitFor(1_500, () -> false);   // the arcs' animation
        java.util.List<String> texts = new java.util.ArrayList<>();
        // The circle is drawn into a Canvas subclass that records every drawText string instead of
        // painting; the bitmap takes the view's laid-out size, which must be non-zero for
        // createBitmap.
        circle.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(circle.getWidth(), circle.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.add(text);
            }
        });
        assertTrue(texts.toString(), texts.contains("100%"));
        AppHost.click(main.findViewById(R.id.iv_mission_bg));
        // Tapping the mission opens the completion dialog; after its button the server counts 3
        // completed steps and no next mission.
        AppHost.click(dialog(R.id.btn_complete).findViewById(R.id.btn_complete));
        assertEquals(3, giftBag(token).get("hasCompleteStep").getAsInt());
        assertEquals(0, giftBag(token).get("hasNextMission").getAsInt());
    }

    /** The web page as the missions tab opens it (the certification page). */
    private static Activity webPage() {
        // user_id is empty; the gift-bag record 1 and mission record 2 travel in the query.
        String url = "http://tasks.example/task/rz.html?user_id=&accountGiftBagRecordId=1&accountMissionRecordId=2";
        return AppHost.start(new Intent(AppHost.app(), SimpleWebActivity.class).putExtra("url", url));
    }

    private static WebView webView(Activity page) {
        return page.findViewById(R.id.webview);
    }

    /** What the page's script calls as androidCallback. */
    private static SimpleWebActivity.JavaMethod bridge(Activity page) {
        // Robolectric's WebView shadow keeps objects added with addJavascriptInterface by name, so
        // the test calls the same object the page's script would.
        return (SimpleWebActivity.JavaMethod) shadowOf(webView(page)).getJavascriptInterface("androidCallback");
    }

    @Test
    public void theWebPageLoadsFromTheStubServer() throws Exception {
        Activity page = webPage();
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://tasks.example/task/rz.html?"));
        // A real HTTP request to the loaded URL must reach the server and get back an HTML page
        // with a body.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("<body>"));
        // a link opens in the page when it is the app's own, and nowhere else
        android.webkit.WebViewClient client = shadowOf(webView(page)).getWebViewClient();
        // A link to another host leaves the last loaded URL unchanged, while an h5.example link is
        // loaded into the WebView.
        client.shouldOverrideUrlLoading(webView(page), "http://other.example/page.html");
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(webView(page), "http://h5.example/docs/rule.html");
        assertEquals("http://h5.example/docs/rule.html", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void thePhotoBridgeCallsThePageBackWithThePhoto() throws Exception {
        // CAMERA is granted first so that takePhoto can start the camera.
        shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity page = webPage();
        bridge(page).takePhoto();
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 64 by 48 bitmap in the data extra, where ACTION_IMAGE_CAPTURE returns a thumbnail when
        // no output file was given.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF884422);
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        // The photo comes back to the page as a javascript: URL that calls _le.note_call.pic.
        assertTrue(AppHost.waitFor(5_000, () -> shadowOf(webView(page)).getLastLoadedUrl().startsWith("javascript:_le.note_call.pic(")));
        String js = shadowOf(webView(page)).getLastLoadedUrl();
        // The payload lies between base64, (7 characters) and the last quote, and decoding it must
        // give an image 64 pixels wide, the shot's width.
        String base64 = js.substring(js.indexOf("base64,") + 7, js.lastIndexOf("'"));
        byte[] jpeg = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
        assertEquals(64, android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void theApkBridgeDownloadsTheAppAndOpensTheInstaller() throws Exception {
        Activity page = webPage();
        bridge(page).downApk("{\"url\":\"http://downloads.example/f132t1rt465.apk\"}");
        // A one-slot array lets the lambda keep the intent it found, since a local captured by a
        // lambda cannot be assigned.
        Intent[] installer = new Intent[1];
        assertTrue(AppHost.waitFor(5_000, () -> (installer[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null));
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The APK is saved under ApkUtils.ApkFielPath() with the file name from the URL's last
        // path segment, and it must not be empty.
        assertTrue(new File(ApkUtils.ApkFielPath(), "f132t1rt465.apk").length() > 0);
    }

    @Test
    public void theLoginBridgeOpensLoginOrTheShell() throws Exception {
        Activity page = webPage();
        // While signed out, login opens the login screen and closes the page.
        bridge(page).login();
        assertTrue(AppHost.startNext(5_000) instanceof LoginActivity);
        assertTrue(page.isFinishing());
        AppHost.installWeChat();   // a WeChat user no account is bound to: to login, to bind a phone
        page = webPage();
        bridge(page).wxLogin();
        AppHost.weChatAnswers(signedIn("wx-code-15-web"));
        Activity login = AppHost.startNext(5_000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        // For an unbound WeChat user the login screen opens with is_wx_click set.
        assertTrue(login.getIntent().getBooleanExtra("is_wx_click", false));
        // Once signed in, the same bridge call opens the shell instead.
        AppHost.signIn("13915000021");
        bridge(webPage()).login();
        Activity main = AppHost.startNext(5_000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }

    @Test
    public void theShareBridgeHandsThePageToWeChat() throws Exception {
        AppHost.installWeChat();
        Activity page = webPage();
        // The bridge takes a JSON string with title, desc, imgurl and url for the share.
        bridge(page).shareProduct("{\"title\":\"好友认证\",\"desc\":\"帮我认证\",\"imgurl\":\"http://test.service.example/files/img/share.png\","
                + "\"url\":\"http://tasks.example/task/share.html?user_id=7\"}");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // WeChat on the share board
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // weChatAnswers returns the intent the app sent to WeChat, whose extras carry the page URL
        // and title under the SDK's own keys.
        Intent shared = AppHost.weChatAnswers(resp);
        assertEquals("http://tasks.example/task/share.html?user_id=7", shared.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("好友认证", shared.getStringExtra("_wxobject_title"));
        // After WeChat's answer the app records the share under is_share.
        assertTrue(AppHost.waitFor(5_000, () -> SPUtils.getInstance().getBoolean("is_share")));
    }

    @Test
    public void billFormErrorsAreShown() throws Exception {
        String token = AppHost.signIn("13915000005");
        Activity form = billForm(R.id.tv_have_bill, "30");
        AppHost.click(form.findViewById(R.id.btn_bill));
        // The photo form refuses a submit without a photo, with a toast.
        assertEquals("请上传票据照片", ShadowToast.getTextOfLatestToast());
        form = billForm(R.id.tv_no_bill, "");
        AppHost.click(form.findViewById(R.id.btn_bill));
        // An empty amount is sent, and the server's message about the missing money parameter is
        // shown.
        assertTrue(AppHost.waitFor(5_000, () -> ShadowToast.showedToast("缺少参数 money")));
        ((EditText) form.findViewById(R.id.et_bill_money)).setText("30");
        AppHost.click(form.findViewById(R.id.btn_bill));
        assertTrue(AppHost.startNext(5_000) instanceof FillBIllCommitActivity);
        form = billForm(R.id.tv_no_bill, "40");   // a second bill while the first is pending
        AppHost.click(form.findViewById(R.id.btn_bill));
        // The server refuses a second bill while the first is pending, so the newest record is
        // still the first one, 30 stored as 3000.
        assertTrue(AppHost.waitFor(5_000, () -> ShadowToast.showedToast("您有一笔奖学金申请正在处理中")));
        assertEquals(3000, lastRecord(token).get("money").getAsInt());
    }

    @Test
    public void aMissingPhotoAndAWrongMissionAreReported() throws Exception {
        shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity page = webPage();
        bridge(page).takePhoto();
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        // An OK result with no data: the app toasts a failure and loads nothing into the page.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent());   // the camera wrote no photo
        String before = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(AppHost.waitFor(5_000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片处理失败")));
        assertEquals(before, shadowOf(webView(page)).getLastLoadedUrl());

        String token = AppHost.signIn("13915000014");
        Activity down = AppHost.start(new Intent(AppHost.app(), DownQGMissionActivity.class)
                .putExtra("qg_url", QG_APK).putExtra("accountGiftBagRecordId", 2));   // not this account's next mission
        AppHost.click(down.findViewById(R.id.btn_down_qg));
        assertTrue(AppHost.waitFor(5_000, () -> ShadowToast.showedToast("任务不存在")));
        assertEquals(0, giftBag(token).get("hasCompleteStep").getAsInt());
    }

    /** A small PNG, as a photo in the album would be. */
    private static byte[] png() {
        // A solid 40 by 30 bitmap, compressed losslessly; the quality value 100 is ignored for
        // PNG.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
