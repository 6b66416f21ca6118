/*
 * Implements the contract's Model by returning the API service's getHomeRoadSign Observable as the
 * buy result, without subscribing to it itself.
 */
package com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;

import io.reactivex.Observable;

public class BuyResultModel implements BuyResultContract.Model {

    @Override
    public Observable<BaseHttpResponse<String>> fetchBuyResult() {
        return ApiManager.getInstance().getApiService().getHomeRoadSign();
    }
}
