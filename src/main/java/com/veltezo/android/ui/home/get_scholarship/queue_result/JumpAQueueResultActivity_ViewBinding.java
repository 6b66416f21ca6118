/*
 * Looks up the five display views and the two clickable views of JumpAQueueResultActivity, assigns
 * the display views to the activity's fields and routes both clicks to onViewClicked. The
 * clickable views are kept in this object's own fields so that unbind can detach their listeners.
 * unbind nulls every reference and throws IllegalStateException on a second call. Lookups default
 * to the decor view, so each id must exist in the activity's layout, or findRequiredView throws.
 */
package com.veltezo.android.ui.home.get_scholarship.queue_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;

public class JumpAQueueResultActivity_ViewBinding implements Unbinder {
  private JumpAQueueResultActivity target;

  private View btnRedEnvelopeRecordView;

  private View ivLookMoreVideoView;

  @UiThread
  public JumpAQueueResultActivity_ViewBinding(JumpAQueueResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JumpAQueueResultActivity_ViewBinding(final JumpAQueueResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvInviteFriendContent = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_content, "field 'tvInviteFriendContent'", TextView.class);
    target.tvGoRanking = Utils.findRequiredViewAsType(source, R.id.tv_go_ranking, "field 'tvGoRanking'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.ivQueueBg = Utils.findRequiredViewAsType(source, R.id.iv_queue_bg, "field 'ivQueueBg'", ImageView.class);
    target.tvCurrentRanking = Utils.findRequiredViewAsType(source, R.id.tv_current_ranking, "field 'tvCurrentRanking'", TextView.class);
    // The description names the target method, so a missing view reports which binding required
    // it.
    view = Utils.findRequiredView(source, R.id.btn_red_envelope_record, "method 'onViewClicked'");
    btnRedEnvelopeRecordView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable runs on the
    // main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_more_video, "method 'onViewClicked'");
    ivLookMoreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpAQueueResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes is what makes the guard above fire on any later
    // unbind.
    this.target = null;

    target.tvInviteFriendContent = null;
    target.tvGoRanking = null;
    target.tvReturnMoney = null;
    target.ivQueueBg = null;
    target.tvCurrentRanking = null;

    // The listeners are removed through the views kept here, because the activity has no fields
    // for these two views.
    btnRedEnvelopeRecordView.setOnClickListener(null);
    btnRedEnvelopeRecordView = null;
    ivLookMoreVideoView.setOnClickListener(null);
    ivLookMoreVideoView = null;
  }
}
