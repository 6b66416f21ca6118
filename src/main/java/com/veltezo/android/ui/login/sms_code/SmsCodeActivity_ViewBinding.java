/*
 * Binds SmsCodeActivity's thirteen annotated view fields and gives a debouncing click listener to
 * the four clickable views: the close icon, get-code button, login button and agreement checkbox.
 * Each listener calls onViewClicked. Each clickable view is looked up once, cast into its field,
 * and kept in a private field so unbind can remove its listener. The one-argument constructor
 * binds against the window's decor view. A view that is missing, or of the wrong type, makes the
 * Butterknife lookup throw during binding. unbind clears every field on the activity and detaches
 * all four listeners, and it may be called only once.
 */
package com.veltezo.android.ui.login.sms_code;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class SmsCodeActivity_ViewBinding implements Unbinder {
  private SmsCodeActivity target;

  private View viewIvLoginFinish;

  private View viewBtnGetCode;

  private View viewBtnLoginOrRegister;

  private View viewIvDraw;

  @UiThread
  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    // The decor view is the root under which every id in the content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsCodeActivity_ViewBinding(final SmsCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports every use of
    // the id.
    view = Utils.findRequiredView(source, R.id.iv_login_finish, "field 'ivLoginFinish' and method 'onViewClicked'");
    // castView checks the view already found against the field type, so one lookup serves both the
    // field and the listener.
    target.ivLoginFinish = Utils.castView(view, R.id.iv_login_finish, "field 'ivLoginFinish'", AppCompatImageView.class);
    viewIvLoginFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.tvContentHint = Utils.findRequiredViewAsType(source, R.id.tv_content_hint, "field 'tvContentHint'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // viewLinePhone is a plain View, so no cast is needed.
    target.viewLinePhone = Utils.findRequiredView(source, R.id.view_line_phone, "field 'viewLinePhone'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    // Rapid repeat taps on the get-code button are dropped, so a quick double tap does not request
    // two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.viewLineCode = Utils.findRequiredView(source, R.id.view_line_code, "field 'viewLineCode'");
    view = Utils.findRequiredView(source, R.id.btn_login_or_register, "field 'btnLoginOrRegister' and method 'onViewClicked'");
    target.btnLoginOrRegister = Utils.castView(view, R.id.btn_login_or_register, "field 'btnLoginOrRegister'", Button.class);
    viewBtnLoginOrRegister = view;
    // Debouncing here keeps a quick double tap on login from sending loginByPhone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_draw, "field 'ivDraw' and method 'onViewClicked'");
    target.ivDraw = Utils.castView(view, R.id.iv_draw, "field 'ivDraw'", ImageView.class);
    viewIvDraw = view;
    // The agreement checkbox shares the same handler, which toggles agreementChecked.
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
    SmsCodeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the bindings count as released even if a later step fails.
    this.target = null;

    // Clearing the activity's fields lets the views be collected with the layout once the activity
    // is gone.
    target.ivLoginFinish = null;
    target.tvLoginTitle = null;
    target.tvContentHint = null;
    target.tvPhone = null;
    target.viewLinePhone = null;
    target.etCode = null;
    target.etInvitationCode = null;
    target.btnGetCode = null;
    target.tvCountDown = null;
    target.viewLineCode = null;
    target.btnLoginOrRegister = null;
    target.tvAgreement = null;
    target.ivDraw = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    viewIvLoginFinish.setOnClickListener(null);
    viewIvLoginFinish = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnLoginOrRegister.setOnClickListener(null);
    viewBtnLoginOrRegister = null;
    viewIvDraw.setOnClickListener(null);
    viewIvDraw = null;
  }
}
