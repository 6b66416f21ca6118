/*
 * Presenter behind the login screen. Each request method shows the view's loading state, sends a
 * request through the inherited httpManager, and hands the result back to the view, with Gson
 * turning JSON into beans where the view wants objects. Errors go to ToastErrorMessage, and
 * loading is hidden in onFinished. A separate CountDownTimer drives a 60-second countdown on the
 * view, and destroy stops it.
 */
package com.veltezo.android.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.veltezo.android.bean.BindWxBean;
import com.veltezo.android.bean.HomeDataBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

public class LoginPresent extends BasePresent<ILoginView> {
    /**
     * Shared by isBindWX and getHomeData to parse response bodies; created once in the
     * constructor.
     */
    private Gson gson;

    public LoginPresent(ILoginView view) {
        super(view);
        gson = new Gson();
    }

    /**
     * 微信登录
     *
     * @param phone
     * @param smsCode
     * @param invoiceCode
     */
    public void loginWX(String phone, String smsCode, String invoiceCode) {
        // Besides the SMS login fields, sends the WeChat profile read from SPUtils under the wx_*
        // keys, which must be stored before this call; a missing key sends SPUtils's default empty
        // string.
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("invoiceCode", invoiceCode);
        params.put("avatarUrl", SPUtils.getInstance().getString("wx_iconurl"));
        // Gender is sent as 0 only when the stored wx_gender is exactly "男"; any other value,
        // including empty or missing, sends 1.
        if (TextUtils.equals("男", SPUtils.getInstance().getString("wx_gender"))) {
            params.put("gender", 0);
        } else {
            params.put("gender", 1);
        }
        params.put("nickName", SPUtils.getInstance().getString("wx_name"));
        params.put("unionId", SPUtils.getInstance().getString("wx_unionid"));
        params.put("wxCity", SPUtils.getInstance().getString("wx_city"));
        params.put("openId", SPUtils.getInstance().getString("wx_openid"));
        httpManager.executePostString("http://api.example/scholarshipinvoice/account/WxBinding", params, new ResponseCallBack<String>() {
            @Override
            public void onSucceed(String json) {
                // Shares onLoginSuccess with loginCode, so the view gets the raw JSON without
                // knowing which login path produced it.
                mView.onLoginSuccess(json);
            }

            @Override
            public void onFinished() {
                // The loading shown at the start is hidden only here, not in onSucceed or
                // onFailure.
                mView.hideLoading();
            }

            @Override
            public void onLongTokenFail() {

            }

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onFailure(String msg) {
                mView.ToastErrorMessage(msg);
            }
        });
    }

    /**
     * 判断是否微信登录过
     *
     * @param unionId
     */
    public void isBindWX(String unionId) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("unionId", unionId);
        httpManager.executePostString("http://api.example/scholarshipinvoice/account/WxLogin", params, new ResponseCallBack<String>() {
            @Override
            public void onSucceed(String json) {
                // The view gets both the parsed bean and the raw JSON string, so it can read
                // fields or pass the body on unchanged.
                mView.getIsBindWX(gson.fromJson(json, BindWxBean.class), json);
            }

            @Override
            public void onFinished() {
                mView.hideLoading();
            }

            @Override
            public void onLongTokenFail() {

            }

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onFailure(String msg) {
                mView.ToastErrorMessage(msg);
            }
        });
    }

    /**
     * 登录
     *
     * @param phone
     * @param smsCode
     * @param invoiceCode
     */
    public void loginCode(String phone, String smsCode, String invoiceCode) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("invoiceCode", invoiceCode);
        // Plain phone-plus-code login: no WeChat profile fields are sent, unlike loginWX.
        httpManager.executePostString("http://api.example/scholarshipinvoice/account/authCodeLogin", params, new ResponseCallBack<String>() {
            @Override
            public void onSucceed(String json) {
                mView.onLoginSuccess(json);
            }

            @Override
            public void onFinished() {
                mView.hideLoading();
            }

            @Override
            public void onLongTokenFail() {

            }

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onFailure(String msg) {
                mView.ToastErrorMessage(msg);
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getCode(String phone) {
        mView.showLoading();
        Map params = BasicMapParams.getParams();
        // The phone number goes into the URL path rather than into params, so the map carries only
        // what BasicMapParams.getParams supplies.
        httpManager.executeGetString("http://api.example/scholarshipinvoice/sms/" + phone + "/1", params, new ResponseCallBack<String>() {
            @Override
            public void onSucceed(String json) {
                // The response body is ignored; the view is only told that the request succeeded.
                mView.onGetCodeSuccess();
            }

            @Override
            public void onFinished() {
                mView.hideLoading();
            }

            @Override
            public void onLongTokenFail() {

            }

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onFailure(String msg) {
                mView.ToastErrorMessage(msg);
            }
        });
    }

    /**
     * 获取首页数据
     */
    public void getHomeData() {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        httpManager.executePostString("http://api.example/scholarshipinvoice/gift-bag/load-index-data", params, new ResponseCallBack<String>() {
            @Override
            public void onSucceed(String json) {
                mView.getHomeDataSuccess(gson.fromJson(json, HomeDataBean.class));
            }

            @Override
            public void onFinished() {
                mView.hideLoading();
            }

            @Override
            public void onLongTokenFail() {
                // Of the requests here, only getHomeData reports a long-token failure to the view,
                // through onLongToken.
                mView.onLongToken();
            }

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onFailure(String msg) {
                mView.ToastErrorMessage(msg);
            }
        });
    }


    /**
     * Set by countDown and cleared by destroy; null before any countdown starts and after destroy.
     */
    private CountDownTimer timer;

    public void countDown() {
        // Counts down from 60 s in 1 s steps.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Converts the remaining milliseconds to whole seconds by truncating division,
                // e.g. 59,400 ms becomes 59.
                mView.onTick((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mView.onFinish();
                // Cancels through the field, so it relies on timer still pointing at this
                // instance.
                timer.cancel();
            }
        };
        timer.start();
    }

    /**
     * Cancels any running countdown so no further onTick or onFinish reaches the view; calling
     * again does nothing because the field is nulled.
     */
    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
