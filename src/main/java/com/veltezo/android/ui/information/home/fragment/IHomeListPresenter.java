/*
 * Loads the home list 20 rows at a time. refresh and loadNextPage set pageNum and then call
 * loadData, which sends pageSize and pageNum to the model. The callback reads pageNum when the
 * response arrives to decide whether the result is a first page, an empty list or a further page.
 */
package com.veltezo.android.ui.information.home.fragment;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.base.net.ErrorBean;
import com.veltezo.android.bean.IHomeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IHomeListPresenter extends IHomeListContract.HomePresenterBase {
    /**
     * The page number is 1-based and shared by refresh, loadNextPage and the callbacks, so each
     * request must finish before pageNum changes again.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    public int getPageSize() {
        return pageSize;
    }

    public void refresh() {
        this.pageNum = 1;
        loadData();
    }

    /**
     * pageNum is advanced before the request and stepped back if the request fails.
     */
    public void loadNextPage() {
        pageNum += 1;
        loadData();
    }

    @Override
    void loadData() {
        view.showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchHomeList(params), new BaseHttpObserver<List<IHomeBean>>(view) {
            @Override
            public void onSuccess(List<IHomeBean> bean) {
                // Only an empty first page leads to showEmpty; an empty later page still goes to
                // showMore as an empty list.
                if (pageNum == 1) {
                    if (bean.size() == 0) {
                        view.showEmpty();
                        return;
                    }
                    view.showFirstPage(bean);
                } else {
                    view.showMore(bean);
                }
            }

            // The loading dialog is hidden as soon as the request starts. Failures end with
            // showLoadFailed instead.
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // pageNum never goes below 1. For example, a failed loadNextPage from 2 to 3 sets
                // it back to 2, so the next call asks for page 3 again.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                view.showLoadFailed();
            }

            @Override
            public void onBusinessError(ErrorBean error) {

                view.showLoadFailed();
            }
        }));
    }


}
