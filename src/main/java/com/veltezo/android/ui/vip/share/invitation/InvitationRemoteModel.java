/*
 * Supplies the invitation screen's three network observables, each taken from ApiManager's shared
 * API service.
 */
package com.veltezo.android.ui.vip.share.invitation;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryShareListDataBean;
import com.veltezo.android.bean.QueryVipShareTaskBean;

import io.reactivex.Observable;

import java.util.List;

public class InvitationRemoteModel implements InvitationContract.InvitationModel {
    @Override
    public Observable<BaseHttpResponse<QueryVipShareTaskBean>> fetchTask(String taskType) {
        return ApiManager.getInstance().getApiService().queryVipShareTask(taskType);
    }

    @Override
    public Observable<BaseHttpResponse<List<QueryShareListDataBean>>> fetchShareList() {
        // The share list is always requested with the fixed category "VIP".
        return ApiManager.getInstance().getApiService().queryShareListData("VIP");
    }

    @Override
    public Observable<BaseHttpResponse<String>> fetchShareText() {
        // The share text comes from the service's refundMoney call.
        return ApiManager.getInstance().getApiService().refundMoney();
    }
}
