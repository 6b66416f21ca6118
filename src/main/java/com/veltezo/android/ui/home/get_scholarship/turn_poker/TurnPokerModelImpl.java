/*
 * Implements the turn-poker model by passing each call straight to the API service held by the
 * ApiManager singleton. Each observable is returned as is, and the presenter does the subscribing.
 */
package com.veltezo.android.ui.home.get_scholarship.turn_poker;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.TurnPokerBean;
import com.veltezo.android.bean.WeChatShareInfoBean;

import io.reactivex.Observable;

public class TurnPokerModelImpl implements TurnPokerContract.TurnPokerModel {
    @Override
    public Observable<BaseHttpResponse<Integer>> turnPoker(String pokerType) {
        // turnPoker maps to the service's getDrawCount call and passes pokerType through
        // unchanged.
        return ApiManager.getInstance().getApiService().getDrawCount(pokerType);
    }

    @Override
    public Observable<BaseHttpResponse<TurnPokerBean>> getPokerInfo() {
        return ApiManager.getInstance().getApiService().goLuckDrawOperation();
    }

    @Override
    public Observable<BaseHttpResponse<WeChatShareInfoBean>> getShareInfo(String pokerType) {
        return ApiManager.getInstance().getApiService().getShareInfo(pokerType);
    }
}
