/*
 * Runs Alipay payment and authorization off the caller's thread and turns the SDK's result maps
 * into callback calls. startPayTask and auth each start a thread that makes the blocking SDK call
 * with orderInfo's info string. That thread then posts the result map to handler, tagged
 * SDK_PAY_FLAG or SDK_AUTH_FLAG. The handler picks success, pending or failure from resultStatus,
 * and a callback left null drops the result.
 */
package com.veltezo.android.util.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 描述：支付宝支付及授权
 */
public class Alipay {

    public interface PayCallback
    {
        void onSuccess(String result);
        void onFailure(String result);
        void onPending(String result);
    }

    public interface AuthCallback
    {
        void onSuccess(PayResult AuthResult);
        void onFailure(PayResult AuthResult);
    }

    /**
     * Holds the activity the SDK tasks run against and the order whose info string is sent; build
     * copies both into a new Alipay.
     */
    public static class Builder {
        private Activity activity;
        private PayManager.OrderInfo orderInfo;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setOrderInfo(PayManager.OrderInfo orderInfo)
        {
            this.orderInfo = orderInfo;
            return this;
        }

        public Alipay build(){
            Alipay alipay = new Alipay();
            alipay.orderInfo = this.orderInfo;
            alipay.activity = this.activity;
            return alipay;
        }
    }

    @SuppressLint("HandlerLeak")
    public Alipay() {
    }

    /**
     * Message.what codes that tell handler whether msg.obj holds a payment result or an
     * authorization result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private PayManager.OrderInfo orderInfo;
    private Activity activity;
    private PayCallback payCallback;
    private AuthCallback authCallback;

    //设置回调
    private Handler handler = new Handler(){

        // Runs on the looper of the thread that created this Alipay, because the handler is built
        // with the no-argument constructor; the SDK threads only post here, so callbacks never run
        // on them.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    String resultInfo = result.get("resultInfo");
                    String memo = result.get("memo");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if(payCallback != null)
                        {
                            payCallback.onSuccess(resultInfo);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果正在等待确定。
                        // 订单支付正在确认中
                        if(payCallback != null)
                        {
                            payCallback.onPending(resultInfo);
                        }
                    } else if(TextUtils.equals(resultStatus, "4000")) {
                        // 该笔订单支付失败
                        if(payCallback != null)
                        {
                            // Only this branch hands memo to the callback; the others pass
                            // resultInfo.
                            payCallback.onFailure(memo);
                        }
                    }
                    else{
                        // 该笔订单可能因为其他原因导致支付失败
                        if(payCallback != null)
                        {
                            payCallback.onFailure(resultInfo);
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult authResult = new PayResult(((Map<String, String>) msg.obj), true);
                    // Success needs both status 9000 and result code 200; status 9000 with any
                    // other code still goes to onFailure.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        if(authCallback != null)
                        {
                            authCallback.onSuccess(authResult);
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if(authCallback != null)
                        {
                            authCallback.onFailure(authResult);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付  orderInfo 订单信息
     *
     */
    public void pay(PayManager.OrderInfo orderInfo) {
        // Replaces any order set by the builder, so this order's info is what startPayTask sends.
        this.orderInfo = orderInfo;
        startPayTask();
    }

    /**
     * 支付宝授权
     */
    public void auth() {

        // Read on the calling thread before the worker starts; orderInfo must already be set
        // through the builder or pay, or this throws.
        final String info = orderInfo.getInfo();

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // A fresh thread per call keeps the blocking authV2 call off the caller's thread; the
        // result comes back only through handler.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public void startPayTask() {
        // Uses orderInfo as last set by the builder or pay; when called directly, as PayManager
        // does, the builder must have set it.
        final String info = orderInfo.getInfo();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(info, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Returns this so callbacks can be chained after build(); the callback set last receives every
     * later result, including results of requests started earlier.
     */
    public Alipay setAuthCallback(AuthCallback authCallback) {
        this.authCallback = authCallback;
        return this;
    }

    public Alipay setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
        return this;
    }
}
