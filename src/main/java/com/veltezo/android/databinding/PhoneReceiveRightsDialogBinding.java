/*
 * Abstract binding for dialog_phone_receive_rights, exposing five text views and one image view as
 * final fields, plus a bindable click listener. The static inflate and bind overloads all pass
 * this layout id to DataBindingUtil or ViewDataBinding, supplying the default DataBindingComponent
 * when the caller gives none. Writing the listener is left to the subclass's setOnClickListener,
 * which fills the protected field read by getOnClickListener.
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

public abstract class PhoneReceiveRightsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final TextView actionTv;

  /**
   * Bindable so a change can be announced; null until the subclass setter stores a value.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * The subclass must pass views in this exact order; five share the TextView type, so a swap is
   * not caught at compile time.
   */
  protected PhoneReceiveRightsDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleTv, ImageView iconIv, TextView phoneTv,
      TextView contentTv, TextView noteTv, TextView actionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.iconIv = iconIv;
    this.phoneTv = phoneTv;
    this.contentTv = contentTv;
    this.noteTv = noteTv;
    this.actionTv = actionTv;
  }

  /**
   * Implementations store the listener and must schedule a rebind for it to take effect on the
   * views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @NonNull
  public static PhoneReceiveRightsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneReceiveRightsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    return DataBindingUtil.<PhoneReceiveRightsDialogBinding>inflate(inflater, R.layout.dialog_phone_receive_rights, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneReceiveRightsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneReceiveRightsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attaching; the caller adds the root view where needed.
    return DataBindingUtil.<PhoneReceiveRightsDialogBinding>inflate(inflater, R.layout.dialog_phone_receive_rights, null, false, component);
  }

  public static PhoneReceiveRightsDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (PhoneReceiveRightsDialogBinding)bind(component, view, R.layout.dialog_phone_receive_rights);
  }

  public static PhoneReceiveRightsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
