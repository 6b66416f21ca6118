/*
 * Fills the dialog's two text fields and wires view_dismiss to onViewClicked using ButterKnife
 * lookups. unbind undoes both, after which the dialog's null checks turn its setters into no-ops.
 */
package com.veltezo.android.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class AwardResultDialog_ViewBinding implements Unbinder {

    private AwardResultDialog target;
    private View dismissView;

    @UiThread
    public AwardResultDialog_ViewBinding(AwardResultDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AwardResultDialog_ViewBinding(final AwardResultDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType also checks that the view is a TextView and throws, naming the
        // field, if it is not.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content,
                "field 'tvContent'", TextView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.view_dismiss, "method 'onViewClicked'");
        dismissView = view;
        // Debounced, so a rapid second tap is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the dialog's fields can still be cleared after this.target is
        // nulled.
        AwardResultDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvContent = null;
        target.tvMark = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
