/*
 * Binding type for the dialog_scholarship_type layout. Its root is a single RecyclerView, exposed
 * as recyclerView, and the class also carries a bindable click handler that getClickHandler reads
 * back. The inflate overloads inflate the layout through DataBindingUtil and cast the result, and
 * bind wraps an already inflated tree. The subclass supplies the view and implements
 * setClickHandler.
 */
package com.veltezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltezo.android.R;

public abstract class DialogScholarshipTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the subclass's setClickHandler assigns this.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The subclass passes the root view of its bindings array here as recyclerView.
   */
  protected DialogScholarshipTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation must write mClickHandler for getClickHandler to return the value.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the app-wide default component, which may be null.
   */
  @NonNull
  public static DialogScholarshipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogScholarshipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogScholarshipTypeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_scholarship_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScholarshipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the root is returned unattached for the caller to
   * place.
   */
  @NonNull
  public static DialogScholarshipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogScholarshipTypeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_scholarship_type, null, false, component);
  }

  public static DialogScholarshipTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires the view to come from dialog_scholarship_type.
   */
  public static DialogScholarshipTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogScholarshipTypeBinding)bind(component, view, R.layout.dialog_scholarship_type);
  }
}
