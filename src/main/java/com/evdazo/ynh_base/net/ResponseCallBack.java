/*
 * Receives a request's outcome: result, failure text, token failures, completion.
 */
package com.evdazo.ynh_base.net;

public interface ResponseCallBack<T> {
    void onSucceed(T t);

    void onFailure(String msg);

    void onFinished();

    void onShortTokenFail();

    void onLongTokenFail();
}
