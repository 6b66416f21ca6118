/*
 * Finds PersonInfoFragment's views in the given root and fills its two color fields. It routes
 * clicks on the layout_wx, tv_custom, tv_use, tv_hide and tv_sign_out views to the fragment's
 * single onViewClick. On unbind it nulls every field and detaches each listener. Each findRequired
 * call throws if its id is missing from the layout, so a layout change must keep every id used
 * here. The five clickable views are also held in this object, because unbind still needs them
 * after the fragment's fields are cleared.
 */
package com.veltezo.android.ui.personInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class PersonInfoFragment_ViewBinding implements Unbinder {
  private PersonInfoFragment target;

  /**
   * Held only so unbind can remove this view's listener. The other four view fields below serve
   * the same purpose for their views.
   */
  private View layoutWxView;

  private View tvCustomView;

  private View tvUseView;

  private View tvHideView;

  private View tvSignOutView;

  @UiThread
  public PersonInfoFragment_ViewBinding(final PersonInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. The view is found once, cast into the fragment's
    // field, kept in this object, then given its listener.
    View view;
    target.personScrollView = Utils.findRequiredViewAsType(source, R.id.person_scroll_view, "field 'personScrollView'", ScrollView.class);
    target.ivPersonCircle = Utils.findRequiredViewAsType(source, R.id.iv_person_circle, "field 'ivPersonCircle'", ImageView.class);
    target.tvPersonInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_info_phone, "field 'tvPersonInfoPhone'", TextView.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    target.tvPersonInfoWx = Utils.findRequiredViewAsType(source, R.id.tv_person_info_wx, "field 'tvPersonInfoWx'", TextView.class);
    target.tvPersonInfoName = Utils.findRequiredViewAsType(source, R.id.tv_person_info_name, "field 'tvPersonInfoName'", TextView.class);
    target.vbLogin = Utils.findRequiredViewAsType(source, R.id.vb_login, "field 'vbLogin'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onViewClick'");
    target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    layoutWxView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach the fragment, so
    // a fast double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same onViewClick with the clicked view, so the fragment has to
        // tell them apart by that view's id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClick'");
    target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClick'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tvHide' and method 'onViewClick'");
    target.tvHide = Utils.castView(view, R.id.tv_hide, "field 'tvHide'", TextView.class);
    tvHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onViewClick'");
    target.tvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
    tvSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvEdition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tvEdition'", TextView.class);

    // Colors are resolved through the root view's context, so they follow the theme and
    // configuration the layout was inflated with.
    Context context = source.getContext();
    target.color999 = ContextCompat.getColor(context, R.color.color_999);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoFragment target = this.target;
    // target is nulled before anything else is cleared, so a second unbind is caught here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personScrollView = null;
    target.ivPersonCircle = null;
    target.tvPersonInfoPhone = null;
    target.layoutPhone = null;
    target.tvPersonInfoWx = null;
    target.tvPersonInfoName = null;
    target.vbLogin = null;
    target.layoutWx = null;
    target.tvCustom = null;
    target.tvUse = null;
    target.tvHide = null;
    target.tvSignOut = null;
    target.tvEdition = null;

    // Each listener refers to the fragment, so it is removed here. Otherwise a view that outlives
    // the binding would keep the fragment reachable.
    layoutWxView.setOnClickListener(null);
    layoutWxView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    tvHideView.setOnClickListener(null);
    tvHideView = null;
    tvSignOutView.setOnClickListener(null);
    tvSignOutView = null;
  }
}
