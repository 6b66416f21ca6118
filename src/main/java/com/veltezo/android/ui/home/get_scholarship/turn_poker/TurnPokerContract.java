/*
 * Sets out the MVP contract for the turn-poker screen. The model returns RxJava observables that
 * wrap a BaseHttpResponse for a turn result, for poker info and for share info. The view receives
 * each unwrapped result, and the abstract presenter, typed to that view and model, offers one
 * action per request.
 */
package com.veltezo.android.ui.home.get_scholarship.turn_poker;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.TurnPokerBean;
import com.veltezo.android.bean.WeChatShareInfoBean;

import io.reactivex.Observable;

public interface TurnPokerContract {

    interface TurnPokerModel extends Model {
        /**
         * The Integer payload here is the value later passed to showTurnResult.
         */
        Observable<BaseHttpResponse<Integer>> turnPoker(String pokerType);

        Observable<BaseHttpResponse<TurnPokerBean>> getPokerInfo();

        Observable<BaseHttpResponse<WeChatShareInfoBean>> getShareInfo(String pokerType);
    }

    interface TurnPokerView extends MvpView {
        void showTurnResult(Integer turnResult);

        void showPokerInfo(TurnPokerBean pokerInfoBean);

        void showShareInfo(WeChatShareInfoBean shareInfoBean);
    }

    abstract class TurnPokerPresenter extends BasePresenter<TurnPokerView, TurnPokerModel> {
        public abstract void turnPoker(String pokerType);

        public abstract void loadPokerInfo();

        public abstract void shareWeChat(String pokerType);
    }
}
