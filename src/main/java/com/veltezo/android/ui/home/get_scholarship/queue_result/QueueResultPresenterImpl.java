/*
 * Requests the dictionary list for a parent code. It shows loading, adds parentFlagCode to the
 * account parameter map, subscribes through ApiManager, registers the disposable with rxManager,
 * and passes a successful list to view.showList. The observer is built with the view, so it has
 * the view to report to.
 */
package com.veltezo.android.ui.home.get_scholarship.queue_result;

import com.veltezo.android.common.AccountParams;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.ListByTypeBean;

import java.util.List;
import java.util.Map;

public class QueueResultPresenterImpl extends QueueResultContract.QueueResultPresenter {
    @Override
    public void loadGrades(String typeCode) {
        view.showLoading();
        Map<String, Object> map = AccountParams.buildAccountParams();
        map.put("parentFlagCode", typeCode);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getListByType(map),
                new BaseHttpObserver<List<ListByTypeBean>>(view) {
                    @Override
                    public void onSuccess(List<ListByTypeBean> data) {
                        // data is the unwrapped list from the response and goes to the view as it
                        // is.
                        view.showList(data);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }
}
