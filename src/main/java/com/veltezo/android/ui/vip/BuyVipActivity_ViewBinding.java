/*
 * Binds BuyVipActivity's views by id and routes clicks on the buy button, agreement text and back
 * icon to onViewClicked through debounced listeners. The two-argument constructor does all the
 * work, and the one-argument form searches the window's decor view. unbind clears every field and
 * listener and throws if it is called twice.
 */
package com.veltezo.android.ui.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private BuyVipActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View buyBtView;

  private View agreementTvView;

  private View backView;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the quoted field.
    target.topRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topRv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottomRv'", RecyclerView.class);
    // The buy button is both a field and a click source, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.buy_bt, "field 'buyBt' and method 'onViewClicked'");
    target.buyBt = Utils.castView(view, R.id.buy_bt, "field 'buyBt'", TextView.class);
    buyBtView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    agreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.originPriceTv = Utils.findRequiredViewAsType(source, R.id.origin_price_tv, "field 'originPriceTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The back icon has a click handler but no field.
    view = Utils.findRequiredView(source, R.id.iv_back_iv, "method 'onViewClicked'");
    backView = view;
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
    BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRv = null;
    target.toolbar = null;
    target.bottomRv = null;
    target.buyBt = null;
    target.agreementTv = null;
    target.originPriceTv = null;
    target.numberTv = null;
    target.magicIndicator = null;

    // Removing the listeners drops their references to the activity.
    buyBtView.setOnClickListener(null);
    buyBtView = null;
    agreementTvView.setOnClickListener(null);
    agreementTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
