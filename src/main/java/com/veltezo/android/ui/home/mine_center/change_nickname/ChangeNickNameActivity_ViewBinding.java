/*
 * Connects the nickname screen's layout to its code: it looks up the EditText into the activity
 * field and makes the delete icon call onViewClicked, which clears the text. Both lookups are
 * required, so a layout missing either id fails when binding runs. unbind reverses this and may
 * run only once.
 */
package com.veltezo.android.ui.home.mine_center.change_nickname;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  private View deletePhoneView;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "method 'onViewClicked'");
    deletePhoneView = view;
    // The debouncing listener drops an immediate repeat tap, so a quick double tap clears once.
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
    ChangeNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;

    // The listener holds the activity, so detaching it keeps the view from keeping the activity
    // alive.
    deletePhoneView.setOnClickListener(null);
    deletePhoneView = null;
  }
}
