/*
 * ButterKnife binding that fills tableRv and viewVp from the inflated layout and clears them on
 * unbind. Each lookup fails if its id is missing or the view has another type, so viewVp must be a
 * CustomRecyclerView in the layout.
 */
package com.veltezo.android.ui.vip.is.rights;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.veltezo.android.view.CustomRecyclerView;

public class RightsInterestsActivity_ViewBinding implements Unbinder {
  private RightsInterestsActivity target;

  @UiThread
  public RightsInterestsActivity_ViewBinding(RightsInterestsActivity target) {
    // Looks up views under the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightsInterestsActivity_ViewBinding(RightsInterestsActivity target, View source) {
    this.target = target;

    target.tableRv = Utils.findRequiredViewAsType(source, R.id.table_rv, "field 'tableRv'", RecyclerView.class);
    target.viewVp = Utils.findRequiredViewAsType(source, R.id.view_vp, "field 'viewVp'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightsInterestsActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableRv = null;
    target.viewVp = null;
  }
}
