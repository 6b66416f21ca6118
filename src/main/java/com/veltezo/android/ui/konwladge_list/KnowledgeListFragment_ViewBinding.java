/*
 * Connects the fragment's two view fields to the views with ids usual_rv and usual_refresh in the
 * given root view, and clears them again on unbind.
 */
package com.veltezo.android.ui.konwladge_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeListFragment_ViewBinding implements Unbinder {
  private KnowledgeListFragment target;

  @UiThread
  public KnowledgeListFragment_ViewBinding(KnowledgeListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.usualRv = Utils.findRequiredViewAsType(source, R.id.usual_rv, "field 'usualRv'", RecyclerView.class);
    target.usualRefresh = Utils.findRequiredViewAsType(source, R.id.usual_refresh, "field 'usualRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeListFragment target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usualRv = null;
    target.usualRefresh = null;
  }
}
