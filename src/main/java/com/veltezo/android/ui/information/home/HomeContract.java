/*
 * Defines the detail screen's contract. The model fetches the home bean through an observable HTTP
 * call built from a parameter map. The view receives a list of image URLs. The presenter loads one
 * detail by id.
 */
package com.veltezo.android.ui.information.home;

import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.IHomeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeContract {
    interface Model extends com.veltezo.android.base.mvp.model.Model {
        Observable<BaseHttpResponse<IHomeBean>> requestHomeList(Map<String, Object> map);
    }


    interface DetailView extends MvpView {
        void showList(List<String> srcList);
    }

    abstract class BasePresenter extends com.veltezo.android.base.mvp.presenter.BasePresenter<DetailView, Model> {
        /**
         * Package-private, so only classes in this package can start a load.
         */
        abstract void loadDetail(String id);
    }
}
