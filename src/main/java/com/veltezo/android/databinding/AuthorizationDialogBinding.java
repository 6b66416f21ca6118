/*
 * Abstract view binding for the dialog_authorization layout, holding final references to nine of
 * its views and one bindable click listener. Instances come only from the static inflate and bind
 * methods, which pass this layout id to DataBindingUtil or ViewDataBinding and use the default
 * DataBindingComponent when none is given. The concrete subclass implements setOnClickListener to
 * store the listener in the protected field and schedule a rebind, and getOnClickListener reads
 * that same field back.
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

public abstract class AuthorizationDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView noteTv;

  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * Parameter order must match what the subclass passes: most views share the TextView type, so a
   * swapped argument would still compile.
   */
  protected AuthorizationDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView agreementTv, TextView appNameTv, TextView closeTv,
      TextView confirmTv, ImageView iconIv, ImageView arrowIv, TextView titleTv,
      TextView contentTv, TextView noteTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementTv = agreementTv;
    this.appNameTv = appNameTv;
    this.closeTv = closeTv;
    this.confirmTv = confirmTv;
    this.iconIv = iconIv;
    this.arrowIv = arrowIv;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.noteTv = noteTv;
  }

  /**
   * Implementations must also mark the binding dirty, or the listener never reaches the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @NonNull
  public static AuthorizationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthorizationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AuthorizationDialogBinding>inflate(inflater, R.layout.dialog_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static AuthorizationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthorizationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives a detached root view that the caller must attach
    // itself.
    return DataBindingUtil.<AuthorizationDialogBinding>inflate(inflater, R.layout.dialog_authorization, null, false, component);
  }

  public static AuthorizationDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from dialog_authorization.
    return (AuthorizationDialogBinding)bind(component, view, R.layout.dialog_authorization);
  }

  public static AuthorizationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
