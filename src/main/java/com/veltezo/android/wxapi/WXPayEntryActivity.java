/*
 * Handles WeChat's pay responses in the same way: it creates a handle with the build's app id,
 * lets it read the launching intent, and finishes at once. Each pay response is broadcast with its
 * error code, whatever the outcome. Only a success posts the finish event and routes to the
 * success screen, and every other code routes to the failure screen.
 */
package com.veltezo.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltezo.android.BuildConfig;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.common.ExtraKeys;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页：微信把支付结果交给它。结果以广播交给 WXPayReq 的监听；支付成功时发出
 * StatusEvent 118 并打开购买成功页（购买类型取自 BuyVipActivity 支付前发出的粘性 StatusEvent 117），
 * 其余结果打开购买失败页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any non-pay response is ignored, so neither a broadcast nor a navigation happens for it.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // Listeners receive the raw errCode under "errorCode", whether the payment succeeded or
        // not.
        sendBroadcast(new Intent(ExtraKeys.wxPayReq).putExtra("errorCode", resp.errCode));
        // The sticky event is taken off the bus on every outcome, so its buy type cannot carry
        // over to a later payment. The result is null when none was posted.
        StatusEvent buyVipType = EventBus.getDefault().removeStickyEvent(StatusEvent.class);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new StatusEvent("支付成功", StatusEvent.BUY_VIP_FINISH));
            // A sticky event whose message is "2" opens the success screen with buy_vip_type 2.
            // With no sticky event the type is 0.
            ARouter.getInstance().build("/buy_result/BuySuccessActivity")
                    .withInt("buy_vip_type", buyVipType == null ? 0 : Integer.parseInt(buyVipType.getMessage())).navigation();
        } else {
            ARouter.getInstance().build("/buy_result/BuyFailActivity").navigation();
        }
    }
}
