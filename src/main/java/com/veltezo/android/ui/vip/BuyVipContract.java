/*
 * Defines the MVP contract for the VIP purchase screen. The view receives the button text, the
 * rights list, icons with a total price, and pay info. The presenter exposes loading and paying,
 * and the model returns one RxJava Observable per server request, each wrapped in
 * BaseHttpResponse.
 */
package com.veltezo.android.ui.vip;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.PayInfoBean;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface BuyVipContract {

    interface BuyVipView extends MvpView {
        void showRightsList(List<RightsItem> items);

        void showPriceAndIcons(List<VipIconModel> icons, BigDecimal totalAmount);

        void showVipText(VipTextBean vipText);

        /**
         * payType is the value the view passed to pay; it comes back with the server's pay info so
         * the view can choose the payment channel.
         */
        void onPayInfo(String payType, PayInfoBean info);
    }

    abstract class BuyVipPresenter extends BasePresenter<BuyVipView, BuyVipModel> {

        public abstract void loadData();

        public abstract void pay(String payType);

    }


    interface BuyVipModel extends Model {
        Observable<BaseHttpResponse<List<QueryAllThirdVipInfoBean>>> getVipTotalInfo();

        Observable<BaseHttpResponse<PayInfoBean>> createPayInfo(Map<String,Object> params);

        Observable<BaseHttpResponse<VipTextBean>> getVipText();

        Observable<BaseHttpResponse<WueryAllShowThirdVipInfoBean>> getShowThirdVipInfo();

    }
}
