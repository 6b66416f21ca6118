/*
 * Binds the phone-change screen's layout ids to the activity's view fields and attaches debounced
 * click listeners to the get-code link, the get-new-code link and the main button, all calling
 * onViewClicked with the tapped view. Every lookup is required, so a missing id or a view of the
 * wrong type throws during construction. The three clickable views are also kept here so unbind
 * can detach their listeners; unbind clears every field and may be called only once.
 */
package com.veltezo.android.ui.home.mine_center.change_phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View btnView;

  private View getCodeView;

  private View getNewCodeView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
    target.tvChangePhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_phone_title, "field 'tvChangePhoneTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Looked up as a plain View first because the same view both fills a field and takes a
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops an immediate repeat tap, so a quick double tap on the link
    // sends one code request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_new_code, "field 'tvGetNewCode' and method 'onViewClicked'");
    target.tvGetNewCode = Utils.castView(view, R.id.tv_get_new_code, "field 'tvGetNewCode'", TextView.class);
    getNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clCheckOld = Utils.findRequiredViewAsType(source, R.id.cl_check_old, "field 'clCheckOld'", ConstraintLayout.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    target.clBindNew = Utils.findRequiredViewAsType(source, R.id.cl_bind_new, "field 'clBindNew'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // The activity's handler branches on isOldPhoneStep, so this one listener covers both verify
    // and bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountDownOld = Utils.findRequiredViewAsType(source, R.id.tv_count_down_old, "field 'tvCountDownOld'", TextView.class);
    target.tvCountDownNew = Utils.findRequiredViewAsType(source, R.id.tv_count_down_new, "field 'tvCountDownNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPhone = null;
    target.tvChangePhoneTitle = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvGetNewCode = null;
    target.clCheckOld = null;
    target.etNewPhone = null;
    target.etNewCode = null;
    target.clBindNew = null;
    target.btn = null;
    target.tvCountDownOld = null;
    target.tvCountDownNew = null;

    // The listeners hold target, so detaching them lets the destroyed activity be collected.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    getNewCodeView.setOnClickListener(null);
    getNewCodeView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
