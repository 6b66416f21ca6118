/*
 * Fulfils the model by returning the Observables from the shared ApiManager api service, one
 * service call per method, with no mapping or caching added here.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record;

import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.bean.PageQueryBillFlowInfoBean;
import com.veltezo.android.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class SholarshipModelImpl implements SholarshipContract.SholarshipModel {


    @Override
    public Observable<BaseHttpResponse<UserInfoBean>> getUserInfo() {
        return ApiManager.getInstance().getApiService().getUserInfo();
    }

    @Override
    public Observable<BaseHttpResponse<List<PageQueryBillFlowInfoBean>>> queryBillFlow(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().pageQueryBillFlowInfo(map);
    }

    /**
     * The reward amount comes from the service's getHomeRoadSign call and the withdraw amount from
     * checkAccountHaveVip.
     */
    @Override
    public Observable<BaseHttpResponse<String>> getRewardAmount() {
        return ApiManager.getInstance().getApiService().getHomeRoadSign();
    }

    @Override
    public Observable<BaseHttpResponse<String>> getWithdrawAmount() {
        return ApiManager.getInstance().getApiService().checkAccountHaveVip();
    }
}
