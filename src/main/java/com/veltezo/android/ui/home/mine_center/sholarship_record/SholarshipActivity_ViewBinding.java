/*
 * Connects SholarshipActivity's view fields to its layout and sends taps on the four clickable
 * views to onViewClicked. The constructor looks up each view by id in source, checks its type and
 * assigns it. The clickable views are also kept in private fields so unbind can detach their
 * listeners. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. unbind clears the fields and listeners and may run only once.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.veltezo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SholarshipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already released.
   */
  private SholarshipActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity fields are cleared.
   */
  private View intoJhtBtView;
  private View withdrawalBtView;
  private View typeTvView;
  private View timeTvView;

  @UiThread
  public SholarshipActivity_ViewBinding(SholarshipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SholarshipActivity_ViewBinding(final SholarshipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is absent or the view has another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'rewardTv'", TextView.class);
    // Each clickable view is found once, cast for its field, and given a
    // DebouncingOnClickListener. That listener filters rapid repeated taps, then calls
    // onViewClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.into_jht_bt, "field 'intoJhtBt' and method 'onViewClicked'");
    target.intoJhtBt = Utils.castView(view, R.id.into_jht_bt, "field 'intoJhtBt'", TextView.class);
    intoJhtBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.withdrawalTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_tv, "field 'withdrawalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_bt, "field 'withdrawalBt' and method 'onViewClicked'");
    target.withdrawalBt = Utils.castView(view, R.id.withdrawal_bt, "field 'withdrawalBt'", TextView.class);
    withdrawalBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // typeV is stored as a plain View without a listener, since it only anchors the popup.
    target.typeV = Utils.findRequiredView(source, R.id.type_v, "field 'typeV'");
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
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
    SholarshipActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.abl = null;
    target.rv = null;
    target.rewardTv = null;
    target.intoJhtBt = null;
    target.withdrawalTv = null;
    target.withdrawalBt = null;
    target.typeV = null;
    target.typeTv = null;
    target.timeTv = null;

    // Listeners are removed so the views stop holding the activity through the anonymous listener
    // classes.
    intoJhtBtView.setOnClickListener(null);
    intoJhtBtView = null;
    withdrawalBtView.setOnClickListener(null);
    withdrawalBtView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
  }
}
