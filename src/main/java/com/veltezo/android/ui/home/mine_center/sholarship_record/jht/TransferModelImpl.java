/*
 * Supplies the transfer screen's two network calls from ApiManager's API service. One fetches the
 * user info that holds the balance; the other sends the scholarship transfer request with the
 * amount string the activity builds.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.jht;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.UserInfoBean;

import io.reactivex.Observable;

public class TransferModelImpl implements TransferContract.TransferModel{
    @Override
    public Observable<BaseHttpResponse<UserInfoBean>> fetchUserInfo() {
        return ApiManager.getInstance().getApiService().getUserInfo();
    }

    @Override
    public Observable<BaseHttpResponse<String>> requestTransfer(String amount) {
        // amount is passed through as received; IntoJHTActivity sends it already in hundredths.
        return ApiManager.getInstance().getApiService().migrateScholarshipAmount(amount);
    }
}
