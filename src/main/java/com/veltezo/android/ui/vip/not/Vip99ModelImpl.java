/*
 * Supplies the third-party VIP model by calling queryAllThirdVipInfo on the API service with the
 * fixed argument "0"; the presenter subscribes to the returned Observable.
 */
package com.veltezo.android.ui.vip.not;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;

import io.reactivex.Observable;

import java.util.List;

public class Vip99ModelImpl implements Vip99Contract.Vip99Model {
    @Override
    public Observable<BaseHttpResponse<List<QueryAllThirdVipInfoBean>>> queryThirdVipInfo() {
        return ApiManager.getInstance().getApiService().queryAllThirdVipInfo("0");
    }

}
