/*
 * Defines the MVP contract for the rights detail list: the view callbacks through which the
 * presenter reports results, the abstract presenter with its loadData entry point, and the model
 * call that fetches one page of records.
 */
package com.veltezo.android.ui.vip.is.rights.detail;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ByProductCodeAndAccountCodeBean;
import com.veltezo.android.ui.vip.is.rights.detail.bean.RightsDetailItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DetailContract {
    //  Presenter 层
    abstract class DetailPresenter extends BasePresenter<DetailView, DetailModel> {
        public abstract void loadData();
    }

    // View 层
    interface DetailView extends MvpView {
        /**
         * 加载失败
         */
        void initViews();

        /**
         * 显示兑换记录
         */
        void showRights(List<RightsDetailItem> rights);

        /**
         * 追加兑换记录
         */
        void appendRights(List<RightsDetailItem> rights);

        /**
         * 显示空
         */
        void showEmpty();
    }

    // Model 层
    interface DetailModel extends Model {

        /**
         * Returns raw ByProductCodeAndAccountCodeBean records; params carries pageNum, pageSize
         * and productCode, and the presenter maps each bean to a RightsDetailItem.
         */
        Observable<BaseHttpResponse<List<ByProductCodeAndAccountCodeBean>>> queryRightsList(Map<String, Object> params);
    }
}
