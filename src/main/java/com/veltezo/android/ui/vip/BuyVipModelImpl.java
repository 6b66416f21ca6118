/*
 * Supplies the VIP purchase requests: each method returns the Observable from the shared API
 * service without subscribing, and the presenter subscribes to it through ApiManager.
 */
package com.veltezo.android.ui.vip;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.PayInfoBean;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class BuyVipModelImpl implements BuyVipContract.BuyVipModel {
    @Override
    public Observable<BaseHttpResponse<List<QueryAllThirdVipInfoBean>>> getVipTotalInfo() {
        // The rights query is always sent with the fixed argument "2".
        return ApiManager.getInstance().getApiService().queryAllThirdVipInfo("2");
    }

    @Override
    public Observable<BaseHttpResponse<VipTextBean>> getVipText() {
        // Button text and prices come from the getJumpQueueConfig endpoint.
        return ApiManager.getInstance().getApiService().getJumpQueueConfig();
    }

    @Override
    public Observable<BaseHttpResponse<PayInfoBean>> createPayInfo(Map<String,Object> params) {
        // params holds the account fields plus payType, as built by the presenter.
        return ApiManager.getInstance().getApiService().makePayInfo(params);
    }

    @Override
    public Observable<BaseHttpResponse<WueryAllShowThirdVipInfoBean>> getShowThirdVipInfo() {
        return ApiManager.getInstance().getApiService().queryAllShowThirdVipInfo();
    }
}
