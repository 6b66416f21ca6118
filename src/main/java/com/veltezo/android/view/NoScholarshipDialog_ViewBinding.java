/*
 * Wires a NoScholarshipDialog to its layout. The content text view is looked up. The cancel and
 * sure buttons are found, cast to Button, stored in the dialog and given debouncing click
 * listeners that pass the tapped view to onViewClicked. The button views are kept here so unbind
 * can remove those listeners, then null the dialog's fields; unbind can run only once.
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

public class NoScholarshipDialog_ViewBinding implements Unbinder {
  private NoScholarshipDialog target;

  private View cancelButtonView;

  private View sureButtonView;

  @UiThread
  public NoScholarshipDialog_ViewBinding(NoScholarshipDialog target) {
    // The decor view holds the layout only after the dialog's setContentView, so binding earlier
    // makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoScholarshipDialog_ViewBinding(final NoScholarshipDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The description names the field and method that need this view, and it appears in the
    // exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelButtonView = view;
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
    NoScholarshipDialog target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the dialog's null-checked setters do nothing.
    target.tvContent = null;
    target.btnCancel = null;
    target.btnSure = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
