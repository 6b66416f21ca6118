/*
 * Wires BuyFailActivity's btn_tautology click to onViewClicked through a debouncing listener. The
 * binder keeps both the activity and the button so that unbind can detach the listener later;
 * unbind may run only once.
 */
package com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class BuyFailActivity_ViewBinding implements Unbinder {
    private BuyFailActivity target;

    private View btnTautology;

    @UiThread
    public BuyFailActivity_ViewBinding(BuyFailActivity target) {
        // Uses the window's decor view as the search root, so the button is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyFailActivity_ViewBinding(final BuyFailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_tautology, "method 'onViewClicked'");
        btnTautology = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnTautology.setOnClickListener(null);
        btnTautology = null;
    }
}
