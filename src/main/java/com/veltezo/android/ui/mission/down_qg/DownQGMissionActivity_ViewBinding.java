/*
 * Binds DownQGMissionActivity's download button and back icon by view ID, and clears them again in
 * unbind.
 */
package com.veltezo.android.ui.mission.down_qg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class DownQGMissionActivity_ViewBinding implements Unbinder {
  private DownQGMissionActivity target;

  @UiThread
  public DownQGMissionActivity_ViewBinding(DownQGMissionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownQGMissionActivity_ViewBinding(DownQGMissionActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type fails here with the field name in the message.
    target.btnDownQg = Utils.findRequiredViewAsType(source, R.id.btn_down_qg, "field 'btnDownQg'", Button.class);
    target.ivQgBack = Utils.findRequiredViewAsType(source, R.id.iv_qg_back, "field 'ivQgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownQGMissionActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDownQg = null;
    target.ivQgBack = null;
  }
}
