/*
 * Supplies the agreement list request by returning the API service's queryAgreements observable as
 * is. Subscribing is left to the presenter.
 */
package com.veltezo.android.ui.home.mine_center.agreement;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.AgreementBean;

import io.reactivex.Observable;

import java.util.List;

public class AgreementModel implements AgreementContract.Model {

    @Override
    public Observable<BaseHttpResponse<List<AgreementBean>>> fetchAgreements() {
        return ApiManager.getInstance().getApiService().queryAgreements();
    }
}
