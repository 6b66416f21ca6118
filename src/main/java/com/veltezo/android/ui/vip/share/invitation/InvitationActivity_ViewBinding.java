/*
 * Binds InvitationActivity's annotated view fields and click handler to views found under a root
 * view, and undoes both in unbind. The constructor looks up each required view by id and assigns
 * it to the matching activity field. It also wires four clickable views to onViewClicked through
 * debouncing listeners, and keeps those four views here so unbind can detach their listeners after
 * clearing the fields.
 */
package com.veltezo.android.ui.vip.share.invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InvitationActivity target;

  private View btnInviteFriend;

  private View numberTitleTv;

  private View numberTv;

  private View contentView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // The activity variant searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.tob_iv, "field 'topIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.contentTv2 = Utils.findRequiredViewAsType(source, R.id.content_tv2, "field 'contentTv2'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.inviteFriendHead = Utils.findRequiredViewAsType(source, R.id.riv_invite_friend_head, "field 'inviteFriendHead'", RoundedImageView.class);
    View view;
    // The view variable is reused for each clickable view. Every listener forwards to the same
    // onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "method 'onViewClicked'");
    btnInviteFriend = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another before the main
    // thread has run again, and this applies across all its instances.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_title_tv, "method 'onViewClicked'");
    numberTitleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_tv, "method 'onViewClicked'");
    numberTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "method 'onViewClicked'");
    contentView = view;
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
    InvitationActivity target = this.target;
    // A second call fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progressTv = null;
    target.arrowIv = null;
    target.topIv = null;
    target.contentTv = null;
    target.contentTv2 = null;
    target.tvRule = null;
    target.inviteFriendHead = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    btnInviteFriend.setOnClickListener(null);
    btnInviteFriend = null;
    numberTitleTv.setOnClickListener(null);
    numberTitleTv = null;
    numberTv.setOnClickListener(null);
    numberTv = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
