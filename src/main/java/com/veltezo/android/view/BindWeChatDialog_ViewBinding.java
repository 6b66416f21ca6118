/*
 * Wires a BindWeChatDialog to its layout. It looks up the content text and the two buttons under a
 * root view and stores them in the dialog's fields. It sends both buttons' clicks to the dialog's
 * single onViewClicked, which tells them apart by the clicked view. It keeps its own references to
 * the clicked views so that unbind can detach their listeners and clear the dialog's fields, and
 * unbind may run only once per binding.
 */
package com.veltezo.android.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class BindWeChatDialog_ViewBinding implements Unbinder {
  private BindWeChatDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  @UiThread
  public BindWeChatDialog_ViewBinding(BindWeChatDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWeChatDialog_ViewBinding(final BindWeChatDialog target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing or the view is not a TextView; the quoted
    // text only names the field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelButtonView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureButtonView = view;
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
    BindWeChatDialog target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnCancel = null;
    target.btnSure = null;

    // Listeners are detached so that the views no longer hold the dialog through these anonymous
    // classes.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
