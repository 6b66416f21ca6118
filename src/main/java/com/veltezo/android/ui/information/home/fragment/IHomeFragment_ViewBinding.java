/*
 * Connects IHomeFragment to its toolbar, list and refresh layout by looking each one up by id in
 * the given root view. unbind sets those fields back to null and may run only once.
 */
package com.veltezo.android.ui.information.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IHomeFragment_ViewBinding implements Unbinder {
  private IHomeFragment target;

  @UiThread
  public IHomeFragment_ViewBinding(IHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds another view type, and names the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IHomeFragment target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.srl = null;
  }
}
