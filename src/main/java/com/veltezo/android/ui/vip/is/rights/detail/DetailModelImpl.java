/*
 * Supplies the rights detail model by forwarding the paging parameter map unchanged to the API
 * service's getByProductCodeAndAccountCode call; the presenter subscribes through
 * ApiManager.subscribe.
 */
package com.veltezo.android.ui.vip.is.rights.detail;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ByProductCodeAndAccountCodeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class DetailModelImpl implements DetailContract.DetailModel {
    @Override
    public Observable<BaseHttpResponse<List<ByProductCodeAndAccountCodeBean>>> queryRightsList(Map<String, Object> params) {
        return ApiManager.getInstance().getApiService().getByProductCodeAndAccountCode(params);
    }

}
