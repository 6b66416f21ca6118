/*
 * Exercises sign-in against the server that setUp starts: phone plus SMS code, the input checks,
 * WeChat sign-in that leads to binding a phone, an expired token, and the registration bonus
 * screen. Helpers type into EditTexts and open LoginActivity with is_page_login set. smsScreen
 * carries a phone number from the login form to the code screen and waits until the server has
 * recorded a code for it, so tests can read that code back with lastSmsCode. Success is judged by
 * the next started activity and by the isLogin, phone and authToken values in SPUtils.
 */
package com.veltezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veltezo.android.ui.home.HomeActivity;
import com.veltezo.android.ui.home.mine_center.personal.PersonaCenterActivity;
import com.veltezo.android.ui.login.LoginActivity;
import com.veltezo.android.ui.login.registered.RegisteredSuccessfullyActivity;
import com.veltezo.android.ui.login.sms_code.SmsCodeActivity;
import com.veltezo.android.ui.login.unlogin.UnLoginActivity;
import com.veltezo.android.ui.login.wx_bind.WeChatBindActivity;
import com.veltezo.android.wxapi.WXEntryActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /**
     * Sets the text directly on the view found by id; the cast throws ClassCastException if that
     * view is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Activity openLogin() {
        return AppHost.start(new Intent(AppHost.app(), LoginActivity.class).putExtra("is_page_login", true));
    }

    /** Login screen → SMS code screen for the phone; waits for the code the server sent. */
    private static Activity smsScreen(String phone) {
        Activity login = openLogin();
        type(login, R.id.et_phone, phone);
        AppHost.click(login.findViewById(R.id.btn_login_or_register));
        Activity sms = AppHost.startNext(5_000);
        assertTrue(String.valueOf(sms), sms instanceof SmsCodeActivity);
        // Reaching the code screen is not enough: callers later type the code the server issued
        // for this phone, so this waits up to 5 s for lastSmsCode to return one.
        assertTrue(AppHost.waitFor(5_000, () -> AppHost.server.lastSmsCode(phone) != null));
        return sms;
    }

    @Test
    public void phoneAndSmsCodeRegisterANewAccount() {
        Activity sms = smsScreen("13911110001");
        type(sms, R.id.et_code, AppHost.server.lastSmsCode("13911110001"));
        AppHost.click(sms.findViewById(R.id.btn_login_or_register));
        Activity next = AppHost.startNext(5_000);
        // a new account gets the registration bonus screen
        assertTrue(String.valueOf(next), next instanceof RegisteredSuccessfullyActivity);
        // Sign-in results are read from SPUtils, where the app keeps its login flag, phone and
        // token.
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        assertEquals("13911110001", SPUtils.getInstance().getString("phone"));
        assertFalse(SPUtils.getInstance().getString("authToken").isEmpty());
    }

    @Test
    public void wrongEmptyCodeAndShortPhoneAreRefused() {
        Activity login = openLogin();
        // Seven digits are too short to pass the app's phone check, which answers with a toast.
        type(login, R.id.et_phone, "1391111");
        AppHost.click(login.findViewById(R.id.btn_login_or_register));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        Activity sms = smsScreen("13911110002");
        AppHost.click(sms.findViewById(R.id.btn_login_or_register));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to differ from the real one: if the server sent 000000 the test types
        // 111111, otherwise it types 000000.
        String wrong = "000000".equals(AppHost.server.lastSmsCode("13911110002")) ? "111111" : "000000";
        type(sms, R.id.et_code, wrong);
        AppHost.click(sms.findViewById(R.id.btn_login_or_register));
        // Two toasts came before (phone format and empty code), so a count above 2 means the
        // refusal of the wrong code has arrived.
        assertTrue(AppHost.waitFor(5_000, () -> ShadowToast.shownToastCount() > 2));
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        // A refused code leaves the user signed out and still on the code screen.
        assertFalse(sms.isFinishing());
    }

    @Test
    public void weChatLoginOfANewUserBindsAPhone() throws Exception {
        Activity login = openLogin();
        // WeChat's answer to the sign-in request, delivered as WeChat delivers it
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-new-user";
        // The answer goes through WXEntryActivity the way WeChat's SDK delivers it; the test
        // treats this code as a WeChat user with no account yet.
        AppHost.weChatAnswers(resp, WXEntryActivity.class);   // WXEntryActivity hands the code on

        // For a new WeChat user the app shows a dialog, and its confirm button leads to the
        // phone-binding screen.
        assertTrue(AppHost.waitFor(5_000, () -> ShadowDialog.getLatestDialog() != null));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Activity bind = AppHost.startNext(5_000);
        assertTrue(String.valueOf(bind), bind instanceof WeChatBindActivity);
        type(bind, R.id.et_phone, "13911110003");
        // Binding needs its own SMS code, requested by the bind screen's get-code button and read
        // back from the server.
        AppHost.click(bind.findViewById(R.id.btn_get_code));
        assertTrue(AppHost.waitFor(5_000, () -> AppHost.server.lastSmsCode("13911110003") != null));
        type(bind, R.id.et_code, AppHost.server.lastSmsCode("13911110003"));
        AppHost.click(bind.findViewById(R.id.btn_login_or_register));
        assertNotNull(AppHost.startNext(5_000));
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        assertEquals("13911110003", SPUtils.getInstance().getString("phone"));
        // Either screen may be the one closed after binding, so the test accepts whichever has
        // finished.
        assertTrue(login.isFinishing() || bind.isFinishing());
    }

    @Test
    public void expiredTokenOpensTheLoginPromptAndClearsTheAccount() {
        // Pretends to be signed in with a token the server does not know, so the personal centre's
        // request is rejected.
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("authToken", "token-the-server-no-longer-knows");
        AppHost.start(PersonaCenterActivity.class);
        Activity unLogin = AppHost.startNext(5_000);
        assertTrue(String.valueOf(unLogin), unLogin instanceof UnLoginActivity);
        assertTrue(AppHost.screens().get(1) instanceof HomeActivity);   // home, with the prompt over it
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        // The rejection clears both the login flag and the token, the token down to an empty
        // string.
        assertEquals("", SPUtils.getInstance().getString("authToken"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AppHost.click(unLogin.findViewById(R.id.btn_go_login));
        assertTrue(AppHost.startNext(5_000) instanceof LoginActivity);
    }

    @Test
    public void registrationBonusIsWithdrawnAndTheAppGoesHome() {
        // A number not used elsewhere, so the server treats it as a new account and the bonus
        // screen follows the code.
        Activity sms = smsScreen("13911110004");
        type(sms, R.id.et_code, AppHost.server.lastSmsCode("13911110004"));
        AppHost.click(sms.findViewById(R.id.btn_login_or_register));
        Activity registered = AppHost.startNext(5_000);
        assertTrue(String.valueOf(registered), registered instanceof RegisteredSuccessfullyActivity);
        AppHost.click(registered.findViewById(R.id.extract_bt));
        assertTrue(AppHost.startNext(5_000) instanceof HomeActivity);
        assertTrue(registered.isFinishing());
    }
}
