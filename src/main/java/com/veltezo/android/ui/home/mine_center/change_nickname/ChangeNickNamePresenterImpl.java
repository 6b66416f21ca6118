/*
 * Builds and sends the profile update: shows loading, starts from the shared account parameters,
 * adds the fields, subscribes through ApiManager and hands the subscription to rxManager. A
 * successful response is passed to the view's onSubmitSuccess.
 */
package com.veltezo.android.ui.home.mine_center.change_nickname;

import android.text.TextUtils;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.common.AccountParams;

import java.util.Map;

public class ChangeNickNamePresenterImpl extends ChangeNickNameContract.ChangeNickNamePresenter {
    @Override
    public void changeNickName(String headImage, String imageModel, String nickName) {
        view.showLoading();
        Map<String, Object> accountParams = AccountParams.buildAccountParams();
        // Image fields are optional and added only when non-empty, so a nickname-only call sends
        // just nickName plus the account fields.
        if (!TextUtils.isEmpty(headImage)) {
            accountParams.put("headImage", headImage);
        }
        if (!TextUtils.isEmpty(imageModel)) {
            accountParams.put("imageModel", imageModel);
        }
        accountParams.put("nickName", nickName);
        BaseHttpObserver<String> disposableObserver = new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String result) {
                view.onSubmitSuccess(result);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        };
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.changeNickName(accountParams), disposableObserver));
    }
}
