/*
 * Contract for the home list screen, in which the presenter asks the model for one page of
 * IHomeBean and tells the view whether it got a first page, a further page, nothing at all, or a
 * failure.
 */
package com.veltezo.android.ui.information.home.fragment;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.IHomeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IHomeListContract {
    interface HomeView extends MvpView {
        /**
         * 首页数据
         */
        void showFirstPage(List<IHomeBean> bean);

        /**
         * Receives a page after the first, to be added below the rows already shown.
         */
        void showMore(List<IHomeBean> bean);

        void showLoadFailed();

        void showEmpty();
    }

    interface HomeModel extends Model {
        /**
         * IHomeListPresenter fills the map with pageSize and pageNum.
         */
        Observable<BaseHttpResponse<List<IHomeBean>>> fetchHomeList(Map<String, Object> map);
    }

    abstract class HomePresenterBase extends BasePresenter<HomeView, HomeModel> {
        /**
         * This method is package-private, so only classes in this package can implement or call
         * it.
         */
        abstract void loadData();
    }
}
