/*
 * Implements the mine center model by forwarding each call to the API service obtained from
 * ApiManager, adding no mapping of its own.
 */
package com.veltezo.android.ui.home.mine_center;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ConfigQueryRulesBean;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;

import io.reactivex.Observable;

public class MineCenterModelImpl implements MineCenterContract.MineCenterModel {
    @Override
    public Observable<BaseHttpResponse<UserInfoBean>> getUserInfo() {
        return ApiManager.getInstance().getApiService().getUserInfo();
    }

    @Override
    public Observable<BaseHttpResponse<WueryAllShowThirdVipInfoBean>> getThirdVipInfo() {
        // getThirdVipInfo is served by queryAllShowThirdVipInfo, and getConfigRules by queryRules.
        return ApiManager.getInstance().getApiService().queryAllShowThirdVipInfo();
    }

    @Override
    public Observable<BaseHttpResponse<ConfigQueryRulesBean>> getConfigRules() {
        return ApiManager.getInstance().getApiService().queryRules();
    }

}
