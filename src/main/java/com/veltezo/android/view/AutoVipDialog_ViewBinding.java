/*
 * Connects the dialog's close icon and share button to onViewClicked through ButterKnife, and
 * removes those click listeners on unbind. The views are kept in fields only so that unbind can
 * reach them again.
 */
package com.veltezo.android.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class AutoVipDialog_ViewBinding implements Unbinder {
    private AutoVipDialog target;
    private View deleteView;
    private View shareView;

    @UiThread
    public AutoVipDialog_ViewBinding(AutoVipDialog target) {
        // Uses the window's decor view, so the window must exist, as it does once the dialog's
        // content is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoVipDialog_ViewBinding(final AutoVipDialog target, View source) {
        this.target = target;
        View view;
        // Throws an exception naming the method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.iv_share_red_delete,
                "method 'onViewClicked'");
        deleteView = view;
        // Debouncing drops a second click that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
