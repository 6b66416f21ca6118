/*
 * Loads exchange records one page at a time and turns each server bean into an ExchangeRecord for
 * the view. pageNum is the shared state: refresh resets it to 1, loadNextPage increments it before
 * loadRecords reads it, and a failed later page decrements it again. That number decides whether
 * the result replaces the list, extends it or shows the empty state.
 */
package com.veltezo.android.ui.vip.is.detail;

import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.ByProductCodeAndAccountCodeBean;
import com.veltezo.android.ui.vip.is.detail.entity.ExchangeRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailPresenter extends DetailContract.DetailBasePresenter {

    private int pageNum = 1;
    /**
     * Read by the activity to detect the last page, so the request size and the end check stay in
     * step.
     */
    private int pageSize = 20;

    @Override
    public void loadRecords() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The subscription is kept in rxManager together with the presenter's other requests.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.queryRecords(map), new BaseHttpObserver<List<ByProductCodeAndAccountCodeBean>>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // super runs first so the base observer reports the error, then the view ends its
                // loading state. A failed later page steps the counter back so a retry asks again.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                view.initViews();
            }

            @Override
            public void onSuccess(List<ByProductCodeAndAccountCodeBean> result) {
                List<ExchangeRecord> entities = new ArrayList<>();
                for (ByProductCodeAndAccountCodeBean rightsRecord : result) {
                    ExchangeRecord record;
                    // QQ accounts get the QQ label and the raw number. Any other account type gets
                    // the phone label and the number passed through MoneyFormatter.format.
                    record = new ExchangeRecord(rightsRecord.getImageLink(), rightsRecord.getGoodsName(), rightsRecord.getSubtitle(),
                            rightsRecord.getAccountType().equals("QQ")?"领取QQ号":"领取手机号",
                            rightsRecord.getAccountType().equals("QQ")?rightsRecord.getAccountNumber():MoneyFormatter.format(rightsRecord.getAccountNumber()),
                            rightsRecord.getCreateTime(), rightsRecord.getCostNum());
                    entities.add(record);
                }
                // Page 1 chooses between the empty view and a fresh list. Later pages are always
                // appended, even when empty, so the view can mark the end.
                if (pageNum == 1) {
                    if (entities.size() == 0) {
                        view.showEmpty();
                    } else {
                        view.showRecords(entities);
                    }
                } else {
                    view.appendRecords(entities);
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public int getPageSize() {
        return pageSize;
    }

    public void refresh() {
        pageNum = 1;
        loadRecords();
    }

    public void loadNextPage() {
        // Incremented before the request. After pages 1 and 2, this asks for page 3, and if that
        // request fails, onError sets the counter back to 2.
        pageNum += 1;
        loadRecords();
    }
}
