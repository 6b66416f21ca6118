/*
 * Second login step. It shows the phone number passed in, asks for an SMS code when the screen
 * opens and on demand, and starts a 60-second resend countdown each time a code is sent. It then
 * logs in through LoginPresenterImpl with the code and an optional invitation code. On success it
 * stores the session in SPUtils and uploads the device token. It then routes by isPageLogin, the
 * scholarship flag, isPageBuy and returnType, posting StatusEvents and opening home, VIP or the
 * registration-success screen. The agreement checkbox state must be on for login to go ahead.
 */
package com.veltezo.android.ui.login.sms_code;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.veltezo.android.JxjApplication;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.BindWechatBean;
import com.veltezo.android.bean.LoginBean;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.bean.WeChatInfoBean;
import com.veltezo.android.ui.login.LoginContract;
import com.veltezo.android.ui.login.LoginModelImpl;
import com.veltezo.android.ui.login.LoginPresenterImpl;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.view.ColorLinkSpan;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面 - 输入验证码
 **/
@ContentLayout(R.layout.activity_login_sms_code_layout)
@Route(path = "/sms_code/SmsCodeActivity")
public class SmsCodeActivity extends BaseActivity<LoginPresenterImpl, LoginModelImpl> implements LoginContract.LoginView {

    @BindView(R.id.iv_login_finish)
    AppCompatImageView ivLoginFinish;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.tv_content_hint)
    TextView tvContentHint;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view_line_phone)
    View viewLinePhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.view_line_code)
    View viewLineCode;
    @BindView(R.id.btn_login_or_register)
    Button btnLoginOrRegister;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_draw)
    ImageView ivDraw;

    /**
     * Chooses the first branch of onLoginSuccess.
     */
    @Autowired(name = "is_page_login")
    boolean isPageLogin;

    @Autowired(name = "phone")
    String phone;

    @Autowired(name = "is_login_out")
    boolean isLoginOut;
    /**
     * Only used when isPageLogin is false and the response shows no scholarship.
     */
    @Autowired(name = "return_type")
    int returnType;

    /**
     * 用户同意协议
     **/
    private boolean agreementChecked = true;
    /**
     * 验证码倒计时
     **/
    private CountDownTimer countDownTimer;

    @Override
    public void initData() {
        getToolbar().setVisibility(View.GONE);
        tvPhone.setText(phone);
        // The checkbox starts selected to match agreementChecked, which starts true. The iv_draw
        // click keeps the two in step.
        ivDraw.setSelected(true);

        // A code is requested as soon as the screen opens, so the countdown starts without a tap.
        // "1" is passed the same way to requestSmsCode and loginByPhone.
        presenter.requestSmsCode("1", phone);

        // LinkMovementMethod is needed for the click span in the agreement text to receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped span from showing a selection background.
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        tvAgreement.setText(
                new SpanUtils()
                        .append("登录即表示你已阅读，并同意")
                        .setForegroundColor(getResources().getColor(R.color.color_434e59)).setFontSize(9, true)
                        .append("《用户注册协议》").setClickSpan(new ColorLinkSpan(JxjApplication.getInstance()) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The keyboard is hidden before leaving, so it does not stay over the
                        // agreement page.
                        KeyboardUtils.hideSoftInput(SmsCodeActivity.this);
                        ARouter.getInstance().build("/agreement/AgreementActivity").withInt("agreement", 103).navigation();
                    }
                }).create()
        );

        // The keyboard opens on the code field, ready for input.
        KeyboardUtils.showSoftInput(etCode);
    }

    @OnClick({R.id.iv_login_finish, R.id.btn_get_code, R.id.btn_login_or_register, R.id.iv_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:// 验证码
                // Manual resend. While the countdown runs the button is INVISIBLE and cannot be
                // tapped, so this path only opens again after onFinish.
                presenter.requestSmsCode("1", phone);
                break;
            case R.id.btn_login_or_register:// 登录
                // Login stops here while the agreement is unchecked; no request is sent.
                if (!agreementChecked) {
                    showToast("请请阅读并同意注册协议");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                // This calls the private login method below, not a view callback.
                initViews();
                break;
            case R.id.iv_draw:// 勾选同意协议
                // The flag is toggled and mirrored to the checkbox image in one step.
                agreementChecked = !agreementChecked;
                ivDraw.setSelected(agreementChecked);
                break;
            case R.id.iv_login_finish:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCodeSent(Integer hasInvitationCode) {
        // hasInvitationCode must be non-null, because it is unboxed for the comparison. A value of
        // 1 shows the invitation field, and any other value hides it.
        if (hasInvitationCode == 1) {
            etInvitationCode.setVisibility(View.VISIBLE);
        } else {
            etInvitationCode.setVisibility(View.GONE);
        }
        // 获取验证码 按钮 ==> 倒计时
        btnGetCode.setVisibility(View.INVISIBLE);
        tvCountDown.setVisibility(View.VISIBLE);
        // The timer is built on the first successful send and reused for later ones.
        if (countDownTimer == null) {
            // 60,000 ms in total, with a tick every 1,000 ms.
            countDownTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates. For example, 59,400 ms left shows "59s".
                    tvCountDown.setText(String.valueOf(millisUntilFinished / 1000).concat("s"));
                }

                @Override
                public void onFinish() {
                    // The resend button and countdown label swap back once time runs out.
                    btnGetCode.setVisibility(View.VISIBLE);
                    tvCountDown.setVisibility(View.INVISIBLE);
                }
            };
        }
        countDownTimer.start();
    }

    private void initViews() {
        // The code is trimmed, so input made only of spaces counts as empty.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // The invitation code is sent untrimmed and may be empty, including when the field is
        // hidden.
        presenter.loginByPhone("1", phone, code, etInvitationCode.getText().toString());
    }

    @Override
    public void onLoginSuccess(LoginBean data) {
        // just_login_time is reset on every response, before the success flag is checked.
        SPUtils.getInstance().put("just_login_time", 0);
        // Only a success value of exactly "1" counts. Any other value, including null, shows the
        // message instead.
        if ("1".equals(data.getSuccess())) {
            SPUtils.getInstance().put("authToken", data.getAuthToken());
            SPUtils.getInstance().put("phone", data.getPhone());
            SPUtils.getInstance().put("accountId", data.getAccountId());
            SPUtils.getInstance().put("accountCode", data.getAccountCode());
            SPUtils.getInstance().put("is_vip", data.isVIP());
            SPUtils.getInstance().put("isLogin", true);

            // The device token saved earlier is uploaded as soon as the session is stored.
            presenter.uploadDeviceToken(SPUtils.getInstance().getString("device_token"));

            if (isPageLogin) {
                // The scholarship value is passed under registered_amount, the key the success
                // screen's injector reads.
                if (data.getIsShowScholarship() == 1) {
                    //跳转注册成功页面
                    ARouter.getInstance().build("/registered/RegisteredSuccessfully").withSerializable("registered_amount", data.getScholarshipValue()).navigation();
                } else {
                    // isLoginOut chooses between LOGIN_SUCCESS and PAGE_RETURN before going home.
                    if (isLoginOut) {
                        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.LOGIN_SUCCESS));
                    } else {
                        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.PAGE_RETURN));
                    }
                    ARouter.getInstance().build("/home/HomeActivity").navigation();
                }
                // finish() runs on both sub-branches of the isPageLogin path.
                finish();

            } else {
                Log.e("==========", "" + SPUtils.getInstance().getBoolean("isPageBuy", false));
                if (data.getIsShowScholarship() == 1) {

                    // isPageBuy comes before the success screen. It is cleared and the VIP page
                    // opens, and the return skips finish(), so this activity stays open.
                    if (SPUtils.getInstance().getBoolean("isPageBuy", false)) {
                        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.FIRST_RIGISTER));
                        SPUtils.getInstance().put("isPageBuy", false);
                        ARouter.getInstance().build("/vip/VipActivity").navigation();
                        return;
                    }

                    //跳转注册成功页面
                    ARouter.getInstance().build("/registered/RegisteredSuccessfully").withSerializable("registered_amount", data.getScholarshipValue()).navigation();
                } else if (returnType == 1001) {
                    // returnType 1001 only posts COMMIT_DATA and does not navigate.
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.COMMIT_DATA));
                } else if (returnType == 5000) {
                    // returnType 5000 opens home and then posts RETURN_RED_LIST.
                    ARouter.getInstance().build("/home/HomeActivity").navigation();
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_RED_LIST));
                } else {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.LOGIN_SUCCESS));
                }
                finish();
            }
        } else {
            // On failure the server message is shown and the screen stays open so the user can
            // retry.
            showToast(data.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from calling onTick and onFinish, and touching the views,
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Required by LoginView; this screen does not use it.
     */
    @Override
    public void onBindWeChatSuccess(BindWechatBean data) {

    }

    @Override
    public void onWeChatLoginSuccess(WeChatInfoBean data) {
    }

    @Override
    public void onDeviceTokenUploaded(String deviceToken) {
    }
}
