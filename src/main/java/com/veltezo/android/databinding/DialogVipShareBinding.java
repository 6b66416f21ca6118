/*
 * Binding type for the dialog_vip_share layout. It exposes twelve views as public final fields:
 * five image views, two ConstraintLayout containers, a RoundedImageView, a GifImageView, a
 * LinearLayout and two text views. It also carries a bindable click handler. The inflate overloads
 * inflate the layout through DataBindingUtil and cast the result to this type, and bind wraps an
 * existing tree. A subclass supplies the views to the constructor and implements setClickHandler.
 */
package com.veltezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltezo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class DialogVipShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView shareWechatIv;

  @NonNull
  public final ImageView shareQqIv;

  @NonNull
  public final RoundedImageView roundedAvatarIv;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView decorIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView infoTv;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Each of the twelve views is stored once. The subclass decides which slot of its bindings array
   * feeds which parameter, so its super call must follow this exact parameter order.
   */
  protected DialogVipShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundIv, ConstraintLayout contentLayout,
      ImageView shareWechatIv, ImageView shareQqIv, RoundedImageView roundedAvatarIv,
      ConstraintLayout footerLayout, ImageView qrIv, GifImageView gifView, ImageView decorIv,
      TextView nameTv, LinearLayout tagLayout, TextView infoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIv = backgroundIv;
    this.contentLayout = contentLayout;
    this.shareWechatIv = shareWechatIv;
    this.shareQqIv = shareQqIv;
    this.roundedAvatarIv = roundedAvatarIv;
    this.footerLayout = footerLayout;
    this.qrIv = qrIv;
    this.gifView = gifView;
    this.decorIv = decorIv;
    this.nameTv = nameTv;
    this.tagLayout = tagLayout;
    this.infoTv = infoTv;
  }

  /**
   * Implementations must write mClickHandler for getClickHandler to see the value.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  /**
   * Returns the last handler the subclass stored, or null if none was set.
   */
  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the app-wide default component, which may be null.
   */
  @NonNull
  public static DialogVipShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go straight to DataBindingUtil.inflate. With attachToRoot true the tree
   * is added to root, but the binding is still what is returned.
   */
  @NonNull
  public static DialogVipShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogVipShareBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_vip_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the root comes back unattached for the caller to
   * place.
   */
  @NonNull
  public static DialogVipShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogVipShareBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_vip_share, null, false, component);
  }

  /**
   * Wraps an already inflated tree using the default component.
   */
  public static DialogVipShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view comes from dialog_vip_share.
   */
  public static DialogVipShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogVipShareBinding)bind(component, view, R.layout.dialog_vip_share);
  }
}
