/*
 * Declares the model, view and presenter types for the agreement screen. AgreementModel,
 * AgreementActivity and AgreementPresenter implement them.
 */
package com.veltezo.android.ui.home.mine_center.agreement;

import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.AgreementBean;

import io.reactivex.Observable;

import java.util.List;

public interface AgreementContract {

    interface Model extends com.veltezo.android.base.mvp.model.Model {

        Observable<BaseHttpResponse<List<AgreementBean>>> fetchAgreements();
    }

    interface View2 extends MvpView {

        void showAgreements(List<AgreementBean> agreements);
    }

    /**
     * BasePresenter supplies the view, model and rxManager fields that AgreementPresenter uses.
     */
    abstract class Presenter extends BasePresenter<View2, Model> {

        public abstract void loadAgreements();
    }
}
