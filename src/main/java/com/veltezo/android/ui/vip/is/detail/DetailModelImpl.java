/*
 * Fetches exchange records by passing the caller's paging map unchanged to the API service, and
 * the presenter subscribes to the returned Observable through ApiManager.
 */
package com.veltezo.android.ui.vip.is.detail;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ByProductCodeAndAccountCodeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DetailModelImpl implements DetailContract.DetailModel {
    @Override
    public Observable<BaseHttpResponse<List<ByProductCodeAndAccountCodeBean>>> queryRecords(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().getByProductCodeAndAccountCode(map);
    }
}
