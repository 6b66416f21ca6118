package com.evdazo.ynh_base.mvp.view;

/**
 * What every old-generation presenter may ask of its view.
 */
public interface IBaseView {
    void showLoading();

    void hideLoading();

    /** The long token (code 502) has expired: the user must sign in again. */
    void onLongToken();

    void ToastErrorMessage(String msg);
}
