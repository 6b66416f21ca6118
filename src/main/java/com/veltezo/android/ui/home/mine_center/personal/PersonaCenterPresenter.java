/*
 * Turns each screen action into one request. It shows the loading dialog, builds a parameter map
 * starting from AccountParams.buildAccountParams, subscribes through ApiManager with a
 * BaseHttpObserver tied to the view, and adds the disposable to rxManager. Each observer's onStart
 * hides the dialog, and onSuccess forwards the result to the matching View2 callback. For bind,
 * unbind and update, that callback reloads user info.
 */
package com.veltezo.android.ui.home.mine_center.personal;

import android.text.TextUtils;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WeChatInfoBean;
import com.veltezo.android.common.AccountParams;

import java.util.Map;

public class PersonaCenterPresenter extends PersonaCenterContract.Presenter {

    @Override
    public void loadUserInfo() {
        view.showLoading();

        // No failure callback is overridden, so errors and token expiry are left to
        // BaseHttpObserver, which receives the view.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getUserInfo(),
                new BaseHttpObserver<UserInfoBean>(view) {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        view.showUserInfo(result);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void getWeChatInfo(String tempLoginAuthCode) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        // The code from the WeChat auth event is sent as tempLoginAuthCode alongside the base
        // account fields, with getType fixed at 0.
        params.put("tempLoginAuthCode", tempLoginAuthCode);
        params.put("getType", 0);

        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getWeChatInfo(params),
                new BaseHttpObserver<WeChatInfoBean>(view) {
                    @Override
                    public void onSuccess(WeChatInfoBean result) {
                        view.showWeChatInfo(result);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void bindWeChat(String avatarUrl, int gender, String nickName, String openId, String parentId, String phone, String unionId, String wxCity, int accountId) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        params.put("avatarUrl", avatarUrl);
        params.put("gender", gender);
        params.put("nickName", nickName);
        params.put("openId", openId);
        // parentId is put even though the activity passes null, so the key is present with a null
        // value.
        params.put("parentId", parentId);
        params.put("phone", phone);
        params.put("unionId", unionId);
        params.put("wxCity", wxCity);
        // accountId comes from stored preferences, which logout sets to -1. onEvent, however, only
        // requests WeChat info while isLogin is true.
        params.put("accountId", accountId);

        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.bindWeChat(params),
                new BaseHttpObserver<String>(view) {
                    @Override
                    public void onSuccess(String result) {
                        view.onBindSuccess(result);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void updateUserInfo(String headImage, String imageModel, String nickName) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        // For avatar uploads this is Base64 text with model BASE64; an empty value leaves its key
        // out entirely.
        if (!TextUtils.isEmpty(headImage))
            params.put("headImage", headImage);
        if (!TextUtils.isEmpty(imageModel))
            params.put("imageModel", imageModel);
        // Put unconditionally, so an avatar-only update sends a null nickName.
        params.put("nickName", nickName);

        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.updateUserInfo(params),
                new BaseHttpObserver<String>(view) {
                    @Override
                    public void onSuccess(String result) {
                        // The server's result string is dropped and an empty string is passed on;
                        // the activity ignores it and only reloads user info.
                        view.onUpdateSuccess("");
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void logout() {
        view.showLoading();
        // Logout sends only the base account fields; clearing local state waits for
        // onLogoutSuccess.
        Map<String, Object> params = AccountParams.buildAccountParams();

        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.logout(params),
                new BaseHttpObserver<String>(view) {
                    @Override
                    public void onSuccess(String result) {
                        view.onLogoutSuccess(result);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void unbindWeChat() {
        view.showLoading();

        // Unbinding sends no parameters of its own.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.unbindWeChat(),
                new BaseHttpObserver<String>(view) {
                    @Override
                    public void onSuccess(String result) {
                        view.onUnbindSuccess(result);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }
}
