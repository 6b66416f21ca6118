package com.veltezo.android.ui.home.get_scholarship.overseas_study_tour;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

/**
 * Binds OverseasStudyTourActivity's three annotated views into its fields and routes clicks on
 * five views to its single onViewClicked(View) through debouncing listeners. findRequiredView
 * fails at bind time if an id is missing from the layout, and castView checks each bound field's
 * type. unbind clears the activity fields and every listener, and may run only once.
 */
public class OverseasStudyTourActivity_ViewBinding implements Unbinder {
    private OverseasStudyTourActivity target;

    private View etOrganizationView;
    private View startAddressView;
    private View chooseTypeView;
    private View getNowView;
    private View titleBackView;

    @UiThread
    public OverseasStudyTourActivity_ViewBinding(OverseasStudyTourActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OverseasStudyTourActivity_ViewBinding(final OverseasStudyTourActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_organization_name, "field 'etOrganizationName' and method 'onViewClicked'");
        // The same view is kept both in the activity field and in etOrganizationView, which unbind
        // needs in order to detach the listener.
        target.etOrganizationName = Utils.castView(view, R.id.et_organization_name, "field 'etOrganizationName'", EditText.class);
        etOrganizationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets onViewClicked tell the views apart by their id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onViewClicked'");
        target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        startAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType' and method 'onViewClicked'");
        target.tvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
        chooseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button and the back icon only take clicks, so no activity field is set for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_get_now, "method 'onViewClicked'");
        getNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so the activity's fields can still be cleared after
        // this.target is set to null.
        OverseasStudyTourActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the three fields set in the constructor are cleared; the activity must not use them
        // after unbind.
        target.etOrganizationName = null;
        target.tvStartAddress = null;
        target.tvChooseType = null;

        etOrganizationView.setOnClickListener(null);
        etOrganizationView = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        chooseTypeView.setOnClickListener(null);
        chooseTypeView = null;
        getNowView.setOnClickListener(null);
        getNowView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
