/*
 * Wires a JustLoginDialog to its layout. The title and content text views are looked up and
 * stored. Both buttons are found, cast to Button, stored in the dialog and given a debouncing
 * click listener that forwards the tapped view to onViewClicked. The button views are also kept
 * here so unbind can detach those listeners. Every lookup is required, so a layout without any of
 * these ids makes construction throw.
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

public class JustLoginDialog_ViewBinding implements Unbinder {
  private JustLoginDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  @UiThread
  public JustLoginDialog_ViewBinding(JustLoginDialog target) {
    // Searches the window's decor view, which holds these views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JustLoginDialog_ViewBinding(final JustLoginDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    // The cast throws if the view with this id is not a Button.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the dialog's switch can tell the two buttons apart by
        // id.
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
    JustLoginDialog target = this.target;
    // unbind may run once; after it target is null and a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;
    target.btnCancel = null;
    target.btnSure = null;

    // Clearing the listeners stops later taps from reaching a dialog whose fields are now null.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
