/*
 * Maps each model call one to one onto the shared ApiManager service and returns its Observable
 * without subscribing. InvitePresenterImpl subscribes through ApiManager.subscribe and registers
 * each result with rxManager.
 */
package com.veltezo.android.ui.vip.not.invitation.invite;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.MaintenanceTimeBean;
import com.veltezo.android.bean.QueryBuyResultBean;
import com.veltezo.android.bean.QueryShareSuccessDataBean;
import com.veltezo.android.bean.ThirdVipBuyBean;

import io.reactivex.Observable;

import java.util.Map;

public class InviteModelImpl implements InviteContract.InviteModel {
    @Override
    public Observable<BaseHttpResponse<QueryShareSuccessDataBean>> getShareSuccessData() {
        return ApiManager.getInstance().getApiService().queryShareSuccessData();
    }

    @Override
    public Observable<BaseHttpResponse<ThirdVipBuyBean>> buyThirdVip(Map<String, Object> paramMap) {
        // The map is passed through untouched, so its keys are whatever the caller put in, here
        // productCode and accountNumber.
        return ApiManager.getInstance().getApiService().buyThirdVip(paramMap);
    }

    @Override
    public Observable<BaseHttpResponse<MaintenanceTimeBean>> getMaintenanceTime() {
        return ApiManager.getInstance().getApiService().getMaintenanceTime();
    }

    @Override
    public Observable<BaseHttpResponse<QueryBuyResultBean>> getBuyResult(String productCode) {
        // productCode picks which purchase is checked; the presenter passes the code of the icon
        // it stored.
        return ApiManager.getInstance().getApiService().queryBuyResult(productCode);
    }

}
