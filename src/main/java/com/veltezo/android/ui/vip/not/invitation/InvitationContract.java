/*
 * Defines the MVP contract for the invitation screen. The view shows two counters and a list of
 * VIP icons, the model exposes the two network calls as Rx observables, and the presenter has one
 * entry point that drives both calls and pushes results into the view.
 */
package com.veltezo.android.ui.vip.not.invitation;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryShareSuccessDataBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

import io.reactivex.Observable;

import java.util.List;

public interface InvitationContract {

    interface InvitationView extends MvpView {

        /**
         * The presenter passes the consume count first and the share count second.
         */
        void showCounts(String consumeNum, String shareNum);

        void showVipIcons(List<VipIconModel> allThirdVipInfoList);
    }

    interface InvitationModel extends Model {

        /**
         * Both methods only return observables; the presenter does the subscribing.
         */
        Observable<BaseHttpResponse<WueryAllShowThirdVipInfoBean>> fetchThirdVipInfo();

        Observable<BaseHttpResponse<QueryShareSuccessDataBean>> queryShareSuccessData();
    }

    abstract class InvitationPresenter extends BasePresenter<InvitationView, InvitationModel> {

        public abstract void fetchThirdVipInfo();

    }

}
