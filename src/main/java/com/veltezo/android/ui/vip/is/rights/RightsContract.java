/*
 * Contract for the rights screen. The model wraps four server calls: the rights list, a purchase,
 * a purchase-result lookup by order number and the maintenance window. The presenter base loads
 * rights and exchanges one for an account. The view shows the list, opens QQ or phone account
 * dialogs, reports success and shows a maintenance tip.
 */
package com.veltezo.android.ui.vip.is.rights;

import android.content.Context;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.MaintenanceTimeBean;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;
import com.veltezo.android.bean.QueryBuyResultBean;
import com.veltezo.android.bean.ThirdVipBuyBean;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RightsContract {
    interface RightsView extends MvpView {
        void onQqExchange(RightsItem item);

        void onQqExchangeSuccess(RightsItem item,String qqNumber);

        void showTip(String start, String end);

        /**
         * pos is the index that the tab strip and the carousel start on.
         */
        void showRights(List<RightsItem> items, int pos);

        void onPhoneExchange(RightsItem item);

        void onPhoneExchangeSuccess(RightsItem item,String phone);

        /**
         * RightsInterestsActivity answers this by showing a waiting dialog and reloading after a
         * delay.
         */
        void initViews();
    }

    abstract class RightsBasePresenter extends BasePresenter<RightsView, RightsModel> {

        /**
         * account is the QQ number or phone number entered in the view's dialog for item.
         */
        public abstract void exchangeRights(RightsItem item, String account);

        /**
         * This form takes the position id and a Context. The no-argument form is the one the
         * activity calls after its waiting timer ends.
         */
        public abstract void loadRights(String positionId, Context context);

        public abstract void loadRights();
    }

    interface RightsModel extends Model {
        Observable<BaseHttpResponse<List<QueryAllThirdVipInfoBean>>>
        queryThirdVipList();

        Observable<BaseHttpResponse<QueryBuyResultBean>>
        queryBuyResult(String orderNo);

        Observable<BaseHttpResponse<ThirdVipBuyBean>>
        buyThirdVip(Map<String, Object> map);

        Observable<BaseHttpResponse<MaintenanceTimeBean>>
        queryMaintenanceTime();
    }

}
