package com.veltezo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of i_home_fragment. It has no bound variables; IHomeFragment binds
 * the same views with ButterKnife.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  protected HomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.scwang.smartrefresh.layout.SmartRefreshLayout srl, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.srl = srl;
    this.rv = rv;
  }
}
