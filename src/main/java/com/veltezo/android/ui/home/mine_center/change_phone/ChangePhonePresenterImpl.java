/*
 * Runs the three phone-change requests with one pattern: show loading, start from the shared
 * account parameters, add the step's fields, subscribe through ApiManager and register the
 * subscription with rxManager. Each observer forwards a successful result to one view callback,
 * which advances the activity's flow.
 */
package com.veltezo.android.ui.home.mine_center.change_phone;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.ChangePhoneBean;
import com.veltezo.android.common.AccountParams;

import java.util.Map;

public class ChangePhonePresenterImpl extends ChangePhoneContract.ChangePhonePresenter {
    @Override
    public void sendSmsCode(String codeType, String phone) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        params.put("codeType", codeType);
        params.put("phone", phone);
        BaseHttpObserver<String> observer = new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String result) {
                view.onCodeSent(result);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        };
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.sendSmsCode(params), observer));
    }

    @Override
    public void verifyOldPhone(String codeType, String oldPhone, String smsCode) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        params.put("codeType", codeType);
        params.put("oldPhone", oldPhone);
        params.put("smsCode", smsCode);
        BaseHttpObserver<String> observer = new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String result) {
                view.onSwitchToNewPhone(result);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        };
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.verifyOldPhone(params), observer));
    }

    @Override
    public void bindNewPhone(String newPhone, String smsCode) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        params.put("newPhone", newPhone);
        // The current number is read from SharedPreferences rather than passed in; the activity
        // overwrites it only after this call succeeds, so it still holds the old number here.
        params.put("oldPhone", SPUtils.getInstance().getString("phone"));
        params.put("smsCode", smsCode);
        // Fixed to 3, the type the activity uses when requesting a code for the new number, so the
        // two steps agree.
        params.put("codeType", "3");
        BaseHttpObserver<ChangePhoneBean> observer = new BaseHttpObserver<ChangePhoneBean>(view) {
            @Override
            public void onSuccess(ChangePhoneBean data) {
                view.onAccountSaved(data);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        };
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.bindNewPhone(params), observer));
    }
}
