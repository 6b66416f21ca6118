/*
 * Shared error handling for HTTP callbacks that reports failures to an optional MvpView. Thrown
 * errors are converted by RetrofitException and routed like business errors: code 501 asks the
 * view to go to login, anything else shows the message.
 */
package com.veltezo.android.base.net;

import android.util.Log;

import com.veltezo.android.base.mvp.view.MvpView;

/**
 * 观察者基本、通用错误请求处理；
 * 异常错误处理
 * 网络错误处理
 */
public abstract class BaseHttpObserver<T> implements HttpCallback<T> {

    /**
     * May be null; every callback then skips view updates.
     */
    private MvpView view;

    protected BaseHttpObserver(MvpView view) {
        this.view = view;
    }


    /**
     * 解析请求过程中出现的异常，如网络错误、数据解析错误等；
     * 错误码为501时跳转登录，否则提示错误信息，最后隐藏Loading
     *
     * @param e 异常
     */
    @Override
    public void onError(Throwable e) {
        RetrofitException.ResponseThrowable ex = RetrofitException.handleException(e);
        Log.e("TAG", "e.code=" + ex.code + ex.message);
        ErrorBean errorBean = new ErrorBean();
        errorBean.setMsg(ex.message);
        // Code becomes a string to fit ErrorBean; getMsg turns a null message into an empty
        // string.
        errorBean.setCode(ex.code + "");
        if (view != null) {
            if (ex.code == 501) {
                view.onUnauthorized();
            } else {
                view.showError(errorBean.getMsg());
            }
            // Only this thrown-error path hides loading; onBusinessError leaves loading as it is.
            view.hideLoading();
        }

    }

    /**
     * 业务错误处理：错误码为"501"时跳转登录，否则提示服务端返回的错误信息
     */
    @Override
    public void onBusinessError(ErrorBean errorBean) {
        if (view != null) {
            if ("501".equals(errorBean.getCode())) {
                view.onUnauthorized();
            } else {
                view.showError(errorBean.getMsg());
            }
            Log.e("TAG", "onBusinessError msg=" + errorBean.getMsg());
        }

    }

    @Override
    public void onStart() {
    }

    /**
     * 请求结束（成功或失败之后）时回调
     */
    public void onFinish() {
    }

    /**
     * 请求结束（成功或失败之后）时回调
     */
    public void onComplete() {
    }
}
