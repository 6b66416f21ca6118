/*
 * Runs the two scholarship actions. Each one shows the loading dialog, gets a request observable
 * from the model, subscribes to it through ApiManager with a BaseHttpObserver bound to the view,
 * and adds the returned disposable to rxManager. On success it calls the view callback for that
 * action.
 */
package com.veltezo.android.ui.login.registered;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;

import java.util.HashMap;
import java.util.Map;

public class RegisteredPresenterImpl extends RegisteredContract.RegisteredPresenterBase {
    @Override
    public void bindWeChat(String code) {
        view.showLoading();
        // Passing view to BaseHttpObserver lets it reach the view's error and unauthorized
        // callbacks, which are not overridden here.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.bindWeChat(code), new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String data) {
                view.initViews();
            }

            @Override
            public void onStart() {
                // hideLoading is called from the observer's onStart, not from onSuccess, so
                // dismissing the dialog does not depend on the response.
                view.hideLoading();
            }
        }));
    }

    @Override
    public void extractScholarship(String scholarshipValue) {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        // The amount string goes out as received: the presenter does not parse or convert it.
        map.put("scholarshipValue", scholarshipValue);
        // source is always sent as 0 from this screen.
        map.put("source", 0);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.requestExtraction(map), new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String data) {
                view.onExtractSuccess();
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }
}
