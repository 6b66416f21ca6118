/*
 * Declares the three roles for the VIP screen. The view receives voucher text, user info and the
 * VIP list; the presenter exposes loadUserInfo; and the model returns RxJava Observables for the
 * user-info and getThirdVipInfo requests.
 */
package com.veltezo.android.ui.vip.is;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.GetAccountHoldThirdVipInfoModel;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.ui.vip.is.model.VipItem;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

public interface VipContract {
    interface VipView extends MvpView {
        /**
         * 显示会员详情
         */
        void showVipList(List<VipItem> rsp,BigDecimal toSaveAmount);

        void showUserInfo(UserInfoBean rsp);

        /**
         * yes and no are shown as given; an empty value hides the matching pair of views in
         * VipActivity.
         */
        void showVoucher(String yes, String no);
    }

    abstract class VipPresenter extends BasePresenter<VipView, VipModel> {

        public abstract void loadUserInfo();
    }

    interface VipModel extends Model {
        Observable<BaseHttpResponse<GetAccountHoldThirdVipInfoModel>> getThirdVipInfo();

        Observable<BaseHttpResponse<UserInfoBean>> getUserInfo();
    }
}
