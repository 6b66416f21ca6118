package com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

/**
 * Wires BuySuccessActivity's btn_jump_queue click to onViewClicked through a debouncing listener.
 * The binder keeps both the activity and the button so that unbind can detach the listener and
 * drop the references; unbind may run only once.
 */
public class BuySuccessActivity_ViewBinding implements Unbinder {
    private BuySuccessActivity target;

    private View btnJumpQueue;

    @UiThread
    public BuySuccessActivity_ViewBinding(BuySuccessActivity target) {
        // Uses the window's decor view as the root, so the button is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuySuccessActivity_ViewBinding(final BuySuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_jump_queue, "method 'onViewClicked'");
        btnJumpQueue = view;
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
        // A repeated unbind throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnJumpQueue.setOnClickListener(null);
        btnJumpQueue = null;
    }
}
