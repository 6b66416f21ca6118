/*
 * Connects FillBillActivity's three views to its fields and to its single onClick handler, then
 * undoes that on unbind. The constructor looks up each id in the source view, casts it, stores it
 * in the target and attaches a debounced listener. A second reference to each view is kept so
 * unbind can still detach the listener after the target's fields are cleared.
 */
package com.veltezo.android.ui.fill_bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class FillBillActivity_ViewBinding implements Unbinder {
  private FillBillActivity target;

  /**
   * These are kept separately because unbind nulls the target fields first and still needs the
   * views to remove their listeners.
   */
  private View tvHaveBillView;
  private View tvNoBillView;
  private View ivWxChatView;

  @UiThread
  public FillBillActivity_ViewBinding(FillBillActivity target) {
    // By default the lookup runs against the window's decor view, so the layout must already be
    // inflated, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillBillActivity_ViewBinding(final FillBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so renaming an id in
    // the layout breaks binding here.
    view = Utils.findRequiredView(source, R.id.tv_have_bill, "field 'tvHaveBill' and method 'onClick'");
    target.tvHaveBill = Utils.castView(view, R.id.tv_have_bill, "field 'tvHaveBill'", TextView.class);
    tvHaveBillView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_bill, "field 'tvNoBill' and method 'onClick'");
    target.tvNoBill = Utils.castView(view, R.id.tv_no_bill, "field 'tvNoBill'", TextView.class);
    tvNoBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_chat, "field 'ivWxChat' and method 'onClick'");
    target.ivWxChat = Utils.castView(view, R.id.iv_wx_chat, "field 'ivWxChat'", ImageView.class);
    ivWxChatView = view;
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
    FillBillActivity target = this.target;
    // Clearing target first makes unbind usable only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHaveBill = null;
    target.tvNoBill = null;
    target.ivWxChat = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    tvHaveBillView.setOnClickListener(null);
    tvHaveBillView = null;
    tvNoBillView.setOnClickListener(null);
    tvNoBillView = null;
    ivWxChatView.setOnClickListener(null);
    ivWxChatView = null;
  }
}
