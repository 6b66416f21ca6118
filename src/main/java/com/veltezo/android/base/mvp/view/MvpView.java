package com.veltezo.android.base.mvp.view;

/**
 * BaseMvpFragment attaches a presenter only when its subclass also implements this interface.
 */
public interface MvpView {
    /**
     * 显示Loading
     */
    void showLoading();

    /**
     * 隐藏Loading
     */
    void hideLoading();

    /**
     * 显示错误信息
     *
     * @param errorMsg 错误信息
     */
    void showError(String errorMsg);

    /**
     * 跳转登录页面
     */
    void onUnauthorized();
}
