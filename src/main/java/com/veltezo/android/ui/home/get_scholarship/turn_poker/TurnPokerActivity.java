/*
 * Runs a three-card prize draw screen. It asks the presenter for the remaining turn count. When a
 * face-down card is tapped, it asks for a draw result, flips that card with a two-stage rotation,
 * fills all three faces from the result and shows the prize in a dialog. Dismissing the dialog
 * flips the other two cards, and a two-second timer then flips all three back and re-enables taps.
 * The tapped layout, the latest result bean and the entry currently being filled are held in
 * fields that the flip listeners and fill helpers read, so each must be set before the step that
 * uses it.
 */
package com.veltezo.android.ui.home.get_scholarship.turn_poker;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.bean.TurnPokerBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.ui.home.get_scholarship.turn_poker.popup.TurnPokerPopup;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.ShareUtils2;
import com.veltezo.android.view.AwardResultDialog;
import com.veltezo.android.view.BindWeChatDialog;
import com.veltezo.android.view.RuleDescriptionDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter replies arrive through the view methods below: showTurnResult carries the count,
 * showPokerInfo a draw result and showShareInfo the share data.
 */
@ContentLayout(layout = R.layout.activity_turn_porker)
@Route(path = "/turn_poker/TurnPokerActivity")
public class TurnPokerActivity extends BaseActivity<TurnPokerPresenterImpl, TurnPokerModelImpl>
    implements TurnPokerContract.TurnPokerView {

  @BindView(R.id.banner)
  Banner mBanner;
  @BindView(R.id.tv_turn_count)
  TextView tvTurnCount;
  @BindView(R.id.tv_draw_rule)
  TextView mTvDrawRule;
  @BindView(R.id.iv_left_icon)
  ImageView ivLeftIcon;
  @BindView(R.id.iv_center_icon)
  ImageView ivCenterIcon;
  @BindView(R.id.iv_right_icon)
  ImageView ivRightIcon;
  @BindView(R.id.tv_poker_left_content)
  TextView tvPokerLeftContent;
  @BindView(R.id.tv_poker_left_type)
  TextView tvPokerLeftType;
  @BindView(R.id.tv_poker_center_content)
  TextView tvPokerCenterContent;
  @BindView(R.id.tv_poker_center_type)
  TextView tvPokerCenterType;
  @BindView(R.id.tv_poker_right_content)
  TextView tvPokerRightContent;
  @BindView(R.id.tv_poker_right_type)
  TextView tvPokerRightType;
  @BindView(R.id.iv_poker_left)
  ImageView ivPokerLeft;
  @BindView(R.id.iv_poker_center)
  ImageView ivPokerCenter;
  @BindView(R.id.iv_poker_right)
  ImageView ivPokerRight;
  /**
   * Created on the first tap of the question icon or count area and reused afterwards.
   */
  private TurnPokerPopup questionPopup;
  @BindView(R.id.cl_poker_left)
  ConstraintLayout clPokerLeft;
  @BindView(R.id.cl_poker_center)
  ConstraintLayout clPokerCenter;
  @BindView(R.id.cl_poker_right)
  ConstraintLayout clPokerRight;
  @BindView(R.id.cl_poker_left_unturn)
  ConstraintLayout clPokerLeftUnturn;
  @BindView(R.id.cl_poker_center_unturn)
  ConstraintLayout clPokerCenterUnturn;
  @BindView(R.id.cl_poker_right_unturn)
  ConstraintLayout clPokerRightUnturn;
  /**
   * Built lazily by showShareDialog and kept for the activity's life; the cancel button and
   * showShareInfo dismiss it, so they rely on it already existing.
   */
  private BottomSheetDialog bottomSheetDialog;
  /**
   * Set just before presenter.shareWeChat and read when showShareInfo later arrives, choosing
   * friend chat or moment.
   */
  private int shareScene;
  /**
   * The card container tapped most recently; showPokerInfo, showPokerResult and the flip listeners
   * compare against it by reference to tell the chosen card from the other two.
   */
  private ConstraintLayout selectedLayout;
  /**
   * Holds only the most recently started flip set, since every flipCard call replaces it.
   */
  private AnimatorSet animatorSet;
  @BindView(R.id.cl_count)
  ConstraintLayout clCount;
  /**
   * The pending two-second flip-back timer, disposed in onDestroy so its callback does not flip
   * views of a destroyed activity.
   */
  private Disposable disposable;
  /**
   * Set when a flip set starts and cleared when one ends; while true, finish() does nothing.
   */
  private boolean animating;
  /**
   * Null until the first showPokerInfo; the fill helpers, cardMoney and the award dialog read its
   * selection list.
   */
  private TurnPokerBean turnPokerBean;
  /**
   * The no-selection entry whose card face is being filled, or null while the chosen card is filled.
   */
  private TurnPokerBean.NoSelectionBean fillingNoSelection;
  /**
   * -1 marks the count as not yet loaded; startDraw treats it like zero, so a tap before
   * showTurnResult arrives opens the no-chance dialog instead of drawing.
   */
  private int remainingTurns = -1;

  /**
   * Stops the flip-back timer and the latest flip set so their callbacks do not touch views after
   * destruction.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (disposable != null) {
      disposable.dispose();
    }
    if (animatorSet != null) {
      animatorSet.cancel();
    }
  }

  /**
   * Hides the toolbar, draws under a transparent status bar with light icons, asks the presenter
   * for the turn count with the argument "0", then builds the banner.
   */
  @Override
  public void initData() {
    getToolbar().setVisibility(View.GONE);
    ImmersionBar.with(this)
        .fitsSystemWindows(false)
        .statusBarColor(R.color.transparent)
        .statusBarDarkFont(false)
        .init();
    presenter.turnPoker("0");
    initViews();
  }

  /**
   * The order of images decides what each banner index does in the click handler. With is_vip the
   * list is banner2 then, optionally, banner3; otherwise it is banner1, banner2 and, optionally,
   * banner3. Banner3 is added only when approvalStatus is true.
   */
  private void initViews() {
    mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
    mBanner.isAutoPlay(true);
    mBanner.setImageLoader(new GlideImageLoader());
    if (SPUtils.getInstance().getBoolean("is_vip")) {
      List<Object> objects = new ArrayList<>();
      objects.add(R.drawable.turn_poker_bottom_banner2);
      if (SPUtils.getInstance().getBoolean("approvalStatus", false)) {
        objects.add(R.drawable.turn_poker_bottom_banner3);
      }
      mBanner.setImages(objects);
    } else {
      List<Object> objects = new ArrayList<>();
      objects.add(R.drawable.turn_poker_bottom_banner1);
      objects.add(R.drawable.turn_poker_bottom_banner2);
      if (SPUtils.getInstance().getBoolean("approvalStatus", false)) {
        objects.add(R.drawable.turn_poker_bottom_banner3);
      }
      mBanner.setImages(objects);
    }
    mBanner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int i) {
        // is_vip is read again at click time, so the index mapping matches the images only while
        // the flag is unchanged since initViews. Example: for a VIP user, index 0 is banner2 and
        // opens the share sheet; for a non-VIP user, banner2 is index 1 and does the same.
        if (SPUtils.getInstance().getBoolean("is_vip")) {
          switch (i) {
            case 0:
              showShareDialog();
              break;

            case 1:
              // Posts RETURN_VIDEO before routing home; the last banner in either list does the
              // same pair.
              EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
              ARouter.getInstance().build("/home/HomeActivity").navigation();
              break;
            default:
              break;
          }
        } else {
          switch (i) {
            case 0:
              if (SPUtils.getInstance().getBoolean("is_vip")) {
                showToast("你已是vip");
                return;
              }
              // Opens the VIP screen with buy_vip_type set to 2.
              ARouter.getInstance().build("/vip/VipActivity")
                  .withInt("buy_vip_type", 2)
                  .navigation();
              break;
            case 1:
              showShareDialog();
              break;
            case 2:
              EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
              ARouter.getInstance().build("/home/HomeActivity").navigation();
              break;
            default:
              break;
          }
        }
      }
    });
    mBanner.start();
  }

  private void showShareDialog() {
    if (bottomSheetDialog == null) {
      bottomSheetDialog = new BottomSheetDialog(Objects.requireNonNull(this));
      View view = View.inflate(this, R.layout.dialog_wx_share, null);
      view.findViewById(R.id.civ_friend).setOnClickListener(this::onViewClicked);
      view.findViewById(R.id.civ_moment).setOnClickListener(this::onViewClicked);
      view.findViewById(R.id.tv_cancel_share).setOnClickListener(this::onViewClicked);
      bottomSheetDialog.setContentView(view);
    }
    bottomSheetDialog.show();
  }

  @OnClick({
      R.id.iv_question,
      R.id.cl_count,
      R.id.iv_poker_back,
      R.id.tv_draw_rule,
      R.id.cl_poker_left,
      R.id.cl_poker_center,
      R.id.cl_poker_right
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_question:
      case R.id.cl_count:
        if (questionPopup == null) {
          questionPopup = new TurnPokerPopup(context);
        }
        questionPopup.showAtView(view);
        break;

      case R.id.iv_poker_back:
        finish();
        break;

      case R.id.tv_draw_rule:
        new RuleDescriptionDialog(this,
            SPUtils.getInstance().getString("drawOperationRules")).show();
        break;
      // Each card tap records its container before startDraw, because the result callback later
      // uses selectedLayout to decide which card to flip and fill.
      case R.id.cl_poker_left:
        selectedLayout = clPokerLeft;
        Log.d("抽奖页面", "开始翻左边牌");
        startDraw();
        break;
      case R.id.cl_poker_center:
        selectedLayout = clPokerCenter;
        Log.d("抽奖页面", "开始翻中间牌");
        startDraw();
        break;
      case R.id.cl_poker_right:
        selectedLayout = clPokerRight;
        Log.d("抽奖页面", "开始翻右边牌");
        startDraw();
        break;

      // shareScene must be assigned before the request, since showShareInfo reads it when the
      // reply comes back.
      case R.id.civ_moment:
        shareScene = ShareUtils2.SCENE_MOMENT;
        presenter.shareWeChat("invite_jump_queue");
        break;

      case R.id.civ_friend:
        shareScene = ShareUtils2.SCENE_FRIEND;
        presenter.shareWeChat("invite_jump_queue");
        break;

      case R.id.tv_cancel_share:
        bottomSheetDialog.dismiss();
        break;

      default:
        break;
    }
  }

  /**
   * Requests a draw only when the known count is positive; zero or the unloaded -1 shows the
   * no-chance dialog instead. No local decrement happens, because showPokerInfo replaces the count
   * with the value from the result.
   */
  private void startDraw() {
    if (remainingTurns <= 0) {
      showNoChanceDialog();
      return;
    }
    Log.d("抽奖页面", "开始请求中奖数据");
    presenter.loadPokerInfo();
  }

  /**
   * When the screen is brought back with a new intent, it reloads the turn count the same way
   * initData does.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    presenter.turnPoker("0");
  }

  /**
   * 翻牌
   *
   * @param cardFont 正面布局
   * @param cardBack 背面布局
   * @param isReset true-从奖品翻回去，false-从默认布局翻到奖品布局
   */
  private void flipCard(ConstraintLayout cardFont, ConstraintLayout cardBack, boolean isReset) {
    // The first half turns the front from 0 to -90 degrees over 500 ms and ends edge-on, which is
    // when the visibility swap below runs, so the change is not seen.
    ObjectAnimator oa1 = ObjectAnimator.ofFloat(cardFont, "rotationY", 0, -90);
    oa1.setDuration(500);
    oa1.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // A reset shows the unturned layer again; otherwise that layer is hidden so the prize
        // content shows.
        if (isReset) {
          //特殊UI
          if (cardBack.getVisibility() == View.GONE) {
            cardBack.setVisibility(View.VISIBLE);
          }
        } else {
          //奖品UI
          if (cardBack.getVisibility() == View.VISIBLE) {
            cardBack.setVisibility(View.GONE);
          }
        }
      }
    });
    // The second half starts after a 500 ms delay at -270 degrees, which faces the same way as
    // -90, and goes on to -360, so the card appears to keep turning for one second in total.
    ObjectAnimator oa2 = ObjectAnimator.ofFloat(cardFont, "rotationY", -270, -360);
    oa2.setDuration(500);
    oa2.setStartDelay(500);

    animatorSet = new AnimatorSet();
    animatorSet.play(oa1).with(oa2);
    // Every set disables all card taps when it starts, including the three run during flip-back.
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        disablePokerClicks();
        animating = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animating = false;

        // Only a reset re-enables taps, so after a draw the cards stay disabled until the
        // flip-back timer has run.
        if (isReset) {
          enablePokerClicks();
        } else {
          // Of the sets started with isReset false, only the chosen card's set opens the award
          // dialog; the two flipped after the dismissal fall through here.
          if (selectedLayout == cardFont) {
            AwardResultDialog awardResultDialog = new AwardResultDialog(TurnPokerActivity.this);
            awardResultDialog.show();
            // Dismissing the dialog reveals the two remaining cards and starts the two-second
            // timer that turns all three back.
            awardResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
              @Override
              public void onDismiss(DialogInterface dialogInterface) {
                //弹窗消失立马翻牌
                if (clPokerLeft.equals(selectedLayout)) {
                  //如果选中的是左边
                  flipCard(clPokerCenter, clPokerCenterUnturn, false);
                  flipCard(clPokerRight, clPokerRightUnturn, false);
                } else if (clPokerCenter.equals(selectedLayout)) {
                  //如果选中的是中间
                  flipCard(clPokerLeft, clPokerLeftUnturn, false);
                  flipCard(clPokerRight, clPokerRightUnturn, false);
                } else if (clPokerRight.equals(selectedLayout)) {
                  //如果选中的是右边
                  flipCard(clPokerCenter, clPokerCenterUnturn, false);
                  flipCard(clPokerLeft, clPokerLeftUnturn, false);
                }
                //重置动画
                scheduleFlipBack();
              }
            });
            // The dialog is filled after show() and after the listener is attached; with an empty
            // selection list its text is left unset.
            fillAwardDialog(awardResultDialog);
          }
        }
      }
    });
    animatorSet.start();
  }

  /**
   * Builds the dialog text from the first selection entry. Types 0 and 1 show the formatted amount
   * with the encouragement-fund or scholarship word. Type 2 shows how many places the user moves
   * forward and the new ranking. Any other type leaves the dialog untouched.
   */
  private void fillAwardDialog(AwardResultDialog awardResultDialog) {
    if (turnPokerBean.getSelection().isEmpty()) {
      return;
    }
    TurnPokerBean.SelectionBean selectionBean = turnPokerBean.getSelection().get(0);
    switch (selectionBean.getDrawType()) {
      case 0:
        awardResultDialog.setContent(MoneyFormatter.format(selectionBean.getDrawValue())
            .concat("鼓励金"));
        awardResultDialog.setMark("您获得的鼓励金奖励可前往个人中心-账单记录内查看");
        break;
      case 1:
        awardResultDialog.setContent(
            MoneyFormatter.format(selectionBean.getDrawValue()) + "奖学金");
        awardResultDialog.setMark("您获得的奖学金可前往个人中心-账单记录内查看");
        break;
      case 2:
        awardResultDialog.setContent("向前进" + selectionBean.getDrawValue() + "名");
        awardResultDialog.setMark(
            "恭喜小主，目前排在" + selectionBean.getRanking() + "名哦！");
        break;

      default:
        break;
    }
  }

  /**
   * Fills the other two faces from noSelection first, then the chosen face from selection's first
   * entry. fillingNoSelection is cleared between the two steps, because cardMoney and
   * setJumpQueueReward use it to choose between the two values. If either list is empty, nothing
   * is filled, although the flip has already started.
   */
  private void showPokerResult(ConstraintLayout selectedLayout) {
    List<TurnPokerBean.SelectionBean> selectionBeans = turnPokerBean.getSelection();
    if (selectionBeans.isEmpty()) {
      return;
    }
    List<TurnPokerBean.NoSelectionBean> noSelectionBeans = turnPokerBean.getNoSelection();
    if (noSelectionBeans.isEmpty()) {
      return;
    }
    // Comparison is by reference to the bound containers; if selectedLayout matches none, no face
    // is filled.
    if (selectedLayout == clPokerLeft) {
      highlightPoker(ivPokerLeft);
      fillUnselectedCenterAndRight(noSelectionBeans);
      fillingNoSelection = null;
      switch (selectionBeans.get(0).getDrawType()) {
        case 0:
          setRedEnvelopeReward(ivLeftIcon, tvPokerLeftContent, tvPokerLeftType);
          break;
        case 1:
          setScholarshipReward(ivLeftIcon, tvPokerLeftContent, tvPokerLeftType);
          break;
        case 2:
          setJumpQueueReward(ivLeftIcon, tvPokerLeftContent, tvPokerLeftType);
          break;
        default:
          break;
      }
    } else if (selectedLayout == clPokerCenter) {
      highlightPoker(ivPokerCenter);
      fillUnselectedLeftAndRight(noSelectionBeans);
      fillingNoSelection = null;
      switch (selectionBeans.get(0).getDrawType()) {
        case 0:
          setRedEnvelopeReward(ivCenterIcon, tvPokerCenterContent, tvPokerCenterType);
          break;
        case 1:
          setScholarshipReward(ivCenterIcon, tvPokerCenterContent, tvPokerCenterType);
          break;
        case 2:
          setJumpQueueReward(ivCenterIcon, tvPokerCenterContent, tvPokerCenterType);
          break;
        default:
          break;
      }
    } else if (selectedLayout == clPokerRight) {
      highlightPoker(ivPokerRight);
      fillUnselectedLeftAndCenter(noSelectionBeans);
      fillingNoSelection = null;
      switch (selectionBeans.get(0).getDrawType()) {
        case 0:
          setRedEnvelopeReward(ivRightIcon, tvPokerRightContent, tvPokerRightType);
          break;
        case 1:
          setScholarshipReward(ivRightIcon, tvPokerRightContent, tvPokerRightType);
          break;
        case 2:
          setJumpQueueReward(ivRightIcon, tvPokerRightContent, tvPokerRightType);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Stores each no-selection entry in fillingNoSelection before calling a setter, so the setter
   * reads that entry's value. Index 0 goes to the center card and every later index to the right
   * card, so with three or more entries the right card shows the last one.
   */
  private void fillUnselectedCenterAndRight(List<TurnPokerBean.NoSelectionBean> noSelectionBeans) {
    for (int i = 0; i < noSelectionBeans.size(); i++) {
      TurnPokerBean.NoSelectionBean bean = fillingNoSelection = noSelectionBeans.get(i);
      if (i == 0) {
        //填充中间
        switch (bean.getDrawType()) {
          case 0:
            setRedEnvelopeReward(ivCenterIcon, tvPokerCenterContent, tvPokerCenterType);
            break;
          case 1:
            setScholarshipReward(ivCenterIcon, tvPokerCenterContent, tvPokerCenterType);
            break;
          case 2:
            setJumpQueueReward(ivCenterIcon, tvPokerCenterContent, tvPokerCenterType);
            break;
          default:
            break;
        }
      } else {
        //填充右边
        switch (bean.getDrawType()) {
          case 0:
            setRedEnvelopeReward(ivRightIcon, tvPokerRightContent, tvPokerRightType);
            break;
          case 1:
            setScholarshipReward(ivRightIcon, tvPokerRightContent, tvPokerRightType);
            break;
          case 2:
            setJumpQueueReward(ivRightIcon, tvPokerRightContent, tvPokerRightType);
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * Same scheme as fillUnselectedCenterAndRight, with index 0 on the left card and later indices
   * on the right.
   */
  private void fillUnselectedLeftAndRight(List<TurnPokerBean.NoSelectionBean> noSelectionBeans) {
    for (int i = 0; i < noSelectionBeans.size(); i++) {
      TurnPokerBean.NoSelectionBean bean = fillingNoSelection = noSelectionBeans.get(i);
      if (i == 0) {
        //填充左边
        switch (bean.getDrawType()) {
          case 0:
            setRedEnvelopeReward(ivLeftIcon, tvPokerLeftContent, tvPokerLeftType);
            break;
          case 1:
            setScholarshipReward(ivLeftIcon, tvPokerLeftContent, tvPokerLeftType);
            break;
          case 2:
            setJumpQueueReward(ivLeftIcon, tvPokerLeftContent, tvPokerLeftType);
            break;
          default:
            break;
        }
      } else {
        //填充右边
        switch (bean.getDrawType()) {
          case 0:
            setRedEnvelopeReward(ivRightIcon, tvPokerRightContent, tvPokerRightType);
            break;
          case 1:
            setScholarshipReward(ivRightIcon, tvPokerRightContent, tvPokerRightType);
            break;
          case 2:
            setJumpQueueReward(ivRightIcon, tvPokerRightContent, tvPokerRightType);
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * Same scheme, with index 0 on the left card and later indices on the center card.
   */
  private void fillUnselectedLeftAndCenter(List<TurnPokerBean.NoSelectionBean> noSelectionBeans) {
    for (int i = 0; i < noSelectionBeans.size(); i++) {
      TurnPokerBean.NoSelectionBean bean = fillingNoSelection = noSelectionBeans.get(i);
      if (i == 0) {
        //填充左边
        switch (bean.getDrawType()) {
          case 0:
            setRedEnvelopeReward(ivLeftIcon, tvPokerLeftContent, tvPokerLeftType);
            break;
          case 1:
            setScholarshipReward(ivLeftIcon, tvPokerLeftContent, tvPokerLeftType);
            break;
          case 2:
            setJumpQueueReward(ivLeftIcon, tvPokerLeftContent, tvPokerLeftType);
            break;
          default:
            break;
        }
      } else {
        //填充中间
        switch (bean.getDrawType()) {
          case 0:
            setRedEnvelopeReward(ivCenterIcon, tvPokerCenterContent, tvPokerCenterType);
            break;
          case 1:
            setScholarshipReward(ivCenterIcon, tvPokerCenterContent, tvPokerCenterType);
            break;
          case 2:
            setJumpQueueReward(ivCenterIcon, tvPokerCenterContent, tvPokerCenterType);
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * Resets all three backgrounds to the unselected image before marking the chosen one, so a
   * previous round's highlight does not linger.
   */
  private void highlightPoker(ImageView imageView) {
    ivPokerLeft.setImageResource(R.mipmap.poker_unselector_bg);
    ivPokerCenter.setImageResource(R.mipmap.poker_unselector_bg);
    ivPokerRight.setImageResource(R.mipmap.poker_unselector_bg);
    imageView.setImageResource(R.mipmap.poker_selector_bg);
  }

  /**
   * The type 0 face: red background, the amount plus the encouragement-fund word, and that word as
   * the type label.
   */
  private void setRedEnvelopeReward(ImageView imageView, TextView tvContent, TextView tvType) {
    imageView.setImageResource(R.mipmap.poker_red_bg);
    tvContent.setText(cardMoney().concat("鼓励金"));
    tvType.setText("鼓励金");
  }

  /**
   * The type 1 face, built like the type 0 face but with the scholarship background and word.
   */
  private void setScholarshipReward(ImageView imageView, TextView tvContent, TextView tvType) {
    imageView.setImageResource(R.mipmap.poker_scholarship_bg);
    tvContent.setText(cardMoney() + "奖学金");
    tvType.setText("奖学金");
  }

  /**
   * The money on the card being filled: a no-selection entry's value is whole yuan, the chosen
   * prize's is fen.
   */
  private String cardMoney() {
    // Example: a no-selection value of 5 goes through formatDecimal on BigDecimal 5, while the
    // chosen prize's value goes through format, so the two units are rendered the same way.
    return fillingNoSelection != null
        ? MoneyFormatter.formatDecimal(BigDecimal.valueOf(fillingNoSelection.getDrawValue()))
        : MoneyFormatter.format(turnPokerBean.getSelection().get(0).getDrawValue());
  }

  /**
   * The place count comes from fillingNoSelection when it is set, otherwise from the first
   * selection entry truncated by intValue().
   */
  private void setJumpQueueReward(ImageView imageView, TextView tvContent, TextView tvType) {
    imageView.setImageResource(R.mipmap.poker_jump_a_queue_bg);
    tvContent
        .setText("前进".concat(
            String.valueOf(fillingNoSelection != null ? fillingNoSelection.getDrawValue()
                : turnPokerBean.getSelection().get(0).getDrawValue().intValue())
                .concat("名")));
    tvType.setText("插队机会");
  }

  /**
   * After two seconds, on the main thread, flips all three cards back with isReset true; each of
   * those sets re-enables taps when it ends.
   */
  private void scheduleFlipBack() {
    disposable = Observable.timer(2, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            flipAllBack(aLong);
          }

          public void flipAllBack(Long aLong) throws Exception {
            flipCard(clPokerLeft, clPokerLeftUnturn, true);
            flipCard(clPokerCenter, clPokerCenterUnturn, true);
            flipCard(clPokerRight, clPokerRightUnturn, true);
          }
        });
  }

  private void disablePokerClicks() {
    clPokerLeft.setClickable(false);
    clPokerCenter.setClickable(false);
    clPokerRight.setClickable(false);
  }

  /**
   * Each container is checked for null before being made clickable again.
   */
  private void enablePokerClicks() {
    if (clPokerLeft != null) {
      clPokerLeft.setClickable(true);
    }
    if (clPokerCenter != null) {
      clPokerCenter.setClickable(true);
    }
    if (clPokerRight != null) {
      clPokerRight.setClickable(true);
    }
  }

  /**
   * A null count is ignored and leaves the previous value, including the initial -1.
   */
  @Override
  public void showTurnResult(Integer data) {
    if (data == null) {
      return;
    }
    remainingTurns = data;
    tvTurnCount.setText("可翻次数：".concat(data.toString()));
  }

  /**
   * Starts the chosen card's flip first; the faces are then written synchronously, during the
   * first 500 ms while the front still shows. The count is replaced by getDayDrawTimes from the
   * result. If selectedLayout matches no card, nothing flips and the award dialog never opens.
   */
  @Override
  public void showPokerInfo(TurnPokerBean data) {
    this.turnPokerBean = data;
    //正面翻转到背面
    if (selectedLayout == clPokerLeft) {
      flipCard(clPokerLeft, clPokerLeftUnturn, false);
    } else if (selectedLayout == clPokerCenter) {
      flipCard(clPokerCenter, clPokerCenterUnturn, false);
    } else if (selectedLayout == clPokerRight) {
      flipCard(clPokerRight, clPokerRightUnturn, false);
    }
    //显示结果数据
    showPokerResult(selectedLayout);

    remainingTurns = turnPokerBean.getDayDrawTimes();
    tvTurnCount.setText("可翻次数：".concat(String.valueOf(remainingTurns)));
  }

  @Override
  public void showShareInfo(WeChatShareInfoBean data) {
    // Shares the page whether READ_PHONE_STATE is granted or denied once. Only a permanent denial
    // stops the share and shows a toast asking for manual permission. The sheet is dismissed after
    // sharing.
    XXPermissions.with(this)
        .permission(Manifest.permission.READ_PHONE_STATE)
        .request(new OnPermission() {
          @Override
          public void hasPermission(List<String> granted, boolean isAll) {
            ShareUtils2.shareWebPage(data.getLink(), data.getTitle(), data.getDescInfo(),
                data.getIcon(), shareScene);
            bottomSheetDialog.dismiss();
          }

          @Override
          public void noPermission(List<String> denied, boolean never) {
            if (never) {
              ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
            } else {
              ShareUtils2.shareWebPage(data.getLink(), data.getTitle(), data.getDescInfo(),
                  data.getIcon(), shareScene);
              bottomSheetDialog.dismiss();
            }
          }
        });
  }

  /**
   * Shown only when approvalStatus is true; otherwise a tap with no turns left does nothing
   * visible. Confirming posts RETURN_VIDEO and closes this screen.
   */
  private void showNoChanceDialog() {
    if (!SPUtils.getInstance().getBoolean("approvalStatus", false)) {
      return;
    }
    BindWeChatDialog bindWeChatDialog = new BindWeChatDialog(this);
    bindWeChatDialog.show();
    bindWeChatDialog.setContent("可用翻牌次数不够了\n\n是否前往观看视频获取更多红包");
    bindWeChatDialog.setCancelText("取消");
    bindWeChatDialog.setSureText("确认");
    bindWeChatDialog.setSureListener(new BindWeChatDialog.SureListener() {

      @Override
      public void onClick() {
        EventBus
            .getDefault()
            .post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
        finish();
      }
    });
  }

  @Override
  public void showLoading() {
    showLoadingDialog();
  }

  @Override
  public void hideLoading() {
    hideLoadingDialog();
  }

  @Override
  public void onUnauthorized() {
    LoginUtils.handleTokenExpired();
  }

  @Override
  public void showError(String msg) {
    showToast(msg);
  }

  /**
   * Closing is ignored during a flip; this covers the back button, the no-chance confirmation and
   * any other finish() call, which must be triggered again once the animation has ended.
   */
  @Override
  public void finish() {
    if (!animating) {
      super.finish();
    }
  }

  /**
   * Banner loader that expects each entry to be an Integer drawable id, as initViews supplies, and
   * sets that resource directly with 16 dp left and 14 dp right padding.
   */
  public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
      loadImage(context, path,
          (ImageView) imageView);
    }

    public void loadImage(Context context, Object path, ImageView imageView) {
      imageView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(14), 0);
      Integer integer = (Integer) path;
      imageView.setImageResource(integer);
    }
  }
}
