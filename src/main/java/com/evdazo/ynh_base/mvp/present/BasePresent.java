package com.evdazo.ynh_base.mvp.present;

import com.evdazo.ynh_base.mvp.view.IBaseView;
import com.evdazo.ynh_base.net.HttpManager;

/**
 * Presenter of the old generation: holds its view and the HttpManager it calls the server with.
 */
public class BasePresent<V extends IBaseView> {
    protected V mView;
    protected HttpManager httpManager = new HttpManager();

    public BasePresent(V view) {
        mView = view;
    }
}
