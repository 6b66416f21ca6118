/*
 * Fills BillListFragment's list and refresh layout from the inflated view at construction, and
 * nulls them again in unbind.
 */
package com.veltezo.android.ui.bill_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillListFragment_ViewBinding implements Unbinder {
  private BillListFragment target;

  @UiThread
  public BillListFragment_ViewBinding(BillListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of a different class; the
    // quoted name goes into that message.
    target.usualRv = Utils.findRequiredViewAsType(source, R.id.usual_rv, "field 'usualRv'", RecyclerView.class);
    target.usualRefresh = Utils.findRequiredViewAsType(source, R.id.usual_refresh, "field 'usualRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usualRv = null;
    target.usualRefresh = null;
  }
}
