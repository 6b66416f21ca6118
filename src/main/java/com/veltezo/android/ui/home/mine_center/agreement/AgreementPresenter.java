/*
 * Fetches the agreement list for the view and hands the result to showAgreements.
 */
package com.veltezo.android.ui.home.mine_center.agreement;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.AgreementBean;

import java.util.List;

public class AgreementPresenter extends AgreementContract.Presenter {

    @Override
    public void loadAgreements() {
        view.showLoading();
        // The subscription is registered with rxManager so it can be disposed along with the
        // presenter. BaseHttpObserver also receives the view.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchAgreements(), new BaseHttpObserver<List<AgreementBean>>(view) {

            @Override
            public void onStart() {
                AgreementPresenter.this.view.hideLoading();
            }

            // The qualifier AgreementPresenter.this reaches the presenter's view field rather than
            // any same-named member of the observer.
            @Override
            public void onSuccess(List<AgreementBean> data) {
                AgreementPresenter.this.view.showAgreements(data);
            }
        }));
    }
}
