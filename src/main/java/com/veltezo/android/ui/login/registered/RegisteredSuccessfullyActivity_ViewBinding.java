/*
 * Binds RegisteredSuccessfullyActivity's views. It looks up amount_tv into amountTv and gives
 * use_bt, extract_bt and sure each a debouncing click listener that calls onViewClicked. The three
 * clickable views are kept in fields so unbind can detach their listeners after the activity's
 * references are cleared. The one-argument constructor binds against the window's decor view, and
 * the two-argument form accepts any root view. A view that is missing from the layout, or of the
 * wrong type, makes the Butterknife lookup throw at bind time. Binding and unbinding are meant for
 * the UI thread.
 */
package com.veltezo.android.ui.login.registered;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class RegisteredSuccessfullyActivity_ViewBinding implements Unbinder {
  private RegisteredSuccessfullyActivity target;

  private View viewUseBt;

  private View viewExtractBt;

  private View viewSure;

  @UiThread
  public RegisteredSuccessfullyActivity_ViewBinding(RegisteredSuccessfullyActivity target) {
    // The decor view holds the whole content layout, so every id below can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredSuccessfullyActivity_ViewBinding(final RegisteredSuccessfullyActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field in the exception message if the lookup fails.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.use_bt, "method 'onViewClicked'");
    viewUseBt = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share one handler, which switches on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.extract_bt, "method 'onViewClicked'");
    viewExtractBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    viewSure = view;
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
    RegisteredSuccessfullyActivity target = this.target;
    // Unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a failure partway through still marks the
    // bindings as released.
    this.target = null;

    target.amountTv = null;

    // Detaching each listener drops the inner class's captured reference to the activity.
    viewUseBt.setOnClickListener(null);
    viewUseBt = null;
    viewExtractBt.setOnClickListener(null);
    viewExtractBt = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
