/*
 * Binds the activity's money TextView and commit Button, either from the decor view or from a
 * given root. Binding fails at once if either id is missing or has the wrong type, and unbind
 * clears both fields.
 */
package com.veltezo.android.ui.bill_commit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class FillBIllCommitActivity_ViewBinding implements Unbinder {
  private FillBIllCommitActivity target;

  @UiThread
  public FillBIllCommitActivity_ViewBinding(FillBIllCommitActivity target) {
    // When no root is given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillBIllCommitActivity_ViewBinding(FillBIllCommitActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnCommitMoney = Utils.findRequiredViewAsType(source, R.id.btn_commit_money, "field 'btnCommitMoney'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillBIllCommitActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.btnCommitMoney = null;
  }
}
