/*
 * Supplies the login model by forwarding each call unchanged to the shared API service from
 * ApiManager, with no caching or transformation.
 */
package com.veltezo.android.ui.login;

import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.bean.BindWechatBean;
import com.veltezo.android.bean.LoginBean;
import com.veltezo.android.bean.WeChatInfoBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * describe： 登录用户信息model的实现
 */

public class LoginModelImpl implements LoginContract.LoginModel {

    @Override
    public Observable<BaseHttpResponse<Integer>> getSmsSendCount(String phone) {
        // The send count comes from the queryAccountByPhone endpoint, with the phone as its only
        // argument.
        return ApiManager.getInstance().getApiService().queryAccountByPhone(phone);
    }

    @Override
    public Observable<BaseHttpResponse<String>> sendSmsCode(Map<String, Object> requestParams) {
        return ApiManager.getInstance().getApiService().sendSmsCode(requestParams);
    }

    @Override
    public Observable<BaseHttpResponse<LoginBean>> loginByPhone(Map<String, Object> requestParams) {
        // Phone login uses the SMS-code login endpoint.
        return ApiManager.getInstance().getApiService().loginBySmsCode(requestParams);
    }

    @Override
    public Observable<BaseHttpResponse<WeChatInfoBean>> getWeChatInfo(Map<String, Object> requestParams) {
        // WeChat info is fetched through the loginByWeChat endpoint with the map built by the
        // presenter.
        return ApiManager.getInstance().getApiService().loginByWeChat(requestParams);
    }

    @Override
    public Observable<BaseHttpResponse<BindWechatBean>> bindWeChat(Map<String, Object> requestParams) {
        return ApiManager.getInstance().getApiService().bindWeChat(requestParams);
    }

    @Override
    public Observable<BaseHttpResponse<String>> uploadDeviceToken(Map<String, Object> requestParams) {
        // Device token upload maps to the bindDeviceToken endpoint.
        return ApiManager.getInstance().getApiService().bindDeviceToken(requestParams);
    }

}
