/*
 * Binds VipQueueActivity's views from a root view and sends clicks on the three clickable views to
 * onViewClicked. Each listener is a DebouncingOnClickListener. The one-argument constructor uses
 * the window's decor view, so it must run after the activity's content is set. unbind clears the
 * fields and listeners, and a second call throws.
 */
package com.veltezo.android.ui.home.get_scholarship.vip_queue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipQueueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as the marker that bindings are
   * already cleared.
   */
  private VipQueueActivity target;

  /**
   * These view references are kept so unbind can remove the listeners. view_top has no matching
   * field on the activity.
   */
  private View ivAddFriendView;

  private View btnInviteFriendView;

  private View viewTopView;

  @UiThread
  public VipQueueActivity_ViewBinding(VipQueueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipQueueActivity_ViewBinding(final VipQueueActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing from the layout, and the message names
    // the field.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAddName = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tvAddName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'onViewClicked'");
    target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", RoundedImageView.class);
    ivAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'onViewClicked'");
    target.btnInviteFriend = Utils.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'", Button.class);
    btnInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // view_top is bound only for its click, so nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.view_top, "method 'onViewClicked'");
    viewTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipQueueActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvAddName = null;
    target.ivAddFriend = null;
    target.btnInviteFriend = null;
    target.srl = null;

    // Removing the listeners drops their captured reference to the activity.
    ivAddFriendView.setOnClickListener(null);
    ivAddFriendView = null;
    btnInviteFriendView.setOnClickListener(null);
    btnInviteFriendView = null;
    viewTopView.setOnClickListener(null);
    viewTopView = null;
  }
}
