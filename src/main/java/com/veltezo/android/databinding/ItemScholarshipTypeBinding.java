package com.veltezo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of item_scholarship_type. It has no bound variables; the type
 * list adapter binds the same views itself.
 */
public abstract class ItemScholarshipTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView typeTv;

  @NonNull
  public final android.view.View typeIv;

  @NonNull
  public final android.view.View line;

  protected ItemScholarshipTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView typeTv, android.view.View typeIv, android.view.View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeTv = typeTv;
    this.typeIv = typeIv;
    this.line = line;
  }
}
