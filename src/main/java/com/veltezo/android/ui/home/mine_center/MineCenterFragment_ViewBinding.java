/*
 * Binds the mine center fragment's views from an inflated layout and routes their clicks, using
 * ButterKnife's helpers. The constructor looks up each view by resource id and assigns the ten
 * typed ones to fields of the fragment. It attaches a debouncing listener to thirteen views, all
 * calling the same onViewClicked with the clicked View. Each clickable view is also kept here so
 * unbind can detach its listener. Unbind may run only once; afterwards the fragment's view fields
 * are null.
 */
package com.veltezo.android.ui.home.mine_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is also how a second unbind call is detected.
   */
  private MineCenterFragment target;

  /**
   * These View fields hold clickable views only so unbind can remove their listeners; nothing else
   * in this class reads them.
   */
  private View isVipView;

  private View notVipView;

  private View vipBannerView;

  private View rewardTvView;

  private View moreIvView;

  private View userDataView;

  private View billTitleView;

  private View lookBillView;

  private View vipBgView;

  private View agreementView;

  private View termsView;

  private View customerServiceView;

  private View erweimaView;

  @UiThread
  public MineCenterFragment_ViewBinding(final MineCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, naming the quoted field. A layout change that drops or retypes a view
    // therefore fails here, not later as a null.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the same
    // instance goes to the fragment and to this class.
    view = Utils.findRequiredView(source, R.id.iv_is_vip, "field 'isVip' and method 'onViewClicked'");
    target.isVip = Utils.castView(view, R.id.iv_is_vip, "field 'isVip'", ImageView.class);
    isVipView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a fast double tap calls onViewClicked once. The guard is shared by all
    // these listeners, not kept per view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_not_vip, "field 'notVip' and method 'onViewClicked'");
    target.notVip = Utils.castView(view, R.id.iv_not_vip, "field 'notVip'", ImageView.class);
    notVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_vip_banner, "field 'vipBanner' and method 'onViewClicked'");
    target.vipBanner = Utils.castView(view, R.id.ic_vip_banner, "field 'vipBanner'", ImageView.class);
    vipBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_tv, "field 'rewardTv' and method 'onViewClicked'");
    target.rewardTv = Utils.castView(view, R.id.reward_tv, "field 'rewardTv'", TextView.class);
    rewardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only display content and get no listener, so unbind just nulls them.
    target.vipContentTv = Utils.findRequiredViewAsType(source, R.id.vip_content_tv, "field 'vipContentTv'", TextView.class);
    target.vipBt = Utils.findRequiredViewAsType(source, R.id.vip_bt, "field 'vipBt'", TextView.class);
    target.vipRv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'vipRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    // Cast as RoundedImageView, so the layout view with this id must be that class or a subclass.
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", RoundedImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click targets only, with no fragment field; this class keeps the
    // only reference, for unbind.
    view = Utils.findRequiredView(source, R.id.user_data_v, "method 'onViewClicked'");
    userDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_title_tv, "method 'onViewClicked'");
    billTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_bill_tv, "method 'onViewClicked'");
    lookBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_bg_v, "method 'onViewClicked'");
    vipBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_tv, "method 'onViewClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_tv, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweima_bt, "method 'onViewClicked'");
    erweimaView = view;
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
    // Target is copied to a local and the field cleared first, so a repeated call hits the
    // exception instead of touching the fragment again.
    MineCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code reading these fields gets null.
    target.rivHead = null;
    target.tvNickName = null;
    target.isVip = null;
    target.notVip = null;
    target.vipBanner = null;
    target.rewardTv = null;
    target.vipContentTv = null;
    target.vipBt = null;
    target.vipRv = null;
    target.moreIv = null;

    // Each listener holds the fragment, so removing them stops clicks from reaching a fragment
    // whose bindings are cleared.
    isVipView.setOnClickListener(null);
    isVipView = null;
    notVipView.setOnClickListener(null);
    notVipView = null;
    vipBannerView.setOnClickListener(null);
    vipBannerView = null;
    rewardTvView.setOnClickListener(null);
    rewardTvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    userDataView.setOnClickListener(null);
    userDataView = null;
    billTitleView.setOnClickListener(null);
    billTitleView = null;
    lookBillView.setOnClickListener(null);
    lookBillView = null;
    vipBgView.setOnClickListener(null);
    vipBgView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    erweimaView.setOnClickListener(null);
    erweimaView = null;
  }
}
