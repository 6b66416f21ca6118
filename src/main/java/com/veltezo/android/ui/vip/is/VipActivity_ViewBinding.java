/*
 * Wires VipActivity's fields and click handlers to views found under a root view, and undoes that
 * wiring in unbind. The constructor looks up each required view by id and casts it to the field's
 * type. For clickable views it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked: share_bt goes to the no-argument overload and the other five clickable views go
 * to onViewClicked(View). unbind works only once; after it, the activity's bound fields and the
 * stored click views are null.
 */
package com.veltezo.android.ui.vip.is;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Each of these fields keeps a clickable view only so that unbind can remove its listener; the
   * two back views are kept as viewIvBackIv and viewIvBackIv2.
   */
  private View viewShareBt;

  private View viewPlan399Bt;

  private View viewPermanentPlan399Bt;

  private View viewIvBackIv;

  private View viewRecordingTv;

  private View viewIvBackIv2;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    target.vipCl = Utils.findRequiredViewAsType(source, R.id.vip_cl, "field 'vipCl'", ConstraintLayout.class);
    target.permanentVipCl = Utils.findRequiredViewAsType(source, R.id.permanent_vip_cl, "field 'permanentVipCl'", ConstraintLayout.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.originPriceTv = Utils.findRequiredViewAsType(source, R.id.origin_price_tv, "field 'originPriceTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.permanentHeadIv = Utils.findRequiredViewAsType(source, R.id.permanent_head_iv, "field 'permanentHeadIv'", RoundedImageView.class);
    target.permanentUserNameTv = Utils.findRequiredViewAsType(source, R.id.permanent_user_name_tv, "field 'permanentUserNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // Views that are both fields and click targets are found once as a plain View and then cast,
    // so the field and the listener holder refer to the same instance.
    view = Utils.findRequiredView(source, R.id.share_bt, "field 'shareBt' and method 'onViewClicked'");
    target.shareBt = Utils.castView(view, R.id.share_bt, "field 'shareBt'", TextView.class);
    viewShareBt = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not open the share screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_399_bt, "field 'plan399Bt' and method 'onViewClicked'");
    target.plan399Bt = Utils.castView(view, R.id.plan_399_bt, "field 'plan399Bt'", FrameLayout.class);
    viewPlan399Bt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permanent_plan_399_bt, "field 'permanentPlan399Bt' and method 'onViewClicked'");
    target.permanentPlan399Bt = Utils.castView(view, R.id.permanent_plan_399_bt, "field 'permanentPlan399Bt'", FrameLayout.class);
    viewPermanentPlan399Bt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voucherTv = Utils.findRequiredViewAsType(source, R.id.voucher_tv, "field 'voucherTv'", TextView.class);
    target.voucherTitleTv = Utils.findRequiredViewAsType(source, R.id.voucher_title_tv, "field 'voucherTitleTv'", TextView.class);
    target.awayVoucherTv = Utils.findRequiredViewAsType(source, R.id.away_voucher_tv, "field 'awayVoucherTv'", TextView.class);
    target.awayVoucherTitleTv = Utils.findRequiredViewAsType(source, R.id.away_voucher_title_tv, "field 'awayVoucherTitleTv'", TextView.class);
    // The back views and recording_tv have no fields in the activity, so only their listener
    // holders are kept.
    view = Utils.findRequiredView(source, R.id.iv_back_iv, "method 'onViewClicked'");
    viewIvBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recording_tv, "method 'onViewClicked'");
    viewRecordingTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_iv_, "method 'onViewClicked'");
    viewIvBackIv2 = view;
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
    VipActivity target = this.target;
    // A second call finds target already null and throws, so an unbind done twice shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipCl = null;
    target.permanentVipCl = null;
    target.rivHead = null;
    target.originPriceTv = null;
    target.userNameTv = null;
    target.permanentHeadIv = null;
    target.permanentUserNameTv = null;
    target.timeTv = null;
    target.rv = null;
    target.shareBt = null;
    target.plan399Bt = null;
    target.permanentPlan399Bt = null;
    target.voucherTv = null;
    target.voucherTitleTv = null;
    target.awayVoucherTv = null;
    target.awayVoucherTitleTv = null;

    // Listeners are detached because each one captures target and would otherwise keep the
    // activity reachable from its views.
    viewShareBt.setOnClickListener(null);
    viewShareBt = null;
    viewPlan399Bt.setOnClickListener(null);
    viewPlan399Bt = null;
    viewPermanentPlan399Bt.setOnClickListener(null);
    viewPermanentPlan399Bt = null;
    viewIvBackIv.setOnClickListener(null);
    viewIvBackIv = null;
    viewRecordingTv.setOnClickListener(null);
    viewRecordingTv = null;
    viewIvBackIv2.setOnClickListener(null);
    viewIvBackIv2 = null;
  }
}
