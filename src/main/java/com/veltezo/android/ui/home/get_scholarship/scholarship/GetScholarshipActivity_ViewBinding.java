/*
 * Wires the scholarship screen's views into fields of a GetScholarshipActivity and sends taps on
 * the four cl_a to cl_d layouts and the get-now button to the activity's onViewClicked. The
 * constructor looks up each view by id under a source view and registers debouncing click
 * listeners, keeping each clicked view so unbind can detach it later. unbind is meant to run once
 * after construction: it clears every field it set on the activity and every listener, and a
 * second call throws.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.robinhood.ticker.TickerView;
import com.xw.repo.BubbleSeekBar;

public class GetScholarshipActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and nulled there, which is how a repeated unbind is detected.
   */
  private GetScholarshipActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other clickView fields serve
   * the same purpose.
   */
  private View clickViewA;

  private View clickViewB;

  private View clickViewC;

  private View clickViewD;

  private View clickViewGetNow;

  @UiThread
  public GetScholarshipActivity_ViewBinding(GetScholarshipActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
    // activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetScholarshipActivity_ViewBinding(final GetScholarshipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is absent or the view
    // has another class, so a layout change that drops or retypes a view fails here at bind time
    // rather than later at use.
    target.mTickerView = Utils.findRequiredViewAsType(source, R.id.tickerView, "field 'mTickerView'", TickerView.class);
    target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.bubble_seek_bar, "field 'bubbleSeekBar'", BubbleSeekBar.class);
    target.tvWantMoney = Utils.findRequiredViewAsType(source, R.id.tv_want_money, "field 'tvWantMoney'", TextView.class);
    target.tvTrainingClass = Utils.findRequiredViewAsType(source, R.id.tv_training_class, "field 'tvTrainingClass'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvOverseasStudyTour = Utils.findRequiredViewAsType(source, R.id.tv_overseas_study_tour, "field 'tvOverseasStudyTour'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tvC'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
    // Clickable views are fetched untyped first so the same instance can be cast into the field
    // and also given the listener; the description names both the field and the method, so a
    // failure reports both.
    view = Utils.findRequiredView(source, R.id.cl_a, "field 'clA' and method 'onViewClicked'");
    target.clA = Utils.castView(view, R.id.cl_a, "field 'clA'", ConstraintLayout.class);
    clickViewA = view;
    // The debouncing listener suppresses rapid repeated taps; each of the five listeners passes
    // the tapped view on, so the activity tells them apart by switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_b, "field 'clB' and method 'onViewClicked'");
    target.clB = Utils.castView(view, R.id.cl_b, "field 'clB'", ConstraintLayout.class);
    clickViewB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_c, "field 'clC' and method 'onViewClicked'");
    target.clC = Utils.castView(view, R.id.cl_c, "field 'clC'", ConstraintLayout.class);
    clickViewC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_d, "field 'clD' and method 'onViewClicked'");
    target.clD = Utils.castView(view, R.id.cl_d, "field 'clD'", ConstraintLayout.class);
    clickViewD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_now, "field 'btnGetNow' and method 'onViewClicked'");
    target.btnGetNow = Utils.castView(view, R.id.btn_get_now, "field 'btnGetNow'", Button.class);
    clickViewGetNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTraining = Utils.findRequiredViewAsType(source, R.id.iv_training, "field 'ivTraining'", ImageView.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.ivOverseasStudyTour = Utils.findRequiredViewAsType(source, R.id.iv_overseas_study_tour, "field 'ivOverseasStudyTour'", ImageView.class);
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetScholarshipActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a layout that is being torn
    // down.
    target.mTickerView = null;
    target.bubbleSeekBar = null;
    target.tvWantMoney = null;
    target.tvTrainingClass = null;
    target.tvCourse = null;
    target.tvOverseasStudyTour = null;
    target.tvInvoice = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.tvTopContent = null;
    target.clA = null;
    target.clB = null;
    target.clC = null;
    target.clD = null;
    target.btnGetNow = null;
    target.ivTraining = null;
    target.ivCourse = null;
    target.ivOverseasStudyTour = null;
    target.ivInvoice = null;

    // Listeners are removed as well, because each anonymous listener captures the activity and
    // would keep it reachable from a surviving view.
    clickViewA.setOnClickListener(null);
    clickViewA = null;
    clickViewB.setOnClickListener(null);
    clickViewB = null;
    clickViewC.setOnClickListener(null);
    clickViewC = null;
    clickViewD.setOnClickListener(null);
    clickViewD = null;
    clickViewGetNow.setOnClickListener(null);
    clickViewGetNow = null;
  }
}
