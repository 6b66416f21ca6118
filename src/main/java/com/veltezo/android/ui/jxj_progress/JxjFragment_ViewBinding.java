/*
 * Wires the fragment's annotated fields to views found under the given root, and routes taps on
 * the mission image and the rule icon to JxjFragment.onClick through debouncing listeners. unbind
 * nulls every bound field and detaches both listeners; a second call throws IllegalStateException.
 */
package com.veltezo.android.ui.jxj_progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.veltezo.android.view.CarouselView;
import com.veltezo.android.view.CircleProgress;

public class JxjFragment_ViewBinding implements Unbinder {
  private JxjFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131230931;

  private View view2131230937;

  @UiThread
  public JxjFragment_ViewBinding(final JxjFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at binding time when the layout lacks an id or holds the wrong type,
    // rather than on later use.
    target.carouseView = Utils.findRequiredViewAsType(source, R.id.carouse_view, "field 'carouseView'", CarouselView.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.iv_mission_bg, "field 'ivMissionBg' and method 'onClick'");
    target.ivMissionBg = Utils.castView(view, R.id.iv_mission_bg, "field 'ivMissionBg'", ImageView.class);
    view2131230931 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after another, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule_dialog, "field 'ivRuleDialog' and method 'onClick'");
    target.ivRuleDialog = Utils.castView(view, R.id.iv_rule_dialog, "field 'ivRuleDialog'", ImageView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    target.vbFiiBill = Utils.findRequiredViewAsType(source, R.id.vb_fii_bill, "field 'vbFiiBill'", ViewStub.class);
    target.vbLogin = Utils.findRequiredViewAsType(source, R.id.vb_login, "field 'vbLogin'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JxjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.carouseView = null;
    target.circleView = null;
    target.ivMissionBg = null;
    target.ivRuleDialog = null;
    target.layoutHome = null;
    target.vbFiiBill = null;
    target.vbLogin = null;

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
