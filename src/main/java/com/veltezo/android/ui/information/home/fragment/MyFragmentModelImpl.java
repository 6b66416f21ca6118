/*
 * Maps each HomeModel method to one ApiService call through the ApiManager singleton and adds no
 * logic of its own. The presenter subscribes to the observables it returns.
 */
package com.veltezo.android.ui.information.home.fragment;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WeChatInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public class MyFragmentModelImpl implements MyFragmentContract.HomeModel {
    @Override
    public Observable<BaseHttpResponse<UserInfoBean>> getUserInfo() {
        return ApiManager.getInstance().getApiService().getUserInfo();
    }

    @Override
    public Observable<BaseHttpResponse<WeChatInfoBean>> getWeChatInfo(Map<String, Object> map) {
        // Called from modifyNickname and sent to the WeChat login endpoint.
        return ApiManager.getInstance().getApiService().loginByWeChat(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> updateNickname(Map<String, Object> map) {
        // Sends the WeChat profile to the binding endpoint; called from updateUserInfo.
        return ApiManager.getInstance().getApiService().bindPersonalWeChat(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> changePhone(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().modifyUser(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> updateAvatar(Map<String, Object> map) {
        // Calls the logout endpoint; reached from the logout confirmation.
        return ApiManager.getInstance().getApiService().logout(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> getAccountToken() {
        // Calls the unbind endpoint, which takes no parameters.
        return ApiManager.getInstance().getApiService().unBindWeChat();
    }
}
