/*
 * Carries out the login screen's server requests. Each method starts from
 * AccountParams.buildAccountParams() and adds its own fields. It then subscribes the model's
 * Observable through ApiManager with a BaseHttpObserver bound to the view, and hands the resulting
 * Disposable to rxManager. Successful responses are passed to the matching LoginView callback.
 * Sending an SMS code is a two-step chain: the send request, then a count query whose result
 * reaches onCodeSent.
 */
package com.veltezo.android.ui.login;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.BindWechatBean;
import com.veltezo.android.bean.LoginBean;
import com.veltezo.android.bean.WeChatInfoBean;
import com.veltezo.android.common.AccountParams;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {

    @Override
    public void requestSmsCode(String codeType, String phone) {
        // The loading shown here is hidden by the count query's onStart, since this observer's own
        // onStart does nothing.
        view.showLoading();
        Map<String, Object> requestParams = AccountParams.buildAccountParams();
        requestParams.put("codeType", codeType);
        requestParams.put("phone", phone);
        Disposable disposable = ApiManager.getInstance().subscribe(
                model.sendSmsCode(requestParams),
                new BaseHttpObserver<String>(view) {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        // 发送验证码成功
                        queryCodeSendCount(phone);
                    }
                }
        );
        // Kept in rxManager together with the presenter's other subscriptions.
        rxManager.addDisposable(disposable);
    }

    /**
     * 获取验证码发送次数
     *
     * @param phone：手机号
     */
    public void queryCodeSendCount(String phone) {
        Disposable disposable = ApiManager.getInstance().subscribe(
                model.getSmsSendCount(phone),
                new BaseHttpObserver<Integer>(view) {
                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(Integer response) {
                        view.onCodeSent(response);
                    }

                }
        );
        rxManager.addDisposable(disposable);
    }

    /**
     * 手机号登录
     *
     * @param codeType：验证码类型
     * @param phone：手机号
     * @param smsCode：验证码
     * @param inviteCode：邀请码
     */
    @Override
    public void loginByPhone(String codeType, String phone, String smsCode, String inviteCode) {
        view.showLoading();
        Map<String, Object> requestParams = AccountParams.buildAccountParams();
        requestParams.put("codeType", codeType);
        requestParams.put("phone", phone);
        // The device id stored under device_id is sent under the key timestampDeviceToken.
        requestParams.put("timestampDeviceToken", SPUtils.getInstance().getString("device_id"));
        requestParams.put("smsCode", smsCode);
        requestParams.put("inviteCode", inviteCode);
        // The download source is a fixed string for every phone login.
        requestParams.put("downloadAppSource", "xiaomi");
        Disposable disposable = ApiManager.getInstance().subscribe(
                model.loginByPhone(requestParams),
                new BaseHttpObserver<LoginBean>(view) {
                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(LoginBean response) {
                        view.onLoginSuccess(response);
                    }
                }
        );
        rxManager.addDisposable(disposable);
    }

    /**
     * 微信登录
     *
     * @param authCode：微信授权code
     */
    @Override
    public void loginByWeChat(String authCode) {
        view.showLoading();
        Map<String, Object> requestParams = AccountParams.buildAccountParams();
        // The auth code from the WeChat event is sent as tempLoginAuthCode, with getType fixed at
        // 0.
        requestParams.put("tempLoginAuthCode", authCode);
        requestParams.put("getType", 0);
        Disposable disposable = ApiManager.getInstance().subscribe(
                model.getWeChatInfo(requestParams),
                new BaseHttpObserver<WeChatInfoBean>(view) {

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(WeChatInfoBean response) {
                        // The view decides between the new-account and direct-login paths from
                        // this bean.
                        view.onWeChatLoginSuccess(response);
                    }
                }
        );
        rxManager.addDisposable(disposable);
    }

    @Override
    public void bindWeChat(String avatarUrl, int gender, String nickName, String openId,
                           String parentId, String phone, String smsCode, String unionId,
                           String wxCity, String inviteCode) {
        view.showLoading();
        Map<String, Object> requestParams = AccountParams.buildAccountParams();
        requestParams.put("avatarUrl", avatarUrl);
        requestParams.put("gender", gender);
        requestParams.put("nickName", nickName);
        requestParams.put("openId", openId);
        // parentId is sent alongside inviteCode; neither is checked here.
        requestParams.put("parentId", parentId);
        requestParams.put("phone", phone);
        requestParams.put("smsCode", smsCode);
        requestParams.put("unionId", unionId);
        requestParams.put("wxCity", wxCity);
        requestParams.put("inviteCode", inviteCode);
        // Like loginByPhone, the bind request carries the stored device id and the fixed download
        // source.
        requestParams.put("timestampDeviceToken", SPUtils.getInstance().getString("device_id"));
        requestParams.put("downloadAppSource", "xiaomi");
        Disposable disposable = ApiManager.getInstance().subscribe(
                model.bindWeChat(requestParams),
                new BaseHttpObserver<BindWechatBean>(view) {
                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(BindWechatBean response) {
                        view.onBindWeChatSuccess(response);
                    }
                }
        );
        rxManager.addDisposable(disposable);
    }

    @Override
    public void uploadDeviceToken(String deviceToken) {
        view.showLoading();
        Map<String, Object> requestParams = AccountParams.buildAccountParams();
        // deviceType is always sent as 1 together with the given token.
        requestParams.put("deviceToken", deviceToken);
        requestParams.put("deviceType", 1);
        Disposable disposable = ApiManager.getInstance().subscribe(
                model.uploadDeviceToken(requestParams),
                new BaseHttpObserver<String>(view) {

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        view.onDeviceTokenUploaded(response);
                    }
                }
        );
        rxManager.addDisposable(disposable);
    }

}
