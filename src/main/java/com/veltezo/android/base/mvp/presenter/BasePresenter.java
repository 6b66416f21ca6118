/*
 * Holds the view and model a page passes to attach; attach also starts a fresh DisposableManager,
 * and detach calls disposeAll on it and clears the view, while the model stays set.
 */
package com.veltezo.android.base.mvp.presenter;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.net.DisposableManager;

/**
 * Presenter 基类：持有 View 与 Model，页面销毁时取消全部请求。
 */
public abstract class BasePresenter<V, M extends Model> {
    protected V view;
    protected M model;
    protected DisposableManager rxManager = new DisposableManager();

    public void attach(V view, M model) {
        this.view = view;
        this.model = model;
        rxManager = new DisposableManager();
    }

    public void detach() {
        rxManager.disposeAll();
        view = null;
    }
}
