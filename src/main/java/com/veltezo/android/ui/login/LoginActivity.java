/*
 * Runs the login screen: it checks a typed phone number and hands it, with three routing flags, to
 * the SMS code screen, or starts WeChat login through the WeChat SDK. The auth code comes back as
 * a StatusEvent on the event bus and goes to the presenter. onWeChatLoginSuccess then either
 * offers to create a new account via the bind screen, or stores the credentials in SPUtils and
 * routes on by isPageLogin, isLoginOut and returnType. initViews must run before any WeChat click,
 * since startWeChatLogin reads wxApi.
 */
package com.veltezo.android.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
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
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.ShareUtils2;
import com.veltezo.android.view.BindWeChatDialog;
import com.veltezo.android.view.ColorLinkSpan;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 登录页面<p/>
 */
@ContentLayout(value = R.layout.activity_login_layout)
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenterImpl, LoginModelImpl>
        implements LoginContract.LoginView {

    public static final int LOGIN_TYPE_PASSWORD = 0;

    public static final int LOGIN_TYPE_CODE = 1;

    /**
     * 是否页面进入登录
     */
    @Autowired(name = "is_page_login")
    boolean isPageLogin;

    /**
     * 是否从退出登录进入
     */
    @Autowired(name = "is_login_out")
    boolean isLoginOut;

    /**
     * 返回页面首页 或者是 请求数据刷新
     */
    @Autowired(name = "return_type")
    int returnType;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_login_title)
    TextView tvTitle;

    @BindView(R.id.tv_content_hint)
    TextView tvContentHint;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.btn_get_code)
    TextView btnGetCode;

    @BindView(R.id.tv_count_down)
    TextView tvContentDown;

    @BindView(R.id.view_third_party)
    View viewThirdParty;

    @BindView(R.id.tv_third_login)
    TextView tvThirdLogin;

    @BindView(R.id.view_line_code)
    View viewLineCode;

    @BindView(R.id.iv_login_wechat)
    ImageView ivWeChatLogin;

    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;

    @BindView(R.id.btn_login_or_register)
    Button btnLoginOrRegister;

    private CountDownTimer countDownTimer;

    /**
     * Created in initViews; null until initData has run.
     */
    private IWXAPI wxApi;

    @Override
    protected boolean isEventBusEnabled() {
        // onEvent depends on this returning true.
        return true;
    }

    @Override
    public void initData() {

        getToolbar().setVisibility(View.GONE);

        // The link movement method makes the clickable span respond to taps, and the transparent
        // highlight hides the tap flash.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
        // Builds the agreement line from two spans, both at font size 9 in sp; only the bracketed
        // title is clickable, and it opens the agreement route with the int extra agreement set to
        // 103.
        tvAgreement.setText(new SpanUtils().append("登录即表示你已阅读，并同意")
                .setForegroundColor(getResources().getColor(R.color.color_434e59))
                .setFontSize(9, true).append("《用户注册协议》")
                .setFontSize(9, true).setClickSpan(new ColorLinkSpan(JxjApplication.getInstance()) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouter.getInstance().build("/agreement/AgreementActivity")
                                .withInt("agreement", 103)
                                .navigation();
                    }
                }).create());
        // initViews runs last, after the agreement text is built; it is the only place wxApi is
        // assigned.
        initViews();

    }

    @OnClick({R.id.iv_delete_phone, R.id.btn_login_or_register,
            R.id.btn_get_code, R.id.iv_login_finish, R.id.iv_login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_phone:
                etPhone.setText(null);
                break;
            case R.id.btn_get_code:

                break;
            case R.id.btn_login_or_register:
                // Trims before validating, so surrounding spaces neither count toward the length
                // nor reach the next screen.
                String phone = etPhone.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                } else {
                    // The three routing flags are forwarded unchanged along with the phone.
                    ARouter.getInstance().build("/sms_code/SmsCodeActivity")
                            .withBoolean("is_page_login", isPageLogin)
                            .withInt("return_type", returnType)
                            .withBoolean("is_login_out", isLoginOut)
                            .withString("phone", phone)
                            .navigation();
                }
                break;
            case R.id.iv_login_wechat:
                startWeChatLogin();
                break;
            case R.id.iv_login_finish:
                finish();
                break;
            default:
                break;

        }
    }


    private void initViews() {

        // Registration happens once here, before startWeChatLogin can use wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    private void startWeChatLogin() {
        // Without the WeChat client installed the request is not sent and only a toast is shown.
        if (!wxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        // Nothing is awaited here; onEvent is where a WECHAT_LOGIN_SUCCESS event is picked up.
        ShareUtils2.requestWeChatLogin();
    }


    /**
     * 微信登陆
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final StatusEvent event) {
        // The message is used as the WeChat auth code; with an empty message the first branch is
        // skipped and, since the status matches neither later value, nothing happens.
        if (!TextUtils.isEmpty(event.getMessage()) && event.getStatus() == StatusEvent.WECHAT_LOGIN_SUCCESS) {
            presenter.loginByWeChat(event.getMessage());
        } else if (event.getStatus() == StatusEvent.LOGIN_SUCCESS
                || event.getStatus() == StatusEvent.COMMIT_DATA) {
            // This screen also receives the LOGIN_SUCCESS and COMMIT_DATA events it posts itself
            // in onWeChatLoginSuccess.
            finish();
        }
    }

    /**
     * 微信登陆成功 返回微信信息 或者是要绑定手机号 结合微信信息，生成新账户
     */
    @Override
    public void onWeChatLoginSuccess(WeChatInfoBean weChatInfoBean) {
        LogUtils.d("微信登陆信息" + weChatInfoBean.toString());

        // The WeChat profile is saved on both branches, before the register check.
        SPUtils.getInstance().put("wx_unionid", weChatInfoBean.getUnionId());
        SPUtils.getInstance().put("wx_gender", weChatInfoBean.getGender());
        SPUtils.getInstance().put("wx_openid", weChatInfoBean.getOpenId());
        SPUtils.getInstance().put("wx_name", weChatInfoBean.getNickName());
        SPUtils.getInstance().put("wx_iconurl", weChatInfoBean.getAvatarUrl());
        SPUtils.getInstance().put("wx_city", weChatInfoBean.getWxCity());

        // A register value of 1 takes the new-account path; any other value logs in directly with
        // the returned token.
        if (weChatInfoBean.getRegister() == 1) {
            //生成新账户

            BindWeChatDialog bindWeChatDialog = new BindWeChatDialog(LoginActivity.this);
            bindWeChatDialog.show();
            String msg = weChatInfoBean.getMsg();
            // Commas in the server message become line breaks, so "a,b" shows as two lines.
            bindWeChatDialog.setContent(msg.replace(",", "\n"));
            bindWeChatDialog.setCancelText("取消");
            bindWeChatDialog.setSureText("生成新账号");
            bindWeChatDialog.setCanceledOnTouchOutside(false);
            // Only the confirm button gets a listener; confirming opens the bind screen with the
            // bean and this screen's routing flags.
            bindWeChatDialog.setSureListener(() -> goToWeChatBind(weChatInfoBean));

        } else {

            // These keys hold the session; isLogin is set true and just_login_time reset to 0
            // alongside them.
            SPUtils.getInstance().put("authToken", weChatInfoBean.getAuthToken());
            SPUtils.getInstance().put("phone", weChatInfoBean.getPhone());
            SPUtils.getInstance().put("accountId", weChatInfoBean.getAccountId());
            SPUtils.getInstance().put("accountCode", weChatInfoBean.getAccountCode());
            SPUtils.getInstance().put("isLogin", true);
            SPUtils.getInstance().put("just_login_time", 0);

            // Page login posts LOGIN_SUCCESS when isLoginOut, else PAGE_RETURN, then opens home.
            // Otherwise returnType 1001 posts COMMIT_DATA, 5000 opens home and posts
            // RETURN_RED_LIST, and any other value posts LOGIN_SUCCESS. Every path finishes this
            // screen; for example isPageLogin false with returnType 0 posts LOGIN_SUCCESS and
            // finishes.
            if (isPageLogin) {
                if (isLoginOut) {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.LOGIN_SUCCESS));
                } else {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.PAGE_RETURN));
                }
                ARouter.getInstance().build("/home/HomeActivity").navigation();
                finish();
            } else {
                if (returnType == 1001) {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.COMMIT_DATA));
                } else if (returnType == 5000) {
                    ARouter.getInstance().build("/home/HomeActivity").navigation();
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_RED_LIST));
                } else {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.LOGIN_SUCCESS));
                }
                finish();
            }

            // Runs on both routing paths, after finish has been called, with the token stored
            // under device_token.
            presenter.uploadDeviceToken(SPUtils.getInstance().getString("device_token"));

        }
    }

    private void goToWeChatBind(WeChatInfoBean weChatInfoBean) {
        // Passes the whole bean as a Serializable extra under we_chat_info, plus the same three
        // flags.
        ARouter.getInstance().build("/wx_bind/WeChatBindActivity")
                .withSerializable("we_chat_info", weChatInfoBean)
                .withBoolean("is_page_login", isPageLogin)
                .withInt("return_type", returnType)
                .withBoolean("is_login_out", isLoginOut)
                .navigation();
    }

    @Override
    public void onBindWeChatSuccess(BindWechatBean bindWechatBean) {
        // Stores the same session keys as the direct WeChat login, but not just_login_time, and
        // ignores the routing flags: it always opens home.
        SPUtils.getInstance().put("accountId", bindWechatBean.getAccountId());
        SPUtils.getInstance().put("accountCode", bindWechatBean.getAccountCode());
        SPUtils.getInstance().put("phone", bindWechatBean.getPhone());
        SPUtils.getInstance().put("authToken", bindWechatBean.getAuthToken());
        SPUtils.getInstance().put("isLogin", true);

        ARouter.getInstance().build("/home/HomeActivity").navigation();

        presenter.uploadDeviceToken(SPUtils.getInstance().getString("device_token"));

        finish();
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void onCodeSent(Integer integer) {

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
        // Token expiry is handled centrally by LoginUtils rather than on this screen.
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void onDeviceTokenUploaded(String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
