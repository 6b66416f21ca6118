/*
 * Connects BillDetailNoImgActivity to its layout. The constructor looks up each required view
 * under the source view and stores it in the activity's fields. Five of those views (the back
 * icon, the submit button, and the class, subject and address rows) are hooked to the activity's
 * onClick through debouncing listeners. Each of these five is also kept in its own private View
 * field so that unbind can later detach its listener. The constructor must run before the activity
 * touches those fields, and unbind may run only once afterwards, because a second call throws.
 */
package com.veltezo.android.ui.mission.bill_detail.no_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

@SuppressWarnings("ALL")
public class BillDetailNoImgActivity_ViewBinding implements Unbinder {
  @UiThread
  public BillDetailNoImgActivity_ViewBinding(BillDetailNoImgActivity target) {
    // Binds against the window's decor view, so every lookup searches the whole activity
    // hierarchy; the content view must already be set, otherwise a required view is missing and
    // the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailNoImgActivity_ViewBinding(final BillDetailNoImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout. castView then checks the widget class, so changing the widget type in the layout
    // breaks binding here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_bill_back, "field 'ivBillBack' and method 'onClick'");
    target.ivBillBack = Utils.castView(view, R.id.iv_bill_back, "field 'ivBillBack'", ImageView.class);
    // Kept so unbind can remove this exact listener; clearing the activity's field alone would
    // leave the listener attached.
    view2131230921 = view;
    // The debouncing listener ignores clicks that follow too closely on one already handled. Every
    // bound click forwards the clicked view, which lets the activity switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are found and type-checked in one call, and they need no View
    // field of their own.
    target.etBillMoney = Utils.findRequiredViewAsType(source, R.id.et_bill_money, "field 'etBillMoney'", EditText.class);
    target.ivClassDown = Utils.findRequiredViewAsType(source, R.id.iv_class_down, "field 'ivClassDown'", ImageView.class);
    target.ivTypeDown = Utils.findRequiredViewAsType(source, R.id.iv_type_down, "field 'ivTypeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_bill, "field 'btnBill' and method 'onClick'");
    target.btnBill = Utils.castView(view, R.id.btn_bill, "field 'btnBill'", Button.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onClick'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onClick'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailNoImgActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail fast instead of touching an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout views.
    target.ivBillBack = null;
    target.etBillMoney = null;
    target.ivClassDown = null;
    target.ivTypeDown = null;
    target.btnBill = null;
    target.tvClass = null;
    target.tvType = null;
    target.tvAddress = null;
    target.llClass = null;
    target.llSubject = null;
    target.llAddress = null;

    // Listeners are removed before the stored views are dropped, because each anonymous listener
    // holds the final target and would otherwise keep the activity reachable from the view tree.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
  }

  /**
   * Null after unbind; unbind uses this as its already-cleared marker.
   */
  private BillDetailNoImgActivity target;

  private View view2131230921;

  private View view2131230798;

  private View view2131230966;

  private View view2131230975;

  private View view2131230962;
}
