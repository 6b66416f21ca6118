/*
 * Connects the five agreement entries of AgreementAllActivity to its onViewClicked handler and
 * disconnects them on unbind. Each view is kept in a field so unbind can remove its listener. The
 * listeners forward the clicked view unchanged, so onViewClicked tells the entries apart by id.
 */
package com.veltezo.android.ui.home.mine_center.agreement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class AgreementAllActivity_ViewBinding implements Unbinder {
  private AgreementAllActivity target;

  /**
   * Held only so unbind can detach the listener, and the same holds for the four view fields that
   * follow.
   */
  private View userRegisterTv;

  private View payTv;

  private View payVipTv;

  private View serviceTv;

  private View privateTv;

  @UiThread
  public AgreementAllActivity_ViewBinding(AgreementAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementAllActivity_ViewBinding(final AgreementAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and the description names
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.user_register_tv, "method 'onViewClicked'");
    userRegisterTv = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap does not route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    payTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_vip_tv, "method 'onViewClicked'");
    payVipTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_tv, "method 'onViewClicked'");
    serviceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_tv, "method 'onViewClicked'");
    privateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener removes the views' hold on the captured activity.
    userRegisterTv.setOnClickListener(null);
    userRegisterTv = null;
    payTv.setOnClickListener(null);
    payTv = null;
    payVipTv.setOnClickListener(null);
    payVipTv = null;
    serviceTv.setOnClickListener(null);
    serviceTv = null;
    privateTv.setOnClickListener(null);
    privateTv = null;
  }
}
