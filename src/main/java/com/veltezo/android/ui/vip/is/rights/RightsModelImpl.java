/*
 * Model for the rights screen. All four methods forward to the shared API service from ApiManager
 * and return its Observable without subscribing, leaving threading and error handling to the
 * presenter's subscription.
 */
package com.veltezo.android.ui.vip.is.rights;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.MaintenanceTimeBean;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;
import com.veltezo.android.bean.QueryBuyResultBean;
import com.veltezo.android.bean.ThirdVipBuyBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class RightsModelImpl implements RightsContract.RightsModel {
    @Override
    public Observable<BaseHttpResponse<List<QueryAllThirdVipInfoBean>>> queryThirdVipList() {
        // The rights list request always sends the fixed argument "1".
        return ApiManager.getInstance().getApiService().queryAllThirdVipInfo("1");
    }

    @Override
    public Observable<BaseHttpResponse<ThirdVipBuyBean>>
    buyThirdVip(Map<String, Object> map) {
        // The purchase map is passed on unchanged, and its keys are set by the caller.
        return ApiManager.getInstance().getApiService().buyThirdVip(map);
    }

    @Override
    public Observable<BaseHttpResponse<MaintenanceTimeBean>> queryMaintenanceTime() {
        return ApiManager.getInstance().getApiService().getMaintenanceTime();
    }

    @Override
    public Observable<BaseHttpResponse<QueryBuyResultBean>> queryBuyResult(String orderNo) {
        // Looks up the outcome of a purchase by its order number.
        return ApiManager.getInstance().getApiService().queryBuyResult(orderNo);
    }
}
