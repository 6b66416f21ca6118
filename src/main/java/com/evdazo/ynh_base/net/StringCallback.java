/*
 * Checks the status fields of a JSON reply and, on success, passes the whole reply text to the
 * callback without mapping it to a type. Unlike BeanCallBack, it does not check errcode and
 * expects a non-null callback.
 */
package com.evdazo.ynh_base.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class StringCallback implements Observer<ResponseBody> {

    private ResponseCallBack<String> responseCallBack;
    private Disposable disposable;

    public StringCallback(ResponseCallBack<String> back) {
        responseCallBack = back;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            String response = responseBody.string();
            JSONObject jsonObject = new JSONObject(response);
            // optInt returns -1 for an absent field, so either field alone can decide the branch.
            // For example, code 0 with returnCode 501 succeeds because that test comes first.
            int code = jsonObject.optInt("code", -1);
            int returnCode = jsonObject.optInt("returnCode", -1);
            if (code == 0 || returnCode == 0) {
                responseCallBack.onSucceed(response);
            } else if (code == 205 || returnCode == 205) {
                // 205不做处理

            } else if (code == 501 || returnCode == 501) {
                responseCallBack.onShortTokenFail();

            } else if (code == 502 || returnCode == 502) {
                responseCallBack.onLongTokenFail();
            } else if (code == 500 || returnCode == 500) {
                // Here message is passed even when it is empty, while other codes fall back to
                // returnMessage and then to a fixed text.
                responseCallBack.onFailure(jsonObject.optString("message"));
            } else {
                if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                    responseCallBack.onFailure(jsonObject.optString("message"));
                } else if (!TextUtils.isEmpty(jsonObject.optString("returnMessage"))) {
                    responseCallBack.onFailure(jsonObject.optString("returnMessage"));
                } else {
                    responseCallBack.onFailure("网络请求错误");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers both a failed read and a reply that is not a JSON object.
            responseCallBack.onFailure(e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!NetworkUtils.isConnected()) {
            responseCallBack.onFailure("请先检查网络！");
        } else {
            responseCallBack.onFailure(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        // Uses the disposable stored in onSubscribe, which must therefore have run first.
        disposable.dispose();
        responseCallBack.onFinished();
    }
}
