/*
 * Connects an InviteCodeDialog to its layout. The constructor looks up three required views in the
 * source view and stores them in the dialog's fields. It routes taps on the login or register
 * button to onViewClicked through a DebouncingOnClickListener, which drops taps that arrive right
 * after one another. unbind reverses all of this.
 */
package com.veltezo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
  private InviteCodeDialog target;

  private View loginOrRegisterView;

  @UiThread
  public InviteCodeDialog_ViewBinding(InviteCodeDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeDialog_ViewBinding(final InviteCodeDialog target, View source) {
    this.target = target;

    View view;
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.invite_code_tv, "field 'inviteCodeTv'", TextView.class);
    target.inviteCodeIv = Utils.findRequiredViewAsType(source, R.id.invite_code_iv, "field 'inviteCodeIv'", ImageView.class);
    target.headImageIv = Utils.findRequiredViewAsType(source, R.id.head_image_iv, "field 'headImageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_or_register, "method 'onViewClicked'");
    loginOrRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeDialog target = this.target;
    // unbind may run only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteCodeTv = null;
    target.inviteCodeIv = null;
    target.headImageIv = null;

    // Removing the listener cuts the tap route back to the dialog whose fields were just cleared.
    loginOrRegisterView.setOnClickListener(null);
    loginOrRegisterView = null;
  }
}
