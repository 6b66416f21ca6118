/*
 * Binding type for the dialog_rule_description layout. It exposes the title text, the content
 * text, the MaxHeightScrollView that holds it and the determine text as public final fields. There
 * are no bindable variables, so the class only holds views. The inflate overloads build the layout
 * through DataBindingUtil, bind wraps an existing tree, and the concrete subclass supplies the
 * views to the constructor.
 */
package com.veltezo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltezo.android.R;
import com.veltezo.android.view.MaxHeightScrollView;

public abstract class DialogRuleDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView determineTv;

  @NonNull
  public final MaxHeightScrollView contentScrollView;

  @NonNull
  public final TextView titleTv;

  /**
   * Each view is assigned once. The subclass passes 0 for _localFieldCount because it observes no
   * fields.
   */
  protected DialogRuleDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView contentTv, TextView determineTv,
      MaxHeightScrollView contentScrollView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.determineTv = determineTv;
    this.contentScrollView = contentScrollView;
    this.titleTv = titleTv;
  }

  /**
   * Uses the app-wide default component, which may be null.
   */
  @NonNull
  public static DialogRuleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRuleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the layout id given is this binding's own layout.
    return (DialogRuleDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_rule_description, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRuleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and attachToRoot false, so the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogRuleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogRuleDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_rule_description, null, false, component);
  }

  /**
   * The view must be the root of a dialog_rule_description tree.
   */
  public static DialogRuleDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRuleDescriptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogRuleDescriptionBinding)bind(component, view, R.layout.dialog_rule_description);
  }
}
