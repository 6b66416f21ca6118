/*
 * Binding type for the dialog_vip_invitation layout. It exposes a close icon, a MagicIndicator, a
 * RecyclerView and two text views as public final fields, plus a bindable click handler. Instances
 * come from the inflate overloads, which run DataBindingUtil.inflate with this layout and cast the
 * result, or from bind on an existing tree. The subclass passes in the views and implements
 * setClickHandler, which decides which views receive the handler.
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
import androidx.recyclerview.widget.RecyclerView;

import com.veltezo.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DialogVipInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tipTv;

  /**
   * getClickHandler returns whatever the subclass last stored here.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Each view is stored once and never reassigned. The parameter order must match the subclass's
   * super call.
   */
  protected DialogVipInvitationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, MagicIndicator magicIndicator,
      RecyclerView recyclerView, TextView titleTv, TextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.tipTv = tipTv;
  }

  /**
   * Implementations must write mClickHandler for getClickHandler to see the value.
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
  public static DialogVipInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogVipInvitationBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_vip_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  public static DialogVipInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogVipInvitationBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_vip_invitation, null, false, component);
  }

  /**
   * The view must be the root of a dialog_vip_invitation tree.
   */
  public static DialogVipInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVipInvitationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogVipInvitationBinding)bind(component, view, R.layout.dialog_vip_invitation);
  }
}
