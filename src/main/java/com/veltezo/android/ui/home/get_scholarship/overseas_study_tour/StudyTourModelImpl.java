/*
 * Forwards each request map unchanged to the shared API service from ApiManager: list lookups go
 * to listDictByType and form submission goes to addScholarshipInvoice. It holds no state, so one
 * instance can serve any number of calls.
 */
package com.veltezo.android.ui.home.get_scholarship.overseas_study_tour;

import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.bean.ListByTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class StudyTourModelImpl implements StudyTourContract.StudyTourModel {

    @Override
    public Observable<BaseHttpResponse<List<ListByTypeBean>>> getListByType(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().listDictByType(map);
    }

    @Override
    public Observable<BaseHttpResponse<String>> submitForm(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().addScholarshipInvoice(map);
    }
}
