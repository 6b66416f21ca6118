/*
 * Implements the model by passing the parameter map straight to the API service's hot-knowledge
 * detail request and returning the observable it gives.
 */
package com.veltezo.android.ui.information.home;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.IHomeBean;

import io.reactivex.Observable;

import java.util.Map;

public class HomeModelImpl implements HomeContract.Model {

    @Override
    public Observable<BaseHttpResponse<IHomeBean>> requestHomeList(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().getHotKnowledgeDetail(map);
    }
}
