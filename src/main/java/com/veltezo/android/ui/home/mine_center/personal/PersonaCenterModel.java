/*
 * Implements the model by handing each call to the shared API service from ApiManager. It builds
 * no parameters and subscribes to nothing, leaving both to the presenter.
 */
package com.veltezo.android.ui.home.mine_center.personal;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WeChatInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public class PersonaCenterModel implements PersonaCenterContract.Model {

    @Override
    public Observable<BaseHttpResponse<UserInfoBean>> getUserInfo() {
        return ApiManager.getInstance().getApiService().getUserInfo();
    }

    @Override
    public Observable<BaseHttpResponse<WeChatInfoBean>> getWeChatInfo(Map<String, Object> map) {
        // WeChat info is fetched through the loginByWeChat endpoint, using the auth-code map that
        // the presenter builds.
        return ApiManager.getInstance().getApiService().loginByWeChat(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> bindWeChat(Map<String, Object> map) {
        // Binding and profile updates go to bindPersonalWeChat and modifyUser respectively.
        return ApiManager.getInstance().getApiService().bindPersonalWeChat(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> updateUserInfo(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().modifyUser(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> logout(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().logout(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> unbindWeChat() {
        // Unbinding takes no parameters, unlike logout, which receives the base account map.
        return ApiManager.getInstance().getApiService().unBindWeChat();
    }
}
