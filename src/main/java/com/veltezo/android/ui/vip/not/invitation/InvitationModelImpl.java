/*
 * Implements the invitation model by handing each request to the shared ApiManager's API service.
 * No request state or caching lives here, and each call returns the service's observable for the
 * presenter to subscribe to.
 */
package com.veltezo.android.ui.vip.not.invitation;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryShareSuccessDataBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;

import io.reactivex.Observable;

public class InvitationModelImpl implements InvitationContract.InvitationModel {

    @Override
    public Observable<BaseHttpResponse<WueryAllShowThirdVipInfoBean>> fetchThirdVipInfo() {
        return ApiManager.getInstance().getApiService().queryAllShowThirdVipInfo();
    }

    @Override
    public Observable<BaseHttpResponse<QueryShareSuccessDataBean>> queryShareSuccessData() {
        return ApiManager.getInstance().getApiService().queryShareSuccessData();
    }
}
