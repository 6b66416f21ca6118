/*
 * Binds TurnPokerActivity's views to the activity's fields through ButterKnife and forwards clicks
 * from seven views to its onViewClicked method. The views are left, center and right groups of
 * image and text views, plus a banner, a turn counter and several controls. The constructor
 * resolves every view from one source tree and assigns twenty-two activity fields. It also keeps
 * each clickable view privately so unbind can remove its listener. unbind nulls every field and
 * listener and may run only once.
 */
package com.veltezo.android.ui.home.get_scholarship.turn_poker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.youth.banner.Banner;

public class TurnPokerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already released.
   */
  private TurnPokerActivity target;

  /**
   * Private references to the seven click sources; ivPokerBackView and ivQuestionView have no
   * activity field, so these references are the only way unbind can reach them.
   */
  private View clPokerLeftView;

  private View clPokerCenterView;

  private View clPokerRightView;

  private View tvDrawRuleView;

  private View clCountView;

  private View ivPokerBackView;

  private View ivQuestionView;

  @UiThread
  public TurnPokerActivity_ViewBinding(TurnPokerActivity target) {
    // Searches the activity window's decor view, so the content view must be set before this
    // constructor runs, otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnPokerActivity_ViewBinding(final TurnPokerActivity target, View source) {
    this.target = target;

    View view;
    // Field-only bindings: each lookup throws IllegalStateException naming the field if the id is
    // absent or the view is not the stated class.
    target.ivPokerLeft = Utils.findRequiredViewAsType(source, R.id.iv_poker_left, "field 'ivPokerLeft'", ImageView.class);
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.tvPokerLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_poker_left_content, "field 'tvPokerLeftContent'", TextView.class);
    target.tvPokerLeftType = Utils.findRequiredViewAsType(source, R.id.tv_poker_left_type, "field 'tvPokerLeftType'", TextView.class);
    target.clPokerLeftUnturn = Utils.findRequiredViewAsType(source, R.id.cl_poker_left_unturn, "field 'clPokerLeftUnturn'", ConstraintLayout.class);
    target.ivPokerCenter = Utils.findRequiredViewAsType(source, R.id.iv_poker_center, "field 'ivPokerCenter'", ImageView.class);
    target.ivCenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_center_icon, "field 'ivCenterIcon'", ImageView.class);
    target.tvPokerCenterContent = Utils.findRequiredViewAsType(source, R.id.tv_poker_center_content, "field 'tvPokerCenterContent'", TextView.class);
    target.tvPokerCenterType = Utils.findRequiredViewAsType(source, R.id.tv_poker_center_type, "field 'tvPokerCenterType'", TextView.class);
    target.clPokerCenterUnturn = Utils.findRequiredViewAsType(source, R.id.cl_poker_center_unturn, "field 'clPokerCenterUnturn'", ConstraintLayout.class);
    target.ivPokerRight = Utils.findRequiredViewAsType(source, R.id.iv_poker_right, "field 'ivPokerRight'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvPokerRightContent = Utils.findRequiredViewAsType(source, R.id.tv_poker_right_content, "field 'tvPokerRightContent'", TextView.class);
    target.tvPokerRightType = Utils.findRequiredViewAsType(source, R.id.tv_poker_right_type, "field 'tvPokerRightType'", TextView.class);
    target.tvTurnCount = Utils.findRequiredViewAsType(source, R.id.tv_turn_count, "field 'tvTurnCount'", TextView.class);
    target.clPokerRightUnturn = Utils.findRequiredViewAsType(source, R.id.cl_poker_right_unturn, "field 'clPokerRightUnturn'", ConstraintLayout.class);
    // Found once as a View, then cast for the clPokerLeft field and kept for the listener, so the
    // field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.cl_poker_left, "field 'clPokerLeft' and method 'onViewClicked'");
    target.clPokerLeft = Utils.castView(view, R.id.cl_poker_left, "field 'clPokerLeft'", ConstraintLayout.class);
    clPokerLeftView = view;
    // Debouncing ignores a click that arrives before the previous debounced click has finished, so
    // a quick double tap on a card container reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_poker_center, "field 'clPokerCenter' and method 'onViewClicked'");
    target.clPokerCenter = Utils.castView(view, R.id.cl_poker_center, "field 'clPokerCenter'", ConstraintLayout.class);
    clPokerCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_poker_right, "field 'clPokerRight' and method 'onViewClicked'");
    target.clPokerRight = Utils.castView(view, R.id.cl_poker_right, "field 'clPokerRight'", ConstraintLayout.class);
    clPokerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner sits between the click bindings, but it is an ordinary field binding with no
    // listener.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // The resource id is tv_draw_rule while the field is mTvDrawRule; the description uses the
    // field name, so a failed lookup points at the activity field.
    view = Utils.findRequiredView(source, R.id.tv_draw_rule, "field 'mTvDrawRule' and method 'onViewClicked'");
    target.mTvDrawRule = Utils.castView(view, R.id.tv_draw_rule, "field 'mTvDrawRule'", TextView.class);
    tvDrawRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_count, "field 'clCount' and method 'onViewClicked'");
    target.clCount = Utils.castView(view, R.id.cl_count, "field 'clCount'", ConstraintLayout.class);
    clCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only bindings: no activity field is set, so the description mentions only
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_poker_back, "method 'onViewClicked'");
    ivPokerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnPokerActivity target = this.target;
    // Throwing here makes a second unbind fail fast instead of calling setOnClickListener on
    // references already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-two activity fields drops the activity's references to the released
    // layout.
    target.ivPokerLeft = null;
    target.ivLeftIcon = null;
    target.tvPokerLeftContent = null;
    target.tvPokerLeftType = null;
    target.clPokerLeftUnturn = null;
    target.ivPokerCenter = null;
    target.ivCenterIcon = null;
    target.tvPokerCenterContent = null;
    target.tvPokerCenterType = null;
    target.clPokerCenterUnturn = null;
    target.ivPokerRight = null;
    target.ivRightIcon = null;
    target.tvPokerRightContent = null;
    target.tvPokerRightType = null;
    target.tvTurnCount = null;
    target.clPokerRightUnturn = null;
    target.clPokerLeft = null;
    target.clPokerCenter = null;
    target.clPokerRight = null;
    target.mBanner = null;
    target.mTvDrawRule = null;
    target.clCount = null;

    // Each anonymous listener holds the final target, so a view that stays alive with its listener
    // would keep the activity reachable; detaching it here prevents that.
    clPokerLeftView.setOnClickListener(null);
    clPokerLeftView = null;
    clPokerCenterView.setOnClickListener(null);
    clPokerCenterView = null;
    clPokerRightView.setOnClickListener(null);
    clPokerRightView = null;
    tvDrawRuleView.setOnClickListener(null);
    tvDrawRuleView = null;
    clCountView.setOnClickListener(null);
    clCountView = null;
    ivPokerBackView.setOnClickListener(null);
    ivPokerBackView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
  }
}
