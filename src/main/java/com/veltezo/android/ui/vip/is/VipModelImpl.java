/*
 * Supplies the two network calls the VIP presenter needs. Each one delegates straight to the
 * shared ApiManager service, with no caching or changes to the responses, and the presenter
 * subscribes to the returned Observables.
 */
package com.veltezo.android.ui.vip.is;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.GetAccountHoldThirdVipInfoModel;
import com.veltezo.android.bean.UserInfoBean;

import io.reactivex.Observable;

public class VipModelImpl implements VipContract.VipModel {
    @Override
    public Observable<BaseHttpResponse<GetAccountHoldThirdVipInfoModel>> getThirdVipInfo() {
        return ApiManager.getInstance().getApiService().getAccountHoldThirdVipInfo();
    }

    @Override
    public Observable<BaseHttpResponse<UserInfoBean>> getUserInfo() {
        return ApiManager.getInstance().getApiService().getUserInfo();
    }
}
