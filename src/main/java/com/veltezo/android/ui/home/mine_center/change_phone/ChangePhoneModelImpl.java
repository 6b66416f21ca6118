/*
 * Maps each phone-change request onto the API service: sending a code and verifying the old number
 * go to endpoints of the same names, and binding goes to changeMobile. Each call passes the
 * presenter's map unchanged and returns its observable.
 */
package com.veltezo.android.ui.home.mine_center.change_phone;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ChangePhoneBean;

import io.reactivex.Observable;

import java.util.Map;

public class ChangePhoneModelImpl implements ChangePhoneContract.ChangePhoneModel {
    @Override
    public Observable<BaseHttpResponse<String>> sendSmsCode(Map<String, Object> params) {
        return ApiManager.getInstance().getApiService().sendSmsCode(params);
    }

    @Override
    public Observable<BaseHttpResponse<String>> verifyOldPhone(Map<String, Object> params) {
        return ApiManager.getInstance().getApiService().verifyOldPhone(params);
    }

    @Override
    public Observable<BaseHttpResponse<ChangePhoneBean>> bindNewPhone(Map<String, Object> params) {
        return ApiManager.getInstance().getApiService().changeMobile(params);
    }
}
