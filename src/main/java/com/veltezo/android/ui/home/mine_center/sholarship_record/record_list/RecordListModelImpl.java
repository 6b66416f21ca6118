/*
 * Fetches one page of records by passing the parameter map unchanged to the API service's
 * getRedPackRecord call. Subscribing is left to the presenter, which hands the observable to
 * ApiManager.subscribe.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.record_list;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.RecordListBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *     desc   : 奖学金记录列表的Model层实现类
 * </pre>
 */
public class RecordListModelImpl implements RecordListContract.RecordListModel {
    @Override
    public Observable<BaseHttpResponse<RecordListBean>> fetchRecordList(Map<String, Object> params) {
        return ApiManager.getInstance().getApiService().getRedPackRecord(params);
    }
}
