/*
 * Binds the views of a GetScholarshipGoalActivity to its fields and sends clicks on five views to
 * its onViewClicked, then undoes both in unbind. The constructor looks up each view by id inside
 * the source view, casts it where it is stored on a target field, keeps it in a private field of
 * this class, and attaches a debouncing click listener. unbind reverses this: it clears the target
 * fields and detaches every listener. It may run only once, because a second call throws.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship_goal;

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

public class GetScholarshipGoalActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null; a null value means the bindings are already
     * cleared.
     */
    private GetScholarshipGoalActivity target;

    /**
     * The clicked views are kept here only so unbind can remove their listeners later.
     */
    private View viewChooseGrade;
    private View viewChooseType;
    private View viewChooseAddress;
    private View viewGetNow;
    private View viewTitleBack;

    @UiThread
    public GetScholarshipGoalActivity_ViewBinding(GetScholarshipGoalActivity target) {
        // Searches the whole window through its decor view, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetScholarshipGoalActivity_ViewBinding(final GetScholarshipGoalActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the failure message if the id is missing or the view
        // has the wrong type, which names the field that broke.
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.etOrganizationName = Utils.findRequiredViewAsType(source, R.id.et_organization_name, "field 'etOrganizationName'", EditText.class);
        // One lookup serves both the field and the click listener, so the description names both
        // bindings.
        view = Utils.findRequiredView(source, R.id.tv_choose_grade, "field 'tvChooseGrade' and method 'onViewClicked'");
        target.tvChooseGrade = Utils.castView(view, R.id.tv_choose_grade, "field 'tvChooseGrade'", TextView.class);
        viewChooseGrade = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType' and method 'onViewClicked'");
        target.tvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
        viewChooseType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view with id et_choose_address is cast to TextView, so it must be a TextView or a
        // subclass such as EditText, or the cast fails.
        view = Utils.findRequiredView(source, R.id.et_choose_address, "field 'tvChooseAddress' and method 'onViewClicked'");
        target.tvChooseAddress = Utils.castView(view, R.id.et_choose_address, "field 'tvChooseAddress'", TextView.class);
        viewChooseAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The get-now and back views are wired only for clicks and are not stored on fields of the
        // target.
        view = Utils.findRequiredView(source, R.id.btn_get_now, "method 'onViewClicked'");
        viewGetNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        viewTitleBack = view;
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
        GetScholarshipGoalActivity target = this.target;
        // The target is set to null right after this check, so a repeated unbind always reaches
        // the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding onto its bound views after unbind.
        target.ivPoster = null;
        target.etOrganizationName = null;
        target.tvChooseGrade = null;
        target.tvChooseType = null;
        target.tvChooseAddress = null;

        // Each listener is removed before its field is cleared, because the anonymous listeners
        // hold a reference to the target activity.
        viewChooseGrade.setOnClickListener(null);
        viewChooseGrade = null;
        viewChooseType.setOnClickListener(null);
        viewChooseType = null;
        viewChooseAddress.setOnClickListener(null);
        viewChooseAddress = null;
        viewGetNow.setOnClickListener(null);
        viewGetNow = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
