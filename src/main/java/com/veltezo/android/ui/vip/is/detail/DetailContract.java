/*
 * Defines the three roles of the exchange-record screen. The view receives a page of records, an
 * empty state or an error reset. The presenter base loads records. The model fetches a page as an
 * Observable of raw beans, which the presenter converts to ExchangeRecord.
 */
package com.veltezo.android.ui.vip.is.detail;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ByProductCodeAndAccountCodeBean;
import com.veltezo.android.ui.vip.is.detail.entity.ExchangeRecord;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DetailContract {
    interface DetailView extends MvpView {
        /**
         * Replaces the list with page 1, while appendRecords adds a later page to it.
         */
        void showRecords(List<ExchangeRecord> entities);

        void appendRecords(List<ExchangeRecord> entities);

        /**
         * Called by DetailPresenter after a failed request to reset the loading state.
         */
        void initViews();

        void showEmpty();
    }

    abstract class DetailBasePresenter extends BasePresenter<DetailView, DetailModel> {
        public abstract void loadRecords();
    }

    interface DetailModel extends Model {
        Observable<BaseHttpResponse<List<ByProductCodeAndAccountCodeBean>>>
        queryRecords(Map<String, Object> map);
    }

}
