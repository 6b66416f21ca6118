/*
 * Forwards each model call of the contract unchanged to the shared API service from the ApiManager
 * singleton. It adds no caching, threading or error handling of its own. Subscription and
 * scheduling happen in the presenter through ApiManager.subscribe.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.MakeAlipayAuthInfoBean;
import com.veltezo.android.bean.PayOperationPowerBean;
import com.veltezo.android.bean.TransferBean;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WxDataQueryOpenidBean;

import io.reactivex.Observable;

import java.util.Map;

public class WithdrawalModelImpl implements RightsContract.Model {
    @Override // 获取账户信息
    public Observable<BaseHttpResponse<UserInfoBean>> getUserInfo() {
        return ApiManager.getInstance().getApiService().getUserInfo();
    }

    @Override
    public Observable<BaseHttpResponse<String>> verifyCode(String code) {
        // Code verification is served by the cashToErcs endpoint.
        return ApiManager.getInstance().getApiService().cashToErcs(code);
    }

    @Override  // 创建支付宝授权信息
    public Observable<BaseHttpResponse<MakeAlipayAuthInfoBean>> getAlipayAuthInfo() {
        return ApiManager.getInstance().getApiService().makeAlipayAuthInfo();
    }

    @Override  // 查询支付操作权限
    public Observable<BaseHttpResponse<PayOperationPowerBean>> getPayOperationPower() {
        return ApiManager.getInstance().getApiService().getPayOperationPower();
    }

    @Override  // 用微信code置换openId
    public Observable<BaseHttpResponse<WxDataQueryOpenidBean>> queryWechatOpenid(String code) {
        return ApiManager.getInstance().getApiService().queryWeChatOpenid(code);
    }

    @Override  // 提现
    public Observable<BaseHttpResponse<TransferBean>> transfer(Map<String, Object> params) {
        // params is passed through exactly as the presenter builds it, with the keys payType,
        // money, wechatOpenId and alipayUserId.
        return ApiManager.getInstance().getApiService().transferB2c(params);
    }
}
