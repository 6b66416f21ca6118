/*
 * Binds the fragment's views by id and sends each of eleven clickable views to
 * IMyFragment.onViewClicked. It keeps a reference to each of those views so that unbind can remove
 * its listener. The constructor needs every listed id to exist in the inflated layout. unbind
 * reverses the binding once, clearing the fragment's view fields and every listener.
 */
package com.veltezo.android.ui.information.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IMyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private IMyFragment target;

  /**
   * Each View field keeps one clickable view only so unbind can remove its listener. Four of these
   * views are also cast into typed fields on the fragment.
   */
  private View rivHeadView;

  private View tvNickNameView;

  private View tvPhoneView;

  private View tvWechatView;

  private View nickNextView;

  private View phoneNextView;

  private View wechatNextView;

  private View headNextView;

  private View agreementView;

  private View customerServiceView;

  private View logoutView;

  @UiThread
  public IMyFragment_ViewBinding(final IMyFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar is found and cast in one step and gets no click listener. A missing id or a
    // wrong type throws with the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views that the fragment keeps as fields are found first, then cast to their type, and also
    // stored here for unbinding.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onViewClicked'");
    target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    rivHeadView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run, across all debounced views, and forwards the rest to the fragment's
    // dispatcher.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow icons and the remaining text views are only click targets, so they are neither
    // cast nor assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.iv_nick_next, "method 'onViewClicked'");
    nickNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_next, "method 'onViewClicked'");
    phoneNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_next, "method 'onViewClicked'");
    wechatNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_next, "method 'onViewClicked'");
    headNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_tv, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
    logoutView = view;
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
    // A second call throws, because the first call clears target.
    IMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The fragment's view fields are nulled here, so the fragment must not use these views after
    // unbinding.
    target.toolbar = null;
    target.rivHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvWechat = null;

    // Clearing each listener drops the view's reference, held through that listener, to the
    // fragment.
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    nickNextView.setOnClickListener(null);
    nickNextView = null;
    phoneNextView.setOnClickListener(null);
    phoneNextView = null;
    wechatNextView.setOnClickListener(null);
    wechatNextView = null;
    headNextView.setOnClickListener(null);
    headNextView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
