/*
 * Runs each server request for the account screen. It shows the loading dialog, builds a parameter
 * map from AccountParams where needed, subscribes through ApiManager and adds the disposable to
 * rxManager. A successful result goes to one HomeView callback; failures go through
 * BaseHttpObserver, which is given the view.
 */
package com.veltezo.android.ui.information.home.fragment;

import android.text.TextUtils;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WeChatInfoBean;
import com.veltezo.android.common.AccountParams;

import java.util.Map;

public class MyFragmentPresenter extends MyFragmentContract.HomePresenter {

    @Override
    public void loadUserInfo() {
        view.showLoading();
        // The disposable is kept in rxManager so the subscription can be disposed with the
        // presenter. onStart hides the loading dialog shown just above.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getUserInfo(), new BaseHttpObserver<UserInfoBean>(view) {
            @Override
            public void onSuccess(UserInfoBean bean) {
                view.showUserInfo(bean);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void modifyNickname(String openId) {
        view.showLoading();
        Map<String, Object> map2 = AccountParams.buildAccountParams();
        map2.put("tempLoginAuthCode", openId);
        map2.put("getType", 0);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getWeChatInfo(map2), new BaseHttpObserver<WeChatInfoBean>(view) {
            @Override
            public void onSuccess(WeChatInfoBean bean) {
                view.showWeChatInfo(bean);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void updateUserInfo(String avatarUrl, int gender, String nickName, String openId, String parentId, String phone, String unionId, String wxCity, int accountId) {
        view.showLoading();
        Map<String, Object> map2 = AccountParams.buildAccountParams();
        map2.put("avatarUrl", avatarUrl);
        map2.put("gender", gender);
        map2.put("nickName", nickName);
        map2.put("openId", openId);
        map2.put("parentId", parentId);
        map2.put("phone", phone);
        map2.put("unionId", unionId);
        map2.put("wxCity", wxCity);
        map2.put("accountId", accountId);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.updateNickname(map2), new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String result) {
                view.showNickname(result);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void changePhone(String headImage, String imageModel, String nickName) {
        view.showLoading();
        Map<String, Object> map2 = AccountParams.buildAccountParams();
        if (!TextUtils.isEmpty(headImage)) {
            map2.put("headImage", headImage);
        }
        if (!TextUtils.isEmpty(imageModel)) {
            map2.put("imageModel", imageModel);
        }

        map2.put("nickName", nickName);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.changePhone(map2), new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String result) {
                view.showPhone("");
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadWeChatInfo() {
        view.showLoading();
        Map<String, Object> map2 = AccountParams.buildAccountParams();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.updateAvatar(map2), new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String result) {
                view.showAvatar(result);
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
        // Calls the unbind endpoint, which takes no parameters, so no AccountParams map is built.
        // Success reaches showError2, which reloads the profile.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getAccountToken(), new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String result) {
                view.showError2(result);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }


}
