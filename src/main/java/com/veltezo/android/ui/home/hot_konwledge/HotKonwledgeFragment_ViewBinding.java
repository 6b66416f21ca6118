/*
 * Binds the hot-knowledge fragment's layout views into its fields and clears them again, in
 * ButterKnife's generated form. The constructor looks up each id under the given root view and
 * assigns the result to the fragment. unbind later nulls the same fields. The two lists must stay
 * in step: a field added to one needs the same entry in the other, and each id must exist in the
 * inflated layout.
 */
package com.veltezo.android.ui.home.hot_konwledge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.veltezo.android.R;
import com.veltezo.android.view.CustomRecyclerView;
import com.veltezo.android.widget.VerticalViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotKonwledgeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value here marks the bindings as
   * already released.
   */
  private HotKonwledgeFragment target;

  @UiThread
  public HotKonwledgeFragment_ViewBinding(HotKonwledgeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field text in its message, when the id is not
    // found under source or the view is not of the requested class. A layout missing any of these
    // ids therefore fails at bind time rather than on later use.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.clMask = Utils.findRequiredViewAsType(source, R.id.cl_mask, "field 'clMask'", ConstraintLayout.class);
    target.clMask2 = Utils.findRequiredViewAsType(source, R.id.cl_mask2, "field 'clMask2'", ConstraintLayout.class);
    target.clMask3 = Utils.findRequiredViewAsType(source, R.id.cl_mask3, "field 'clMask3'", ConstraintLayout.class);
    target.clMask4 = Utils.findRequiredViewAsType(source, R.id.cl_mask4, "field 'clMask4'", ConstraintLayout.class);
    target.tvMaskMoneyContent = Utils.findRequiredViewAsType(source, R.id.tv_mask_money_content, "field 'tvMaskMoneyContent'", TextView.class);
    target.tvMaskRed = Utils.findRequiredViewAsType(source, R.id.tv_mask_red, "field 'tvMaskRed'", TextView.class);
    target.rcRl = Utils.findRequiredViewAsType(source, R.id.rcrl, "field 'rcRl'", RCRelativeLayout.class);
    target.rvVipList = Utils.findRequiredViewAsType(source, R.id.rv_vip_list, "field 'rvVipList'", CustomRecyclerView.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.clTopVip = Utils.findRequiredViewAsType(source, R.id.cl_top_vip, "field 'clTopVip'", ConstraintLayout.class);
    target.ivVipCenter = Utils.findRequiredViewAsType(source, R.id.iv_vip_center, "field 'ivVipCenter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotKonwledgeFragment target = this.target;
    // A second unbind call fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment instance itself lives on.
    target.mViewPager = null;
    target.srl = null;
    target.clMask = null;
    target.clMask2 = null;
    target.clMask3 = null;
    target.clMask4 = null;
    target.tvMaskMoneyContent = null;
    target.tvMaskRed = null;
    target.rcRl = null;
    target.rvVipList = null;
    target.riv = null;
    target.clTopVip = null;
    target.ivVipCenter = null;
  }
}
