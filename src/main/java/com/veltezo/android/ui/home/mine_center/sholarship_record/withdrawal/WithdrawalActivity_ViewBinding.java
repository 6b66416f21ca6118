/*
 * Wires the withdrawal activity's views and click handlers in the Butter Knife style. The
 * constructor finds each required view in the given root and assigns it to the activity's fields.
 * It also routes three buttons to the activity's single onViewClicked. unbind undoes all of this,
 * and it can run only once.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View editDeleteBtView;

  private View allBtView;

  private View submitBtView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", EditText.class);
    View view;
    // The delete button is both an activity field and a click target, so it is looked up once and
    // then cast separately; findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.edit_delete_bt, "field 'editDeleteBt' and method 'onViewClicked'");
    target.editDeleteBt = Utils.castView(view, R.id.edit_delete_bt, "field 'editDeleteBt'", ImageView.class);
    editDeleteBtView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.actualAmountTitleTv = Utils.findRequiredViewAsType(source, R.id.actual_amount_title_tv, "field 'actualAmountTitleTv'", TextView.class);
    target.actualAmountTv = Utils.findRequiredViewAsType(source, R.id.actual_amount_tv, "field 'actualAmountTv'", TextView.class);
    target.actualAmountYTv = Utils.findRequiredViewAsType(source, R.id.actual_amount_y_tv, "field 'actualAmountYTv'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The all and submit buttons are only click targets, not activity fields, so only their View
    // references are kept, for unbind.
    view = Utils.findRequiredView(source, R.id.all_bt, "method 'onViewClicked'");
    allBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitBtView = view;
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
    WithdrawalActivity target = this.target;
    // A second call throws instead of passing silently, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.amountEt = null;
    target.editDeleteBt = null;
    target.rv = null;
    target.actualAmountTitleTv = null;
    target.actualAmountTv = null;
    target.actualAmountYTv = null;
    target.viewLine = null;

    // Clearing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    editDeleteBtView.setOnClickListener(null);
    editDeleteBtView = null;
    allBtView.setOnClickListener(null);
    allBtView = null;
    submitBtView.setOnClickListener(null);
    submitBtView = null;
  }
}
