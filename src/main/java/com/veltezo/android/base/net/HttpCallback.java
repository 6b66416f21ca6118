package com.veltezo.android.base.net;

/**
 * BaseHttpObserver implements both error callbacks; subclasses still supply onSuccess and onStart.
 */
public interface HttpCallback<T> {

    /**
     * 网络请求成功的回调
     *
     * @param response 响应数据
     */
    void onSuccess(T response);

    /**
     * 异常错误信息处理
     * 网络请求失败、服务器内部逻辑处理异常等等，均会回调到这个方法中
     *
     * @param e 异常
     */
    void onError(Throwable e);

    /**
     * 业务错误信息
     * 根据服务器与客户端约定的code不同，错误回调中会有不同的提示信息，
     *
     * @param errorBean 错误信息
     */
    void onBusinessError(ErrorBean errorBean);

    /**
     * 开始请求之前做的操作，诚如网络请求，这里可以开启一个加载框中转处理
     */
    void onStart();

}
