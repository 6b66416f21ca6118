/*
 * Checks the newer my-centre and profile screens against the local server: account display,
 * customer service, invite code, WeChat bind and unbind, avatar upload, nickname and phone
 * changes, sign-out, and the agreement pages. Each test signs in a distinct phone number, so no
 * two tests share an account's server state. Most assertions compare the screen with the server's
 * own answer, read through account(token) and AppHost.call. Avatar tests chain pickAvatar, which
 * returns the exact bytes it hands the app, into avatarStoredAndShown, which downloads the stored
 * avatar and compares it with those bytes.
 */
package com.veltezo.android;

import static com.veltezo.android.AppHost.myTab;
import static com.veltezo.android.AppHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.ui.home.mine_center.agreement.AgreementAllActivity;
import com.veltezo.android.ui.home.mine_center.change_nickname.ChangeNickNameActivity;
import com.veltezo.android.ui.home.mine_center.change_phone.ChangePhoneActivity;
import com.veltezo.android.ui.home.mine_center.personal.PersonaCenterActivity;
import com.veltezo.android.wxapi.WXEntryActivity;
import com.veltezo.stubserver.StubServer;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** The envelope of the account's info as the server keeps it (code 501 once the token is dead). */
    private static JsonObject account(String token) {
        // Checked exceptions are wrapped so this can be called inside the lambdas passed to
        // waitFor, which cannot throw them.
        try {
            return JsonParser.parseString(AppHost.call("v2/personal/getAccountInfo", null, token)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat's answer to the app's sign-in request, delivered to WXEntryActivity as WeChat delivers it. */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        AppHost.weChatAnswers(resp, WXEntryActivity.class);
    }

    /** The newest showing dialog that has this view (the home screen may show its own). */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back to the oldest and skips ones no longer showing.
        // The dialog found is the one on top that has the view, even when an older dialog has the
        // same view.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        // The message names the numeric view id, so a failure shows which lookup found no dialog.
        throw new AssertionError("no dialog shows " + id);
    }

    private static void dialogTap(int id) {
        AppHost.click(dialogWith(id).findViewById(id));
    }

    @Test
    public void myCentreShowsTheAccountAndItsServices() throws Exception {
        String token = AppHost.signIn("13913130001");
        View mine = myTab(true).getView();
        assertTrue(AppHost.waitFor(5_000, () -> text(mine, R.id.tv_nick_name).equals("用户0001")));
        BigDecimal balance = account(token).getAsJsonObject("data").get("scholarshipAmount").getAsBigDecimal();
        // The balance is formatted with the app's own formatter, so this checks that the screen
        // uses the server's value rather than fixing a text layout.
        assertEquals(MoneyFormatter.format(balance), text(mine, R.id.reward_tv));
        RecyclerView icons = mine.findViewById(R.id.vip_rv);
        assertTrue(AppHost.waitFor(5_000, () -> icons.getAdapter().getItemCount() > 1));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_not_vip).getVisibility());

        AppHost.click(mine.findViewById(R.id.customer_service_tv));
        // The first tap runs before CALL_PHONE is granted. The calling path is tried only after
        // the grant below.
        dialogTap(R.id.customer_service_bt);
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());   // the chat stand-in
        shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.CALL_PHONE);   // the user allows calls
        AppHost.click(mine.findViewById(R.id.customer_service_tv));
        dialogTap(R.id.coll_bt);
        Intent dial = shadowOf(AppHost.app()).getNextStartedActivity();
        // The dial intent is read from the application's shadow, which records starts coming from
        // the screen's buttons.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        AppHost.click(mine.findViewById(R.id.erweima_bt));
        Dialog invite = dialogWith(R.id.invite_code_tv);
        assertEquals(account(token).getAsJsonObject("data").get("inviteCode").getAsString(), text(invite.getWindow().getDecorView(), R.id.invite_code_tv));
        // The invite dialog is dismissed so the next tap reaches the screen under it and a later
        // dialogWith cannot find this stale dialog.
        invite.dismiss();
        AppHost.click(mine.findViewById(R.id.agreement_tv));
        assertTrue(AppHost.startNext(5_000) instanceof AgreementAllActivity);
    }

    @Test
    public void profileBindsAndUnbindsWeChatAndLogsOut() throws Exception {
        String token = AppHost.signIn("13913130002");
        Activity profile = AppHost.start(PersonaCenterActivity.class);
        assertTrue(AppHost.waitFor(5_000, () -> text(profile, R.id.tv_wechat).equals("未绑定")));
        // WeChat's answer is delivered without tapping the row first. The test relies on the
        // profile binding whatever code arrives while it is open.
        weChatAnswers("wx-code-1313-bind");
        assertTrue(AppHost.waitFor(5_000, () -> text(profile, R.id.tv_wechat).equals("已绑定")));
        assertTrue(account(token).getAsJsonObject("data").get("isBindWeChat").getAsBoolean());

        AppHost.click(profile.findViewById(R.id.tv_wechat));
        dialogTap(R.id.btn_cancel);   // its "确认"
        assertTrue(AppHost.waitFor(5_000, () -> text(profile, R.id.tv_wechat).equals("未绑定")));
        assertFalse(account(token).getAsJsonObject("data").get("isBindWeChat").getAsBoolean());

        AppHost.click(profile.findViewById(R.id.btn_login_out));
        dialogTap(R.id.btn_cancel);
        assertTrue(AppHost.waitFor(5_000, profile::isFinishing));
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        // After sign-out the old token is refused by the server with code 501.
        assertEquals(501, account(token).get("code").getAsInt());
    }

    /**
     * The user taps the avatar and picks album or camera in its menu; the picker opens and hands back
     * its compressed copy of the photo, as Android delivers activity results. The photo's bytes.
     */
    private static byte[] pickAvatar(View screen, Activity host, int menuItem, Class<?> picker) throws Exception {
        shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.click(screen.findViewById(R.id.riv_head));
        dialogTap(menuItem);
        // The intent is peeked rather than taken, so startNext below can still start the picker.
        // The same intent is later handed back with the result.
        Intent asked = shadowOf(host).peekNextStartedActivityForResult().intent;
        assertTrue(String.valueOf(asked), picker.isInstance(AppHost.startNext(5_000)));
        File photo = new File(host.getCacheDir(), "picked.png");
        // The photo is fetched from a path that contains the menu item's numeric id, so the album
        // and camera tests use different files.
        byte[] bytes = new java.net.URL(StubServer.BASE + "files/img/photo-" + menuItem + ".png").openStream().readAllBytes();
        java.nio.file.Files.write(photo.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The media is marked compressed and both paths point to the same file, so whichever path
        // the app reads gives the same bytes.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        // Delivers RESULT_OK to the host as Android would when the picker returns, with the list
        // built by the picker library's own result helper.
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(media))));
        return bytes;
    }

    /** The server stores the photo as the account's avatar, and the screen shows it in place of the default head. */
    private static void avatarStoredAndShown(String token, byte[] photo, View screen) throws Exception {
        ImageView head = screen.findViewById(R.id.riv_head);
        // An empty avatarUrl means the upload has not been stored yet, so the check polls until
        // the URL is filled.
        assertTrue(AppHost.waitFor(5_000, () -> !account(token).getAsJsonObject("data").get("avatarUrl").getAsString().isEmpty()));
        String url = account(token).getAsJsonObject("data").get("avatarUrl").getAsString();
        // The bytes served at the stored URL must match the picked photo byte for byte.
        assertArrayEquals(photo, new java.net.URL(url).openStream().readAllBytes());
        // Robolectric's bitmap description records its source, so a description still containing
        // default_head means the picked photo was not drawn.
        assertTrue(AppHost.waitFor(5_000, () -> head.getDrawable() instanceof RoundedDrawable
                && !shadowOf(((RoundedDrawable) head.getDrawable()).getSourceBitmap()).getDescription().contains("default_head")));
    }

    @Test
    public void avatarPickedFromTheAlbumIsStoredAndShown() throws Exception {
        String token = AppHost.signIn("13913130008");
        Activity profile = AppHost.start(PersonaCenterActivity.class);
        byte[] photo = pickAvatar(profile.getWindow().getDecorView(), profile, R.id.tv_album, PictureSelectorActivity.class);
        avatarStoredAndShown(token, photo, profile.getWindow().getDecorView());
    }

    @Test
    public void nicknameIsChangedFromTheProfile() throws Exception {
        String token = AppHost.signIn("13913130003");
        Activity profile = AppHost.start(PersonaCenterActivity.class);
        assertTrue(AppHost.waitFor(5_000, () -> text(profile, R.id.tv_nick_name).equals("用户0003")));
        AppHost.click(profile.findViewById(R.id.tv_nick_name));
        Activity edit = AppHost.startNext(5_000);
        assertTrue(String.valueOf(edit), edit instanceof ChangeNickNameActivity);
        assertEquals("用户0003", text(edit, R.id.et_nick_name));
        ((EditText) edit.findViewById(R.id.et_nick_name)).setText(" 小明同学 ");
        AppHost.click(edit.findViewById(R.id.toolbar_menu));
        assertTrue(AppHost.waitFor(5_000, edit::isFinishing));
        assertEquals("小明同学", account(token).getAsJsonObject("data").get("nickName").getAsString());
    }

    @Test
    public void phoneIsMovedToANewNumberAndTheOldTokenDies() throws Exception {
        String token = AppHost.signIn("13913130004");
        AppHost.start(PersonaCenterActivity.class);
        // The profile is found as the first screen AppHost lists, not through the return value of
        // start.
        AppHost.click(AppHost.screens().get(0).findViewById(R.id.tv_phone));
        Activity change = AppHost.startNext(5_000);
        assertTrue(String.valueOf(change), change instanceof ChangePhoneActivity);
        AppHost.click(change.findViewById(R.id.tv_get_code));
        // The server records each SMS code it sends per number, so the test reads the real code
        // instead of guessing it.
        assertTrue(AppHost.waitFor(5_000, () -> AppHost.server.lastSmsCode("13913130004") != null));
        ((EditText) change.findViewById(R.id.et_code)).setText(AppHost.server.lastSmsCode("13913130004"));
        AppHost.click(change.findViewById(R.id.btn));
        // The second half of the form, for the new number, appears only once the old number's code
        // is accepted.
        assertTrue(AppHost.waitFor(5_000, () -> change.findViewById(R.id.cl_bind_new).getVisibility() == View.VISIBLE));

        ((EditText) change.findViewById(R.id.et_new_phone)).setText("13913130005");
        AppHost.click(change.findViewById(R.id.tv_get_new_code));
        assertTrue(AppHost.waitFor(5_000, () -> AppHost.server.lastSmsCode("13913130005") != null));
        ((EditText) change.findViewById(R.id.et_new_code)).setText(AppHost.server.lastSmsCode("13913130005"));
        AppHost.click(change.findViewById(R.id.btn));
        assertTrue(AppHost.waitFor(5_000, change::isFinishing));
        assertEquals("13913130005", SPUtils.getInstance().getString("phone"));
        // Moving the number kills the old token with 501, while the token now saved on the device
        // reads back the new phone.
        assertEquals(501, account(token).get("code").getAsInt());
        assertEquals("13913130005", account(SPUtils.getInstance().getString("authToken")).getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void auditModeMyTabShowsTheAccountBindsWeChatAndLogsOut() throws Exception {
        String token = AppHost.signIn("13913130006");
        // myTab is called with false here, unlike the true used in the first test, and this test
        // exercises that variant under the audit mode in its name.
        View my = myTab(false).getView();
        assertTrue(AppHost.waitFor(5_000, () -> text(my, R.id.tv_nick_name).equals("用户0006")));
        assertEquals(MoneyFormatter.formatPhone("13913130006"), text(my, R.id.tv_phone));
        // The host for the picker result is the first screen AppHost lists, since the tab is a
        // view and not an activity. The camera item leads to the camera picker activity.
        avatarStoredAndShown(token, pickAvatar(my, AppHost.screens().get(0), R.id.tv_cream, PictureSelectorCameraEmptyActivity.class), my);
        weChatAnswers("wx-code-1313-audit");
        assertTrue(AppHost.waitFor(5_000, () -> text(my, R.id.tv_wechat).equals("已绑定")));
        AppHost.click(my.findViewById(R.id.tv_wechat));
        dialogTap(R.id.btn_cancel);
        assertTrue(AppHost.waitFor(5_000, () -> text(my, R.id.tv_wechat).equals("未绑定")));
        AppHost.click(my.findViewById(R.id.btn_login_out));
        dialogTap(R.id.btn_cancel);
        assertTrue(AppHost.waitFor(5_000, () -> !SPUtils.getInstance().getBoolean("isLogin")));
        assertEquals(501, account(token).get("code").getAsInt());
    }

    @Test
    public void emptyNicknameAndEmptyOrWrongCodesAreRefused() throws Exception {
        String token = AppHost.signIn("13913130007");
        Activity edit = AppHost.start(new Intent(AppHost.app(), ChangeNickNameActivity.class).putExtra("nick_name", "用户0007"));
        ((EditText) edit.findViewById(R.id.et_nick_name)).setText("   ");
        AppHost.click(edit.findViewById(R.id.toolbar_menu));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        Activity change = AppHost.start(ChangePhoneActivity.class);
        // Tapping submit with no code is refused on the device before any SMS is requested.
        AppHost.click(change.findViewById(R.id.btn));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.click(change.findViewById(R.id.tv_get_code));
        assertTrue(AppHost.waitFor(5_000, () -> AppHost.server.lastSmsCode("13913130007") != null));
        // Choosing the code that differs from the one sent guarantees a wrong code: if "000000"
        // was sent, "111111" is typed, otherwise "000000".
        String wrong = "000000".equals(AppHost.server.lastSmsCode("13913130007")) ? "111111" : "000000";
        ((EditText) change.findViewById(R.id.et_code)).setText(wrong);
        AppHost.click(change.findViewById(R.id.btn));
        assertTrue(AppHost.waitFor(5_000, () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the first step's panel stays visible, and the nickname on the server
        // is unchanged.
        assertEquals(View.VISIBLE, change.findViewById(R.id.cl_check_old).getVisibility());
        assertEquals("用户0007", account(token).getAsJsonObject("data").get("nickName").getAsString());
    }

    @Test
    public void eachAgreementRowOpensTheAgreementItNames() throws Exception {
        Activity all = AppHost.start(AgreementAllActivity.class);
        JsonElement served = JsonParser.parseString(AppHost.call("v2/agreementInfo/queryAll", null, null)).getAsJsonObject().get("data");
        for (int id : new int[]{R.id.user_register_tv, R.id.service_tv, R.id.private_tv, R.id.pay_vip_tv, R.id.pay_tv}) {
            String label = text(all, id);
            AppHost.click(all.findViewById(id));
            Activity page = AppHost.startNext(5_000);
            assertEquals(label, text(page, R.id.toolbar_title));
            WebView web = page.findViewById(R.id.web_view);
            assertTrue(AppHost.waitFor(5_000, () -> shadowOf(web).getLastLoadedUrl() != null));
            // The link is looked up by the row's label in the server's list. If several entries
            // share a name the last one wins. If none matches, link stays null and the check below
            // fails with the label as its message.
            String link = null;
            for (JsonElement a : served.getAsJsonArray()) {
                if (label.equals(a.getAsJsonObject().get("agreementName").getAsString())) {
                    link = a.getAsJsonObject().get("agreementLink").getAsString();
                }
            }
            assertEquals(label, link, shadowOf(web).getLastLoadedUrl());
        }
    }
}
