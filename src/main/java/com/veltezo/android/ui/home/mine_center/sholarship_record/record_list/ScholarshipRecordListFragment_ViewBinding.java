/*
 * Connects the fragment's view fields and its button handler to views found under the given root,
 * and undoes this in unbind. Each lookup throws when the id is missing or the view has another
 * type, so a layout without one of these ids fails at bind time.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.record_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScholarshipRecordListFragment_ViewBinding implements Unbinder {
  private ScholarshipRecordListFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View getNowView;

  @UiThread
  public ScholarshipRecordListFragment_ViewBinding(final ScholarshipRecordListFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ConstraintLayout.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_now, "method 'onViewClicked'");
    getNowView = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScholarshipRecordListFragment target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its error handlers check srl
    // before using it.
    target.rv = null;
    target.srl = null;
    target.emptyView = null;
    target.tvEmptyContent = null;

    getNowView.setOnClickListener(null);
    getNowView = null;
  }
}
