/*
 * Passes each request map unchanged to the API service held by the ApiManager singleton and
 * returns the resulting Observable without subscribing to it. The presenter does the subscribing.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship_goal;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ListByTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ScholarshipGoalModelImpl implements ScholarshipGoalContract.ScholarshipGoalModel {
    @Override
    public Observable<BaseHttpResponse<List<ListByTypeBean>>> queryListByType(Map<String, Object> params) {
        return ApiManager.getInstance().getApiService().listDictByType(params);
    }

    @Override
    public Observable<BaseHttpResponse<String>> submitInvoice(Map<String, Object> params) {
        return ApiManager.getInstance().getApiService().addScholarshipInvoice(params);
    }
}
