/*
 * Stateless model that passes the request map straight to listDictByType on the API service from
 * ApiManager. StudyTourModelImpl uses the same endpoint for its list.
 */
package com.veltezo.android.ui.home.get_scholarship.queue_result;

import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.bean.ListByTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class QueueResultModelImpl implements QueueResultContract.QueueResultModel {

    @Override
    public Observable<BaseHttpResponse<List<ListByTypeBean>>> getListByType(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().listDictByType(map);
    }
}
