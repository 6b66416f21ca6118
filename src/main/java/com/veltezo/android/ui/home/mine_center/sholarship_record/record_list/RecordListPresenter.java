/*
 * Builds the request for one page and sends its result to the view. Account parameters plus the
 * paging fields go to the model, and the response is observed through a BaseHttpObserver bound to
 * the view.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.record_list;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.RecordListBean;
import com.veltezo.android.common.AccountParams;

import java.util.Map;

/**
 * <pre>
 *     desc   : 奖学金记录列表的Present层实现类
 * </pre>
 */
public class RecordListPresenter extends RecordListContract.BaseRecordListPresenter {
    @Override
    public void loadRecords(String pageNum,String queryType) {
        view.showLoading();
        // The account parameters form the base map and the paging fields are added on top, so a
        // key with the same name is overwritten.
        Map<String, Object> params = AccountParams.buildAccountParams();
        params.put("pageNum", pageNum);
        params.put("queryType", queryType);
        // The page size is fixed at 10 and sent as a number, while pageNum and queryType stay
        // strings.
        params.put("pageSize",10);

        // The subscription is registered with rxManager, which holds the presenter's other
        // disposables as well.
        rxManager.addDisposable(ApiManager.getInstance()
                .subscribe(
                        model.fetchRecordList(params),
                        new BaseHttpObserver<RecordListBean>(view) {

                            @Override
                            public void onSuccess(RecordListBean teacherRecordList) {
                                view.showRecordList(teacherRecordList);
                            }

                            @Override
                            public void onStart() {
                                // The loading indicator is hidden from the observer's onStart
                                // hook, not from onSuccess.
                                view.hideLoading();
                            }
                        }));
    }
}
