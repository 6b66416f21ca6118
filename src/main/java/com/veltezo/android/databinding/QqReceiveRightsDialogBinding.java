/*
 * Abstract binding for dialog_qq_receive_rights, with final fields for five text views, one image
 * view and one EditText, plus one bindable click listener. The static inflate and bind methods all
 * route to DataBindingUtil or ViewDataBinding with this layout id, using the default
 * DataBindingComponent when none is supplied. The concrete subclass's setOnClickListener stores
 * the listener into the protected field that getOnClickListener returns.
 */
package com.veltezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltezo.android.R;

public abstract class QqReceiveRightsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTitleTv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tipTv;

  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * Argument order is fixed by the subclass call; with five TextView parameters, a swap would
   * still compile.
   */
  protected QqReceiveRightsDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView accountTitleTv, TextView closeTv, ImageView iconIv,
      EditText accountEt, TextView okTv, TextView titleTv, TextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitleTv = accountTitleTv;
    this.closeTv = closeTv;
    this.iconIv = iconIv;
    this.accountEt = accountEt;
    this.okTv = okTv;
    this.titleTv = titleTv;
    this.tipTv = tipTv;
  }

  /**
   * Implementations must both store the listener and request a rebind so the views receive it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @NonNull
  public static QqReceiveRightsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QqReceiveRightsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return DataBindingUtil.<QqReceiveRightsDialogBinding>inflate(inflater, R.layout.dialog_qq_receive_rights, root, attachToRoot, component);
  }

  @NonNull
  public static QqReceiveRightsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QqReceiveRightsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent, so the caller decides where the root view goes.
    return DataBindingUtil.<QqReceiveRightsDialogBinding>inflate(inflater, R.layout.dialog_qq_receive_rights, null, false, component);
  }

  public static QqReceiveRightsDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (QqReceiveRightsDialogBinding)bind(component, view, R.layout.dialog_qq_receive_rights);
  }

  /**
   * Uses the default component; the cast in the overload above assumes a dialog_qq_receive_rights
   * view.
   */
  public static QqReceiveRightsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
