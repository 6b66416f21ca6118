/*
 * Connects IHomeDetailActivity to its views. It looks up the toolbar and list by id and stores
 * them in the activity's fields, and it sends taps on the back button to onViewClicked through a
 * debouncing listener. unbind clears those fields and the click listener, and it may be called
 * only once.
 */
package com.veltezo.android.ui.information.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class IHomeDetailActivity_ViewBinding implements Unbinder {
  private IHomeDetailActivity target;

  private View backView;

  @UiThread
  public IHomeDetailActivity_ViewBinding(IHomeDetailActivity target) {
    // With no root view given, lookups start at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IHomeDetailActivity_ViewBinding(final IHomeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or holds another view type, and names the
    // field in the message.
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_, "method 'onViewClicked'");
    // The back view is kept so unbind can remove its listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IHomeDetailActivity target = this.target;
    // A second unbind throws instead of clearing again, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar1 = null;
    target.rv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
