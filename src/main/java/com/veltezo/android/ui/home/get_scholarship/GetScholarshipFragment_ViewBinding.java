/*
 * Wires the scholarship fragment to its inflated layout. The constructor looks up every view by
 * resource id in the given source view and stores it in the matching field of the fragment. It
 * also attaches debounced click listeners to the six tappable views, and all six call the
 * fragment's single onViewClicked handler. Those clickable views are also kept in private fields
 * here so that unbind can later detach their listeners. Binding needs the layout to exist already,
 * and unbind can succeed only once, because a second call throws.
 */
package com.veltezo.android.ui.home.get_scholarship;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltezo.android.R;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.robinhood.ticker.TickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

public class GetScholarshipFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, so it also serves as the flag
   * that bindings were cleared.
   */
  private GetScholarshipFragment target;

  /**
   * Kept only so unbind can remove the click listener; the five other view fields below serve the
   * same purpose.
   */
  private View btnGetScholarshipView;

  private View btnInviteFriendView;

  private View ivAddFriendView;

  private View btnJumpAQueueView;

  private View ivDeleteView;

  private View tvJumpQueueView;

  /**
   * The source is the root of the inflated layout. Each lookup throws with a message naming the
   * field if its id is absent, so a layout missing any of these views cannot be bound at all.
   */
  @UiThread
  public GetScholarshipFragment_ViewBinding(GetScholarshipFragment target, View source) {
    this.target = target;

    // The quoted description is used only in the error message; for example, a missing
    // tv_top_content is reported as field 'tvTopContent'.
    target.tvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
    target.mTickerView = Utils.findRequiredViewAsType(source, R.id.tickerView, "field 'mTickerView'", TickerView.class);
    // Reused as scratch for each clickable view: the view is found untyped, cast separately, then
    // saved and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_scholarship, "field 'btnGetScholarship' and method 'onViewClicked'");
    // castView checks the found view against Button and throws if the layout declares a different
    // type under this id.
    target.btnGetScholarship = Utils.castView(view, R.id.btn_get_scholarship, "field 'btnGetScholarship'", Button.class);
    btnGetScholarshipView = view;
    // The debouncing listener ignores clicks that arrive too soon after an earlier one, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler with the clicked view, so the fragment must tell
        // them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.srlUnGet = Utils.findRequiredViewAsType(source, R.id.srl_un_get, "field 'srlUnGet'", SmartRefreshLayout.class);
    target.srlJumpAQueue = Utils.findRequiredViewAsType(source, R.id.srl_jump_queue, "field 'srlJumpAQueue'", SmartRefreshLayout.class);
    target.srlGet = Utils.findRequiredViewAsType(source, R.id.srl_get, "field 'srlGet'", SmartRefreshLayout.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmuContainerView, "field 'mDanmakuView'", DanmuContainerView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'onViewClicked'");
    target.btnInviteFriend = Utils.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'", Button.class);
    btnInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivInviteFriend = Utils.findRequiredViewAsType(source, R.id.iv_invite_friend, "field 'ivInviteFriend'", ImageView.class);
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tvTitleTip'", TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'onViewClicked'");
    target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", ImageView.class);
    ivAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_scholarship_correct, "field 'tvMoney'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvRankingLeft = Utils.findRequiredViewAsType(source, R.id.tv_ranking_left, "field 'tvRankingLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jump_a_queue, "field 'btnJumpAQueue' and method 'onViewClicked'");
    target.btnJumpAQueue = Utils.castView(view, R.id.btn_jump_a_queue, "field 'btnJumpAQueue'", Button.class);
    btnJumpAQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without any type check, so a view of any class with this id is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTop'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_queue_now, "field 'tvJumpQueue' and method 'onViewClicked'");
    target.tvJumpQueue = Utils.castView(view, R.id.tv_jump_queue_now, "field 'tvJumpQueue'", TextView.class);
    tvJumpQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The gif and image views from here on are required lookups without listeners, so unbind only
    // needs to null them.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", GifImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", GifImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", GifImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", GifImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", GifImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", GifImageView.class);
    target.iv66 = Utils.findRequiredViewAsType(source, R.id.iv66, "field 'iv66'", GifImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'iv7'", GifImageView.class);
    target.iv77 = Utils.findRequiredViewAsType(source, R.id.iv77, "field 'iv77'", GifImageView.class);
    target.ivAngry1 = Utils.findRequiredViewAsType(source, R.id.iv_angry1, "field 'ivAngry1'", GifImageView.class);
    target.ivAngry2 = Utils.findRequiredViewAsType(source, R.id.iv_angry2, "field 'ivAngry2'", GifImageView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", GifImageView.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", GifImageView.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetScholarshipFragment target = this.target;
    // target is read and then nulled first, so a repeat call finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be collected even while the fragment object
    // itself stays alive.
    target.tvTopContent = null;
    target.mTickerView = null;
    target.btnGetScholarship = null;
    target.srlUnGet = null;
    target.srlJumpAQueue = null;
    target.srlGet = null;
    target.mDanmakuView = null;
    target.btnInviteFriend = null;
    target.ivInviteFriend = null;
    target.tvTitleTip = null;
    target.tvFriendName = null;
    target.ivAddFriend = null;
    target.tvMoney = null;
    target.tvWithdrawMoney = null;
    target.tvRanking = null;
    target.tvRankingLeft = null;
    target.btnJumpAQueue = null;
    target.viewTop = null;
    target.mBanner = null;
    target.ivDelete = null;
    target.tvJumpQueue = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv66 = null;
    target.iv7 = null;
    target.iv77 = null;
    target.ivAngry1 = null;
    target.ivAngry2 = null;
    target.iv11 = null;
    target.ivPrint = null;
    target.ivHeart = null;

    // Removing each listener breaks the path from the view back to the fragment, which the
    // anonymous listener captured; the field is then nulled too.
    btnGetScholarshipView.setOnClickListener(null);
    btnGetScholarshipView = null;
    btnInviteFriendView.setOnClickListener(null);
    btnInviteFriendView = null;
    ivAddFriendView.setOnClickListener(null);
    ivAddFriendView = null;
    btnJumpAQueueView.setOnClickListener(null);
    btnJumpAQueueView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvJumpQueueView.setOnClickListener(null);
    tvJumpQueueView = null;
  }
}
