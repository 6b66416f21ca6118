/*
 * Assigns the tab layout and pager of SholarshipRecordFragment from the given view, and unbind
 * sets both fields to null; neither view gets a click listener.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltezo.android.R;

public class SholarshipRecordFragment_ViewBinding implements Unbinder {
  private SholarshipRecordFragment fragment;

  @UiThread
  public SholarshipRecordFragment_ViewBinding(SholarshipRecordFragment fragment, View source) {
    this.fragment = fragment;

    fragment.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    fragment.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SholarshipRecordFragment target = this.fragment;
    // A second unbind throws, because the first one already cleared the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.stlTab = null;
    target.vp = null;
  }
}
