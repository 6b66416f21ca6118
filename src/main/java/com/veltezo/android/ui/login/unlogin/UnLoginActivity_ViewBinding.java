/*
 * Connects the close icon and the go-to-login button of UnLoginActivity to its onViewClicked
 * handler, and later removes those listeners. Construction must run after the layout is set,
 * because each view is looked up as required and a missing id throws. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.veltezo.android.ui.login.unlogin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class UnLoginActivity_ViewBinding implements Unbinder {
  private UnLoginActivity target;

  private View viewUnloginFinish;

  private View viewGoLogin;

  @UiThread
  public UnLoginActivity_ViewBinding(UnLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnLoginActivity_ViewBinding(final UnLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_unlogin_finish, "method 'onViewClicked'");
    viewUnloginFinish = view;
    // A DebouncingOnClickListener suppresses a second click that arrives in quick succession, so a
    // double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_login, "method 'onViewClicked'");
    viewGoLogin = view;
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
    // target doubles as the bound flag, so clearing it first makes a repeat unbind fail here
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewUnloginFinish.setOnClickListener(null);
    viewUnloginFinish = null;
    viewGoLogin.setOnClickListener(null);
    viewGoLogin = null;
  }
}
