/*
 * Defines the MVP contract for the withdrawal screen. The view shows the balance, payout methods
 * and authorization pages. The model exposes one network Observable per backend call. The
 * presenter turns user actions into model calls and reports each result back only through View2
 * methods.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal;

import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.MakeAlipayAuthInfoBean;
import com.veltezo.android.bean.PayOperationPowerBean;
import com.veltezo.android.bean.TransferBean;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WxDataQueryOpenidBean;
import com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.bean.WithdrawalItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RightsContract {

    interface View2 extends MvpView {
        void initViews();

        void showPayMethods(List<WithdrawalItem> list);

        // 显示微信授权页面
        void showWechatAuthPage();

        // 显示支付宝授权页面
        void showAlipayAuthPage(String payInfo);

        void onVerifyCodeSuccess();

        /**
         * amount is the display text of the balance, and cashAmount is the same balance as a
         * number.
         */
        void showAmount(String amount, double cashAmount);
    }

    interface Model extends com.veltezo.android.base.mvp.model.Model {

        // 获取账户信息
        Observable<BaseHttpResponse<UserInfoBean>> getUserInfo();

        /**
         * Submits a verification code; the response body is a plain string.
         */
        Observable<BaseHttpResponse<String>> verifyCode(String code);

        // 创建支付宝授权信息
        Observable<BaseHttpResponse<MakeAlipayAuthInfoBean>> getAlipayAuthInfo();

        // 查询支付操作权限
        Observable<BaseHttpResponse<PayOperationPowerBean>> getPayOperationPower();

        // 用微信code置换openId
        Observable<BaseHttpResponse<WxDataQueryOpenidBean>> queryWechatOpenid(String code);

        // 提现
        Observable<BaseHttpResponse<TransferBean>> transfer(Map<String, Object> params);
    }


    abstract class Presenter extends BasePresenter<View2, Model> {

        // 加载余额
        public abstract void loadAmount();

        // 加载支付方式
        public abstract void loadPayMethods();

        public abstract void verifyCode(String code);

        // 授权
        public abstract void authorize(int iconRes, String money);

        // 绑定微信
        public abstract void bindWechat(String code);

        // 提现
        public abstract void transfer(String payType, String openId);
    }


}
