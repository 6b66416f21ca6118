/*
 * Wires a BottomBuyVipDialog to its layout. It finds the two check icons, the message and price
 * texts and the avatar, and stores them in the dialog's fields. It attaches a debouncing click
 * listener to nine views that all forward to the dialog's onViewClicked, which switches on the
 * view id. Every clickable view is also kept here so that unbind can detach its listener, and
 * unbind clears the dialog's fields and may run only once.
 */
package com.veltezo.android.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class BottomBuyVipDialog_ViewBinding implements Unbinder {
  private BottomBuyVipDialog target;

  private View wechatCheckView;

  private View alipayCheckView;

  private View buyWechatView;

  private View wechatTitleView;

  private View buyAlipayView;

  private View alipayTitleView;

  private View payButton;

  private View weChatAgreementView;

  private View aliAgreementView;

  @UiThread
  public BottomBuyVipDialog_ViewBinding(BottomBuyVipDialog target) {
    // Searches from the window's decor view, so the dialog's content view must be set first, as it
    // is after onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomBuyVipDialog_ViewBinding(final BottomBuyVipDialog target, View source) {
    this.target = target;

    View view;
    // The check icons are both stored fields and click sources, so one lookup serves both the
    // field cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_check_wechat, "field 'ivCheckWechat' and method 'onViewClicked'");
    target.ivCheckWechat = Utils.castView(view, R.id.iv_check_wechat, "field 'ivCheckWechat'", ImageView.class);
    wechatCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_alipay, "field 'ivCheckAlipay' and method 'onViewClicked'");
    target.ivCheckAlipay = Utils.castView(view, R.id.iv_check_alipay, "field 'ivCheckAlipay'", ImageView.class);
    alipayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only: they are stored on the dialog with no listener.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ImageView.class);
    // The buy icons, titles, pay button and limit links are click-only; they are held here just so
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_buy_wechat, "method 'onViewClicked'");
    buyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_wechat_title, "method 'onViewClicked'");
    wechatTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy_alipay, "method 'onViewClicked'");
    buyAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_alipay_title, "method 'onViewClicked'");
    alipayTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    payButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat, "method 'onViewClicked'");
    weChatAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali, "method 'onViewClicked'");
    aliAgreementView = view;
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
    BottomBuyVipDialog target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckWechat = null;
    target.ivCheckAlipay = null;
    target.tvContent = null;
    target.tvCurrentMoney = null;
    target.rivHead = null;

    // Each of the nine listeners is detached so that these views stop referencing the dialog.
    wechatCheckView.setOnClickListener(null);
    wechatCheckView = null;
    alipayCheckView.setOnClickListener(null);
    alipayCheckView = null;
    buyWechatView.setOnClickListener(null);
    buyWechatView = null;
    wechatTitleView.setOnClickListener(null);
    wechatTitleView = null;
    buyAlipayView.setOnClickListener(null);
    buyAlipayView = null;
    alipayTitleView.setOnClickListener(null);
    alipayTitleView = null;
    payButton.setOnClickListener(null);
    payButton = null;
    weChatAgreementView.setOnClickListener(null);
    weChatAgreementView = null;
    aliAgreementView.setOnClickListener(null);
    aliAgreementView = null;
  }
}
