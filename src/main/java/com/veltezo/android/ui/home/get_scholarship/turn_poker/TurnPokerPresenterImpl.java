/*
 * Drives the turn-poker screen. Each action shows the view's loading state, subscribes to the
 * matching model observable through ApiManager, passes a successful result to the view and hides
 * loading in onFinish. Every subscription's Disposable is added to rxManager. The view and model
 * fields come from BasePresenter and must be attached before any action is called.
 */
package com.veltezo.android.ui.home.get_scholarship.turn_poker;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.TurnPokerBean;
import com.veltezo.android.bean.WeChatShareInfoBean;

public class TurnPokerPresenterImpl extends TurnPokerContract.TurnPokerPresenter {
    @Override
    public void turnPoker(String pokerType) {
        view.showLoading();
        // hideLoading sits in onFinish rather than onSuccess, and BaseHttpObserver receives the
        // view as well.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.turnPoker(pokerType), new BaseHttpObserver<Integer>(view) {
            @Override
            public void onSuccess(Integer turnResult) {
                TurnPokerPresenterImpl.this.view.showTurnResult(turnResult);
            }

            @Override
            public void onFinish() {
                TurnPokerPresenterImpl.this.view.hideLoading();
            }
        }));
    }

    @Override
    public void loadPokerInfo() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getPokerInfo(), new BaseHttpObserver<TurnPokerBean>(view) {
            @Override
            public void onSuccess(TurnPokerBean pokerInfoBean) {
                TurnPokerPresenterImpl.this.view.showPokerInfo(pokerInfoBean);
            }

            @Override
            public void onFinish() {
                TurnPokerPresenterImpl.this.view.hideLoading();
            }
        }));
    }

    @Override
    public void shareWeChat(String pokerType) {
        // shareWeChat first starts a turnPoker request with type "1" and then a separate
        // share-info request. Each request shows and hides loading on its own, and their results
        // reach the view independently.
        turnPoker("1");
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getShareInfo(pokerType), new BaseHttpObserver<WeChatShareInfoBean>(view) {
            @Override
            public void onSuccess(WeChatShareInfoBean shareInfoBean) {
                TurnPokerPresenterImpl.this.view.showShareInfo(shareInfoBean);
            }

            @Override
            public void onFinish() {
                TurnPokerPresenterImpl.this.view.hideLoading();
            }
        }));
    }

}
