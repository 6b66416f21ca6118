/*
 * Supplies the record list as an Observable from the shared API service.
 */
package com.veltezo.android.ui.vip.not.invitation.invite.record;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryConsumeRecordBean;

import io.reactivex.Observable;

import java.util.List;

public class RecordModel implements RecordContract.Model {
    @Override
    public Observable<BaseHttpResponse<List<QueryConsumeRecordBean>>> fetchRecords() {

        // The Observable is returned without a subscription; the request runs when RecordPresenter
        // subscribes to it.
        return ApiManager.getInstance().getApiService().queryConsumeRecord();
    }
}
