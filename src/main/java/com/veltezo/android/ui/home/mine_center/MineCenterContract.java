/*
 * Declares the contract for the mine center screen: the presenter's loadData is the single entry
 * point. The model supplies three network observables, each wrapped in BaseHttpResponse. The view
 * receives the results through showUserInfo and showVipIcons.
 */
package com.veltezo.android.ui.home.mine_center;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ConfigQueryRulesBean;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

import io.reactivex.Observable;

import java.util.List;

public interface MineCenterContract {

    interface MineCenterView extends MvpView {
        void showUserInfo(UserInfoBean userInfo);

        /**
         * vipTotalAmount arrives already formatted as a string, so implementations display it as
         * given.
         */
        void showVipIcons(List<VipIconModel> vipIcons, int vipCount, String vipTotalAmount);
    }

    abstract class MineCenterPresenter extends BasePresenter<MineCenterView, MineCenterModel> {
        public abstract void loadData();
    }

    interface MineCenterModel extends Model {
        /**
         * 获取用户信息
         *
         * @return UserInfoBean
         */
        Observable<BaseHttpResponse<UserInfoBean>> getUserInfo();

        /**
         * 获取三方vip实体
         */
        Observable<BaseHttpResponse<WueryAllShowThirdVipInfoBean>> getThirdVipInfo();

        /**
         * 获取配置信息
         */
        Observable<BaseHttpResponse<ConfigQueryRulesBean>> getConfigRules();

    }
}
