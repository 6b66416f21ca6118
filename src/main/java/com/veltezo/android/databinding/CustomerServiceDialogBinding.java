/*
 * Abstract binding for the dialog_customer_service layout: it exposes three text views and two
 * image views as final fields, plus one bindable click listener. Every static factory reaches
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id, filling in the default
 * DataBindingComponent when none is passed. The subclass implements setOnClickListener, storing
 * into the protected field that getOnClickListener returns.
 */
package com.veltezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltezo.android.R;

public abstract class CustomerServiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final ImageView firstImageIv;

  @NonNull
  public final ImageView secondImageIv;

  /**
   * Only the subclass setter writes this; the getter returns whatever was last set, possibly null.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * Views arrive in a fixed order; titleTv, messageTv and serviceTv share a type, so mixing them
   * up would still compile.
   */
  protected CustomerServiceDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleTv, TextView messageTv, TextView serviceTv,
      ImageView firstImageIv, ImageView secondImageIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.messageTv = messageTv;
    this.serviceTv = serviceTv;
    this.firstImageIv = firstImageIv;
    this.secondImageIv = secondImageIv;
  }

  /**
   * Besides storing the listener, implementations must request a rebind so it reaches the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @NonNull
  public static CustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component all fall back to the default one, so they behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CustomerServiceDialogBinding>inflate(inflater, R.layout.dialog_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false: the caller receives an unattached root view.
    return DataBindingUtil.<CustomerServiceDialogBinding>inflate(inflater, R.layout.dialog_customer_service, null, false, component);
  }

  public static CustomerServiceDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CustomerServiceDialogBinding)bind(component, view, R.layout.dialog_customer_service);
  }

  public static CustomerServiceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
