/*
 * Connects HomeCompleteActivity's carousel and two image views to its fields, and routes clicks on
 * both images to its onClick. Views come from the decor view by default. The carousel is only
 * bound as a field. Each clickable image gets a debounced listener and a kept reference, so unbind
 * can detach the listener after the fields are cleared. unbind may run only once.
 */
package com.veltezo.android.ui.home_complete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.veltezo.android.view.CarouselView;

public class HomeCompleteActivity_ViewBinding implements Unbinder {
  private HomeCompleteActivity target;

  /**
   * Only the clickable views are kept here, because they alone have listeners to remove in unbind.
   */
  private View ivBillView;
  private View ivRuleDialogView;

  @UiThread
  public HomeCompleteActivity_ViewBinding(HomeCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCompleteActivity_ViewBinding(final HomeCompleteActivity target, View source) {
    this.target = target;

    View view;
    // The carousel is looked up and cast in one step and gets no listener, so nothing is stored
    // for it beyond the target field.
    target.carouseView = Utils.findRequiredViewAsType(source, R.id.carouse_view, "field 'carouseView'", CarouselView.class);
    view = Utils.findRequiredView(source, R.id.iv_bill, "field 'ivBill' and method 'onClick'");
    target.ivBill = Utils.castView(view, R.id.iv_bill, "field 'ivBill'", ImageView.class);
    ivBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule_dialog, "field 'ivRuleDialog' and method 'onClick'");
    target.ivRuleDialog = Utils.castView(view, R.id.iv_rule_dialog, "field 'ivRuleDialog'", ImageView.class);
    ivRuleDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCompleteActivity target = this.target;
    // target is nulled before the views are cleared, so calling unbind again throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouseView = null;
    target.ivBill = null;
    target.ivRuleDialog = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    ivBillView.setOnClickListener(null);
    ivBillView = null;
    ivRuleDialogView.setOnClickListener(null);
    ivRuleDialogView = null;
  }
}
