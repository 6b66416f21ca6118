/*
 * Builds a WeChat Pay request from the order fields set on its builder, hands it to the installed
 * WeChat app, then relays the outcome to a listener through an in-app broadcast. sendPayRequest
 * creates the API, checks that WeChat is installed and sends a PayReq. register must be called
 * first so that PayBroadCastReceive is listening. The receiver reads the int errorCode of each
 * matching broadcast and calls the static listener, which setListener replaces for all instances.
 */
package com.veltezo.android.util.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描述： 请求微信接口封装
 */

public class WXPayReq {
    private static final String TAG = "WXPayReq";

    public interface WXPayListener
    {
        void onSuccess(int errorCode);
        void onFailure(int errorCode);
    }

    /**
     * Static, so one listener serves every instance: the receiver has no instance to ask, and each
     * setListener call replaces the previous listener.
     */
    private static WXPayListener listener;

    /**
     * 应用ID
     */
    private String appId;
    /**
     * 商户号
     */
    private String partnerId;
    /**
     * 预支付订单
     */
    private String prepayId;
    /**
     * 扩展字段
     */
    private String packageValue;
    /**
     * 随机串
     */
    private String nonceStr;
    /**
     * 时间戳
     */
    private String timeStamp;
    /**
     * 签名
     */
    private String sign;

    private Context context;

    /**
     * Created anew on each sendPayRequest call.
     */
    IWXAPI api;

    public static class Builder
    {
        private Context context;
        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Starts at the standard package value, so callers may skip setPackageValue.
         */
        private String packageValue = "Sign=WXPay";
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public Builder setContext(Context context)
        {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId)
        {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId)
        {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId)
        {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue)
        {
            this.packageValue = packageValue;
            return this;
        }

        public Builder setNonceStr(String nonceStr)
        {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp)
        {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign)
        {
            this.sign = sign;
            return this;
        }

        public WXPayReq build()
        {
            WXPayReq wxPayReq = new WXPayReq();
            wxPayReq.context = this.context;
            wxPayReq.appId = this.appId;
            wxPayReq.partnerId = this.partnerId;
            wxPayReq.prepayId = this.prepayId;
            wxPayReq.packageValue = this.packageValue;
            wxPayReq.nonceStr = this.nonceStr;
            wxPayReq.timeStamp = this.timeStamp;
            wxPayReq.sign = this.sign;
            return wxPayReq;
        }
    }

    public void sendPayRequest()
    {
        // Uses the application context rather than the context passed to the builder.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(),null);
        // Registers with this fixed literal id, while the request below carries the builder's
        // appId.
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        if(api.isWXAppInstalled())
        {
            PayReq request = new PayReq();
            request.appId = this.appId;
            request.partnerId = this.partnerId;
            request.prepayId = this.prepayId;
            // Falls back to the default again in case setPackageValue(null) was called.
            request.packageValue = this.packageValue==null?"Sign=WXPay":this.packageValue;
            request.nonceStr = this.nonceStr;
            request.timeStamp = this.timeStamp;
            request.sign = this.sign;
            api.sendReq(request);
        }
        else
        {
            // Without WeChat no request is sent and the listener is never called.
            ToastUtils.showShort("未安装微信");
        }
    }

    /**
     * 支付成功和失败的回调
     *
     */
    public WXPayReq setListener(WXPayListener listener) {
        WXPayReq.listener = listener;
        return this;
    }

    private static PayBroadCastReceive receiver;

    public static void register(Context context)
    {
        // unregister removes the receiver held in this field, which is the one from the latest
        // register call.
        receiver = new PayBroadCastReceive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jht.yj.android.util.pay.wxpay.WXPayReq");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it, so the matching
        // broadcast must come from within this app.
        context.getApplicationContext().registerReceiver(receiver, filter,
                Context.RECEIVER_NOT_EXPORTED);
    }

    public static void unregister(Context context)
    {
        // Does nothing if register was never called; the field is not cleared afterwards.
        if(receiver!=null)
        {
            context.getApplicationContext().unregisterReceiver(receiver);
        }
    }

    public static class PayBroadCastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.jht.yj.android.util.pay.wxpay.WXPayReq".equals(intent.getAction()))
            {
                // A missing extra reads as -1 and counts as failure; only exactly 0 counts as
                // success, so for example -2 goes to onFailure.
                int errorCode = intent.getIntExtra("errorCode", -1);
                if(errorCode == 0)
                {
                    if(listener != null)
                    {
                        listener.onSuccess(errorCode);
                    }
                }
                else
                {
                    if(listener != null)
                    {
                        listener.onFailure(errorCode);
                    }
                }
            }
        }
    }
}
