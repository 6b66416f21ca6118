/*
 * Binding type for the dialog_receive_rights_success layout. It holds eight views as public final
 * fields and a bindable click handler that the concrete subclass applies to the clickable views.
 * Callers get an instance in one of two ways: the inflate overloads inflate the layout through
 * DataBindingUtil and cast the result to this type, while bind wraps a view tree that already
 * exists. The subclass passes the views to the constructor and implements setClickHandler.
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

public abstract class DialogReceiveRightsSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView ticketNumberTv;

  @NonNull
  public final TextView ticketTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The subclass finds the views before this call, and each view is stored once. _localFieldCount
   * is the number of observable fields the subclass watches; the subclass passes 0.
   */
  protected DialogReceiveRightsSuccessBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, ImageView iv, TextView numberTv, TextView confirmTv,
      TextView ticketNumberTv, TextView ticketTv, TextView titleTv, TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.iv = iv;
    this.numberTv = numberTv;
    this.confirmTv = confirmTv;
    this.ticketNumberTv = ticketNumberTv;
    this.ticketTv = ticketTv;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
  }

  /**
   * Implementations must write mClickHandler, or getClickHandler will not see the new value.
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
  public static DialogReceiveRightsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReceiveRightsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogReceiveRightsSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_receive_rights_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReceiveRightsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the root is returned unattached and without parent
   * layout params. The caller must place it.
   */
  @NonNull
  public static DialogReceiveRightsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogReceiveRightsSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_receive_rights_success, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from dialog_receive_rights_success, or the cast
   * to this type cannot hold.
   */
  public static DialogReceiveRightsSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogReceiveRightsSuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogReceiveRightsSuccessBinding)bind(component, view, R.layout.dialog_receive_rights_success);
  }
}
