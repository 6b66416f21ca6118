/*
 * Binds Vip99Activity's toolbar and both RecyclerView fields to views in the given hierarchy,
 * defaulting to the window's decor view, and wires the back icon to onViewClicked. unbind clears
 * those fields and the click listener, and a second unbind throws because target is already null.
 */
package com.veltezo.android.ui.vip.not;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.veltezo.android.view.CustomRecyclerView;

public class Vip99Activity_ViewBinding implements Unbinder {
  private Vip99Activity target;

  /**
   * Held only so unbind can detach the click listener set on it.
   */
  private View backView;

  @UiThread
  public Vip99Activity_ViewBinding(Vip99Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Vip99Activity_ViewBinding(final Vip99Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tableRv = Utils.findRequiredViewAsType(source, R.id.table_rv, "field 'tableRv'", RecyclerView.class);
    target.viewVp = Utils.findRequiredViewAsType(source, R.id.view_vp, "field 'viewVp'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_iv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a second click that arrives before the main thread posts
    // again, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Vip99Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tableRv = null;
    target.viewVp = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
