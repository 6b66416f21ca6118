/*
 * Binds a WeChat account to a phone number. The user requests an SMS code, then submits phone,
 * code and an optional invitation code together with the routed WeChat profile to the login
 * presenter. The presenter answers through LoginView callbacks: onCodeSent starts a 60-second
 * resend countdown. onBindWeChatSuccess stores the session with SPUtils, uploads the device token
 * and routes onward based on isPageLogin, the scholarship flag and returnType.
 */
package com.veltezo.android.ui.login.wx_bind;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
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

import org.greenrobot.eventbus.EventBus;

@ContentLayout(layout = R.layout.activity_wx_bind_layout)
@Route(path = "/wx_bind/WeChatBindActivity")
public class WeChatBindActivity extends BaseActivity<LoginPresenterImpl, LoginModelImpl>
        implements LoginContract.LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    @Autowired(name = "is_page_login")
    boolean isPageLogin;

    @Autowired(name = "phone")
    String phone;

    @Autowired(name = "is_login_out")
    boolean isLoginOut;

    @Autowired(name = "we_chat_info")
    WeChatInfoBean weChatInfo;
    @Autowired(name = "return_type")
    int returnType;

    /**
     * Created on the first successful code request and reused by later ones. onDestroy cancels it
     * so that no tick updates views after the activity is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initData() {
        getToolbar().setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(etPhone);
    }

    @OnClick({R.id.iv_login_finish, R.id.iv_delete_phone, R.id.btn_get_code, R.id.btn_login_or_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_finish:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.iv_delete_phone:
                etPhone.setText(null);
                break;
            case R.id.btn_get_code:
                // Unlike the submit path, this value is not trimmed, so a number with a trailing
                // space fails the 11-character check. The "2" argument is passed to the presenter
                // unchanged.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                } else if (phone.length() != 11) {
                    showToast("请输入11位手机号码");
                } else {
                    //请求验证码
                    presenter.requestSmsCode("2", phone);
                    KeyboardUtils.showSoftInput(etCode);
                }
                break;
            case R.id.btn_login_or_register:
                KeyboardUtils.hideSoftInput(WeChatBindActivity.this);
                // The checks run in order (phone empty, phone length, code empty), and each shows
                // a toast and returns, so a tap produces at most one message.
                String phone1 = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (phone1.length() != 11) {
                    showToast("请输入11位手机号码");
                    return;
                }
                // Once a code is present, the bind request sends the WeChat profile fields, a null
                // in the fifth position, the trimmed phone and code, and the untrimmed invitation
                // text. weChatInfo is dereferenced without a check, so the route must supply it.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                //微信绑定登录
                presenter.bindWeChat(weChatInfo.getAvatarUrl(), weChatInfo.getGender(),
                        weChatInfo.getNickName(), weChatInfo.getOpenId(),
                        null, phone1, code, weChatInfo.getUnionId(),
                        weChatInfo.getWxCity(), etInvitationCode.getText().toString());
                break;
            default:
                break;
        }
    }

    /*****************************
     Call Override Methods
     ******************************/

    @Override
    public void onCodeSent(Integer status) {
        // status is an Integer that == unboxes, so a null status throws here. A value of 1 reveals
        // the invitation-code field and any other value hides it.
        if (status == 1) {
            etInvitationCode.setVisibility(View.VISIBLE);
        } else {
            etInvitationCode.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout while the countdown
        // text is shown.
        btnGetCode.setVisibility(View.INVISIBLE);
        tvCountDown.setVisibility(View.VISIBLE);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left because integer division drops the fraction. For
                    // example, 59,999 ms remaining gives 59 and the text "59s".
                    tvCountDown.setText(String.valueOf(millisUntilFinished / 1000).concat("s"));
                }

                @Override
                public void onFinish() {
                    btnGetCode.setVisibility(View.VISIBLE);
                    tvCountDown.setVisibility(View.INVISIBLE);
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onBindWeChatSuccess(BindWechatBean dataBean) {
        // The session values are written before any event is posted or any screen is opened.
        // just_login_time is reset to 0.
        SPUtils.getInstance().put("just_login_time", 0);
        SPUtils.getInstance().put("authToken", dataBean.getAuthToken());
        SPUtils.getInstance().put("phone", dataBean.getPhone());
        SPUtils.getInstance().put("accountId", dataBean.getAccountId());
        SPUtils.getInstance().put("accountCode", dataBean.getAccountCode());
        SPUtils.getInstance().put("is_vip", dataBean.isVIP());
        SPUtils.getInstance().put("isLogin", true);

        //上传设备token
        presenter.uploadDeviceToken(SPUtils.getInstance().getString("device_token"));
        // On a page-login entry, a scholarship flag of 1 opens the registered-success screen with
        // the scholarship value. Otherwise an event reports whether the entry followed a logout
        // (LOGIN_SUCCESS) or not (PAGE_RETURN), and home opens. In either case the activity
        // finishes.
        if (isPageLogin) {
            if (dataBean.getIsShowScholarship() == 1) {
                ARouter.getInstance().build("/registered/RegisteredSuccessfully")
                        .withSerializable("registered_amount", dataBean.getScholarshipValue())
                        .navigation();
            } else {
                //判断是否是退出登录后跳转
                if (isLoginOut) {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.LOGIN_SUCCESS));
                } else {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.PAGE_RETURN));
                }
                //跳转
                ARouter.getInstance().build("/home/HomeActivity").navigation();
            }
            finish();
        } else {
            // Outside page login, when the scholarship flag is 1, the isPageBuy preference decides
            // the route. If it is set, the code posts FIRST_RIGISTER, clears the preference and
            // opens the VIP screen, returning before finish() so this activity stays open. If it
            // is unset, the registered-success screen opens.
            if (dataBean.getIsShowScholarship() == 1) {
                //判断是否是去购买界面的
                if (SPUtils.getInstance().getBoolean("isPageBuy", false)) {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.FIRST_RIGISTER));
                    SPUtils.getInstance().put("isPageBuy", false);
                    ARouter.getInstance().build("/vip/VipActivity").navigation();
                    return;
                } else {
                    ARouter.getInstance().build("/registered/RegisteredSuccessfully")
                            .withSerializable("registered_amount", dataBean.getScholarshipValue())
                            .navigation();
                }
            } else {
                // Without the scholarship flag, returnType picks the outcome: 1001 posts
                // COMMIT_DATA, 5000 opens home and posts RETURN_RED_LIST, and any other value,
                // including the default 0, posts LOGIN_SUCCESS.
                if (returnType == 1001) {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.COMMIT_DATA));
                } else if (returnType == 5000) {
                    ARouter.getInstance().build("/home/HomeActivity").navigation();
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_RED_LIST));
                } else {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.LOGIN_SUCCESS));
                }
            }
            finish();
        }
    }

    @Override
    public void onWeChatLoginSuccess(WeChatInfoBean weChatInfoBean) {
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void onDeviceTokenUploaded(String deviceToken) {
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
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onUnauthorized() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code was sent, hence the null check. Cancelling it stops
        // pending ticks from updating the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
