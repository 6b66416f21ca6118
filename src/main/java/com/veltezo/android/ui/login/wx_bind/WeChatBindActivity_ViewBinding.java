/*
 * Looks up WeChatBindActivity's five view fields and four clickable views in its layout, assigns
 * the fields and routes each click to onViewClicked. Each view must exist with the expected type,
 * or construction throws. unbind clears the fields and listeners once, and a second call throws
 * IllegalStateException.
 */
package com.veltezo.android.ui.login.wx_bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class WeChatBindActivity_ViewBinding implements Unbinder {
  private WeChatBindActivity target;

  private View viewGetCode;

  private View viewLoginFinish;

  private View viewDeletePhone;

  private View viewLoginOrRegister;

  @UiThread
  public WeChatBindActivity_ViewBinding(WeChatBindActivity target) {
    // The decor view is the window's root, so the lookups cover the activity's whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatBindActivity_ViewBinding(final WeChatBindActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    // btn_get_code is both a field and a click target. It is found once, cast to Button for the
    // field, and kept as viewGetCode so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewGetCode = view;
    // Every listener here is a DebouncingOnClickListener, which ignores a click that follows
    // another in quick succession, so a double tap on the code or submit button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_finish, "method 'onViewClicked'");
    viewLoginFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "method 'onViewClicked'");
    viewDeletePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_or_register, "method 'onViewClicked'");
    viewLoginOrRegister = view;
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
    // The target is copied to a local before this.target is cleared. The lines below can still
    // null its fields, while a repeat call sees null and throws.
    WeChatBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etInvitationCode = null;
    target.btnGetCode = null;
    target.tvCountDown = null;

    // Removing the listeners means these views no longer hold the anonymous classes that reference
    // the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLoginFinish.setOnClickListener(null);
    viewLoginFinish = null;
    viewDeletePhone.setOnClickListener(null);
    viewDeletePhone = null;
    viewLoginOrRegister.setOnClickListener(null);
    viewLoginOrRegister = null;
  }
}
