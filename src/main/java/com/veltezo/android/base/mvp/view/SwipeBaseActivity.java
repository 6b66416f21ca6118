package com.veltezo.android.base.mvp.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * BaseActivity whose window content sits in a SwipeBackLayout, so it can be swiped away from an
 * edge (the left one unless the subclass picks another).
 */
public abstract class SwipeBaseActivity<P extends BasePresenter, M extends Model> extends BaseActivity<P, M> {
    private SwipeBackLayout swipeBackLayout;

    /**
     * The layout around this activity's content. It is made on first use, which may be from
     * initData, since the content view is set by then.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(this);
            swipeBackLayout.attachToActivity(this);
        }
        return swipeBackLayout;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSwipeBackLayout();
    }
}
