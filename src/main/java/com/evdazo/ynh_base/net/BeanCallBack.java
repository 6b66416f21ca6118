/*
 * Turns one raw response body into a typed result. It reads the body, parses the status envelope
 * into BaseResponseData and routes the outcome to a ResponseCallBack by status code. On success,
 * the data string is parsed into the entity type taken from the callback's generic interface, or
 * passed on unchanged when that type is String. onNext drives the whole exchange itself, calling
 * onError and onComplete directly, and the finished flag keeps onFinished to a single call.
 */
package com.evdazo.ynh_base.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.evdazo.ynh_base.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class BeanCallBack<T> implements Observer<ResponseBody> {

    private ResponseCallBack<T> responseCallBack;
    private Type type;
    private boolean finished;

    public BeanCallBack() {

    }

    /**
     * The target type is the first entry Utils.MethodHandler returns for the callback's generic
     * interfaces. If there is none, the failure is reported at once and responseCallBack stays
     * null, so every later event of this observer does nothing.
     */
    public BeanCallBack(ResponseCallBack<T> response) {
        Type[] parameterizedTypes = response.getClass().getGenericInterfaces();
        if (Utils.MethodHandler(parameterizedTypes) != null && Utils.MethodHandler(parameterizedTypes).size() != 0) {
            type = (Type) Utils.MethodHandler(parameterizedTypes).get(0);//得到entity的type类型
        } else {
            response.onFailure("获取实体类型失败");
            return;
        }
        responseCallBack = response;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            String jsonData = responseBody.string();
            if (TextUtils.isEmpty(jsonData)) {
                onError(new RuntimeException("服务器返回的数据格式异常"));
                onComplete();
                return;
            }
            BaseResponseData responseData = Utils.parseObject(jsonData, BaseResponseData.class);
            if (responseData != null) {
                // Any one of the three fields showing success is enough, and this test comes
                // first. For example, code 0 with returnCode 501 still counts as success, while
                // code -1 with returnCode 501 reaches onShortTokenFail.
                if (responseData.code == 0 || responseData.returnCode == 0 || responseData.errcode == 200) {
                        String json = responseData.data;
                        Type[] parameterizedTypes = new String().getClass().getGenericInterfaces();
                        if (type == Utils.MethodHandler(parameterizedTypes).get(0)) {//String类型直接返回data
                            if (responseCallBack != null) {
                                responseCallBack.onSucceed((T) json);
                            }
                        } else if (responseCallBack != null) {
                            responseCallBack.onSucceed(Utils.parseObject(responseData.data, type));
                        }

                } else if (responseData.code == 205 || responseData.returnCode == 205) {
                    // 205不做处理

                } else if (responseData.code == 501 || responseData.returnCode == 501) {
                    if (responseCallBack != null) {
                        responseCallBack.onShortTokenFail();
                    }

                } else if (responseData.code == 502 || responseData.returnCode == 502) {
                    if (responseCallBack != null) {
                        responseCallBack.onLongTokenFail();
                    }
                } else if (responseData.code == 500 || responseData.returnCode == 500) {
                    if (responseCallBack != null && !TextUtils.isEmpty(responseData.message)) {
                        responseCallBack.onFailure(responseData.message);
                    } else if (responseCallBack != null) {
                        responseCallBack.onFailure(responseData.returnMessage);
                    }
                } else if (responseCallBack != null) {
                    responseCallBack.onFailure("网络请求错误");
                }
                // Runs after every status branch, including 205, so onFinished fires even when no
                // other callback did. The later onComplete from the stream is then ignored because
                // of the finished flag.
                onComplete();
            } else {
                onError(new RuntimeException("服务器返回的数据格式异常"));
                onComplete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            onError(e);
            onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Being offline replaces the exception message with a fixed network hint.
        if (!NetworkUtils.isConnected() && responseCallBack != null) {
            responseCallBack.onFailure("请先检查网络！");
            return;
        }
        if (responseCallBack != null) {
            responseCallBack.onFailure(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (responseCallBack != null && !finished) {
            finished = true;
            responseCallBack.onFinished();
        }
    }
}
