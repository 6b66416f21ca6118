/*
 * Forwards both model calls to the API service from the ApiManager singleton. Each observable goes
 * back to the presenter without being subscribed here.
 */
package com.veltezo.android.ui.login.registered;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;

import io.reactivex.Observable;

import java.util.Map;

public class RegisteredModelImpl implements RegisteredContract.RegisteredModel {
    @Override
    public Observable<BaseHttpResponse<String>> bindWeChat(String code) {
        // The argument goes through unchanged as the request's only parameter.
        return ApiManager.getInstance().getApiService().migrateScholarshipAmount(code);
    }

    @Override
    public Observable<BaseHttpResponse<String>> requestExtraction(Map<String, Object> map) {
        // The map is sent exactly as the presenter built it.
        return ApiManager.getInstance().getApiService().cashWithdrawalScholarship(map);
    }
}
