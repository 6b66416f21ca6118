/*
 * Binds InvitationVipActivity's views and click handlers. The constructor looks up three views by
 * id into the activity's fields and attaches a debouncing click listener to four more views, each
 * calling onViewClicked. Those four views are kept in fields so unbind can remove their listeners
 * and drop every reference it set.
 */
package com.veltezo.android.ui.vip.not.invitation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class InvitationVipActivity_ViewBinding implements Unbinder {
  private InvitationVipActivity target;

  private View clInvitedView;

  private View clRightsView;

  private View bannerView;

  private View inviteButtonView;

  @UiThread
  public InvitationVipActivity_ViewBinding(InvitationVipActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationVipActivity_ViewBinding(final InvitationVipActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.tvInviteFriendNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_number, "field 'tvInviteFriendNumber'", TextView.class);
    target.tvRightsAndInterestsNumber = Utils.findRequiredViewAsType(source, R.id.tv_rights_and_interests_number, "field 'tvRightsAndInterestsNumber'", TextView.class);
    target.rvLogoList = Utils.findRequiredViewAsType(source, R.id.rv_logo_list, "field 'rvLogoList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_invited, "method 'onViewClicked'");
    clInvitedView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_rights_and_interests, "method 'onViewClicked'");
    clRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_friend_banner, "method 'onViewClicked'");
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "method 'onViewClicked'");
    inviteButtonView = view;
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
    InvitationVipActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteFriendNumber = null;
    target.tvRightsAndInterestsNumber = null;
    target.rvLogoList = null;

    // Each listener is removed before the field is cleared, so the views no longer keep the
    // anonymous listeners that point back to the activity.
    clInvitedView.setOnClickListener(null);
    clInvitedView = null;
    clRightsView.setOnClickListener(null);
    clRightsView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
  }
}
