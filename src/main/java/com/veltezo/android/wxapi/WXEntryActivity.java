/*
 * Creates a WeChat API handle with the build's app id and lets it read the launching intent,
 * passing any request or response it carries to this activity's handler methods. The activity then
 * finishes at once.
 */
package com.veltezo.android.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.veltezo.android.BuildConfig;
import com.veltezo.android.bean.StatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：微信把结果交给它。友盟分享/授权发出的请求交回友盟；
 * 应用自己的授权成功时以 StatusEvent 102 发出授权码。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID).handleIntent(getIntent(), this);
        // Finishing right after handleIntent leaves no screen of this activity on display.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses that Umeng recognises as its own end here, so its share and auth results never
        // post the login event.
        if (UMShareAPI.get(this).handleWXResponse(resp)) {
            return;
        }
        // Only a successful auth response posts the code. A cancelled or denied auth, or any other
        // response type, is dropped. The cast holds because the type was checked first.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new StatusEvent(((SendAuth.Resp) resp).code, StatusEvent.WECHAT_LOGIN_SUCCESS));
        }
    }
}
