/*
 * Connects IntoJHTActivity to its layout. It looks up each required view by id and stores it in
 * the activity's fields. Clicks on the clear, all and submit views are routed to onViewClicked
 * through debouncing listeners. It keeps its own references to the clickable views so unbind can
 * detach their listeners and clear the activity's fields.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.jht;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class IntoJHTActivity_ViewBinding implements Unbinder {
    private IntoJHTActivity target;

    private View editDeleteBtView;
    private View allBtView;
    private View submitTvView;

    @UiThread
    public IntoJHTActivity_ViewBinding(IntoJHTActivity target) {
        // This form searches the window's decor view, so the activity's content must already be
        // set when it is called.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public IntoJHTActivity_ViewBinding(final IntoJHTActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing, and the message names the field or
        // method, instead of leaving a field null.
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
        target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_delete_bt, "field 'editDeleteBt' and method 'onViewClicked'");
        target.editDeleteBt =  Utils.castView(view, R.id.edit_delete_bt, "field 'editDeleteBt'",ImageView.class);
        editDeleteBtView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.viewLine =  Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.all_bt,"method 'onViewClicked'");
        allBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        }

    @CallSuper
    @Override
    public void unbind() {
        IntoJHTActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target =null;
        target.amountTv = null;
        target.amountEt = null;
        target.editDeleteBt= null;
        target.viewLine = null;
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // callbacks into the activity.
        editDeleteBtView.setOnClickListener(null);
        editDeleteBtView = null;
        allBtView.setOnClickListener(null);
        allBtView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
