/*
 * Forwards the nickname request to the API service's modifyUser call, passing the presenter's
 * parameter map unchanged and returning its response observable.
 */
package com.veltezo.android.ui.home.mine_center.change_nickname;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;

import io.reactivex.Observable;

import java.util.Map;

public class ChangeNickNameModelImpl implements ChangeNickNameContract.ChangeNickNameModel {
    @Override
    public Observable<BaseHttpResponse<String>> changeNickName(Map<String, Object> params) {
        return ApiManager.getInstance().getApiService().modifyUser(params);
    }
}
