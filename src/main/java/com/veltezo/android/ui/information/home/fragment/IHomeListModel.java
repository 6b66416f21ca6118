/*
 * Fetches one page of the home list. The caller's map is handed to listHotKnowledge as it is, and
 * the Observable comes back unsubscribed, so subscribing and disposal are left to the presenter.
 */
package com.veltezo.android.ui.information.home.fragment;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.IHomeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Passes the paging map (pageSize, pageNum) unchanged to the listHotKnowledge call.
 */
public class IHomeListModel implements IHomeListContract.HomeModel {


    @Override
    public Observable<BaseHttpResponse<List<IHomeBean>>> fetchHomeList(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().listHotKnowledge(map);
    }
}
