/*
 * Shows the loading dialog, subscribes to the model's request through ApiManager, adds the
 * subscription to rxManager, and passes a successful result string to the view's showBuyResult.
 */
package com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;

public class BuyResultPresenter extends BuyResultContract.Presenter {

    @Override
    public void requestBuyResult() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchBuyResult(), new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String result) {
                view.showBuyResult(result);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));

    }

}
