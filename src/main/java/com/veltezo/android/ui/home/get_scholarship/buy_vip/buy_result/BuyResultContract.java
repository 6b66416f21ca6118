/*
 * Declares the three MVP roles for the jump-queue result request: the Model fetches a
 * string-valued HTTP response, the Presenter starts that request, and the View receives the result
 * string through showBuyResult.
 */
package com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result;

import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;

import io.reactivex.Observable;

public interface BuyResultContract {

    interface Model extends com.veltezo.android.base.mvp.model.Model {
        Observable<BaseHttpResponse<String>> fetchBuyResult();
    }

    interface View extends MvpView {

        void showBuyResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 点击“插队”按钮后请求结果
         */
        public abstract void requestBuyResult();

    }

}
