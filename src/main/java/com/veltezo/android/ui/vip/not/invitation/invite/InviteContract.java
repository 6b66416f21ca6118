/*
 * Declares the benefit-exchange contract. The model covers four requests: the remaining count, the
 * purchase with a parameter map, the maintenance window, and the purchase result by product code.
 * The view receives the list, the dialogs for each account type, the count text and the outcome
 * dialogs. initViews is the hook that starts the wait before the result check. The presenter's
 * checkBuyResult depends on state that a successful payWithAccount sets.
 */
package com.veltezo.android.ui.vip.not.invitation.invite;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.MaintenanceTimeBean;
import com.veltezo.android.bean.QueryBuyResultBean;
import com.veltezo.android.bean.QueryShareSuccessDataBean;
import com.veltezo.android.bean.ThirdVipBuyBean;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface InviteContract {
    interface InviteView extends MvpView {
        //展示vip图标
        void showVipIcons(List<VipIconModel> vipIcons);

        void showQqExchange(VipIconModel icon);

        void showPhoneExchange(VipIconModel icon);

        void showInviteNumber(String number);

        void showQqAccountDialog(String account);

        void showPhoneAccountDialog(String account);

        void showExchangeResult(String starTime, String endTime);

        void initViews();
    }

    interface InviteModel extends Model {
        Observable<BaseHttpResponse<QueryShareSuccessDataBean>> getShareSuccessData();

        /**
         * InvitePresenterImpl fills this map with the keys productCode and accountNumber.
         */
        Observable<BaseHttpResponse<ThirdVipBuyBean>> buyThirdVip(Map<String, Object> paramMap);

        Observable<BaseHttpResponse<MaintenanceTimeBean>> getMaintenanceTime();

        Observable<BaseHttpResponse<QueryBuyResultBean>> getBuyResult(String productCode);
    }

    abstract class InvitePresenter extends BasePresenter<InviteView, InviteModel> {
        public abstract void payWithAccount(VipIconModel vipIcon, String account);

        public abstract void loadConsumeCount();

        public abstract void checkBuyResult();
    }
}
