/*
 * Drives a vertically paged video feed in which one shared VideoView is re-added into the
 * container of whichever page becomes selected, next to a VIP strip with an auto-scrolling icon
 * list and a flipping logo. Pull-to-refresh and load-more ask the presenter for pages of videos,
 * and the View2 callbacks write what comes back into shared fields such as videoList, headImages
 * and redInfo. Once a page plays, its progress ticks drive three rows of scrolling avatars,
 * multiplier text and a red-pack reward animation at fixed fractions of the video, after which a
 * claim goes to the presenter. Flags stored in SPUtils, chiefly is_home_first, isLogin and is_vip,
 * gate guide masks, dialogs and paging, and EventBus events from other screens trigger a reload.
 * Timers are RxJava Disposables and animators kept in fields so a page change or view teardown can
 * stop them.
 */
package com.veltezo.android.ui.home.hot_konwledge;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.L;
import com.gcssloop.widget.RCRelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.veltezo.android.R;
import com.veltezo.android.adapter.IconAdapter;
import com.veltezo.android.adapter.RivListAdapter;
import com.veltezo.android.adapter.VideoPagerAdapter;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseMvpFragment;
import com.veltezo.android.bean.RedInfoBean;
import com.veltezo.android.bean.RedPackageMoneyResultBean;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.bean.VideoListBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;
import com.veltezo.android.controller.TikTokController;
import com.veltezo.android.proxy.ProxyCacheManager;
import com.veltezo.android.ui.home.HomeActivity;
import com.veltezo.android.util.ShareUtils2;
import com.veltezo.android.view.AutoVipDialog;
import com.veltezo.android.view.BindWeChatDialog;
import com.veltezo.android.view.CustomRecyclerView;
import com.veltezo.android.view.GridSpaceDecoration;
import com.veltezo.android.view.JustLoginDialog;
import com.veltezo.android.view.NumberAnimator;
import com.veltezo.android.view.RedPackageDialog;
import com.veltezo.android.view.TikTokView;
import com.veltezo.android.view.WatchVideoTipDialog;
import com.veltezo.android.widget.VerticalViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Registered as both refresh and load-more listener of srl in initViews, so onRefresh and
 * onLoadMore run when that layout is pulled; the View2 methods receive what the presenter loads,
 * and the layout itself comes from the ContentLayout annotation.
 */
@ContentLayout(value = R.layout.fragment_hot_konwledge)
public class HotKonwledgeFragment extends BaseMvpFragment<HotKonwledgePresenter, HotKonwledgeModel> implements HotKonwledgeContract.View2, OnRefreshLoadMoreListener {

    /**
     * Top VIP strip; refreshVipTop makes it INVISIBLE for a logged-in VIP and VISIBLE otherwise,
     * so its space stays reserved either way.
     */
    @BindView(R.id.cl_top_vip)
    ConstraintLayout clTopVip;
    @BindView(R.id.riv)
    RoundedImageView riv;
    /**
     * Carries the third-party VIP icons; setupVipList rebuilds its adapter on each VIP info load,
     * and an 800 ms timer scrolls it one item at a time.
     */
    @BindView(R.id.rv_vip_list)
    CustomRecyclerView rvVipList;
    /**
     * Flipped around the X axis by startHeadAnimation, alternating between two logo drawables for
     * users who are not VIP.
     */
    @BindView(R.id.iv_vip_center)
    ImageView ivVipCenter;
    /**
     * Container slid sideways by SLIDE_DISTANCE dp while the VIP list switches between horizontal
     * and vertical orientation.
     */
    @BindView(R.id.rcrl)
    RCRelativeLayout rcRl;
    private IconAdapter vipAdapter;
    /**
     * Purchase prompt built fresh by showJustLoginDialog; onSupportVisible and onResume read it to
     * keep the video paused while it shows.
     */
    private JustLoginDialog loginDialog;
    /**
     * Login prompt built fresh by showLoginPrompt once the summed watch time passes
     * TOTAL_WATCH_TIME; also checked before playback resumes.
     */
    private JustLoginDialog timedLoginDialog;
    private VideoPagerAdapter videoAdapter;
    /**
     * Backs the pager adapter, and pager positions index straight into it. A refresh swaps in the
     * returned list object and a new adapter, while load-more appends to this same list so the
     * existing adapter sees the growth.
     */
    private List<VideoListBean> videoList = new ArrayList<>();
    /**
     * Flip set for the logo that restarts itself from its end listener until the user is VIP; its
     * listeners are removed before cancel, because cancel also runs onAnimationEnd, which would
     * start the set again.
     */
    private AnimatorSet headAnimSet;
    /**
     * Picks the drawable set when the outward flip ends and is toggled right after, so consecutive
     * flips alternate between the two logos; VIP users are pinned to true.
     */
    private boolean showingVipLogo = true;
    /**
     * Compound drawable slots used by setIconAt and setSmallIconAt: ONE is top, TWO left, THREE
     * right, FOUR bottom.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;
    private static final int TYPE_FOUR = 4;
    /**
     * Duration in milliseconds and distance in dp of the rcRl slide; the distance goes through
     * SizeUtils.dp2px, so 125 dp is 375 px on a density-3 screen.
     */
    private static final long SLIDE_ANIMATION_TIME = 500;
    private static final float SLIDE_DISTANCE = 125;
    /**
     * 10 * 60 * 1000 = 600000 ms; onPlayStarted and checkLoginPrompt compare a running sum of
     * video durations against it to decide when a prompt appears.
     */
    private static final int TOTAL_WATCH_TIME = 10 * 60 * 1000;
    //VIP列表是否正在动画中
    private boolean isVipListAnimating = false;
    /**
     * When true, becoming visible or resumed calls start() on the video instead of resume().
     */
    private boolean shouldStartVideo = false;
    /**
     * True while the pager is moving to a lower index than currentPosition; handed to the proxy
     * cache as the swipe direction.
     */
    private boolean scrollUp;
    /**
     * Direction of the last refused swipe reported by the un-scroll listener; the watch tip's
     * cancel action moves to the previous page when true and to the next page when false.
     */
    private boolean unScrolled = false;
    /**
     * Limits the red-pack reward to once per page: showRedPack sets it, checkRedPackProgress
     * returns early while it holds, and onPageSelected clears it.
     */
    private boolean redPackShown = false;
    //播放位置
    private int currentPosition;
    private LinearLayoutManager vipLayoutManager;
    private LinearSmoothScroller smoothScroller;
    /**
     * Loops integer frames 0..14 over 1200 ms to animate riv through the vip_N drawables.
     */
    private ValueAnimator headAnimator;
    /**
     * Endless halo loop on the current page's red-pack icon; restarted per page by initHeadViews
     * and cancelled in onDestroyView.
     */
    private ValueAnimator aureoleAnimator;
    /**
     * One-shot 36-frame icon animation of showRedPackMoney; may be paused mid-run and later
     * continued by resumeRewardAnimations.
     */
    private ValueAnimator frameAnimator;
    /**
     * Slide-in and slide-out of the money text in showRedPackMoney; slide-out starts with a 2400
     * ms delay and is paused while the first-run masks are up.
     */
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator slideOutAnimator;
    @BindView(R.id.vvp)
    VerticalViewPager mViewPager;
    /**
     * 800 ms auto-scroll loop of the VIP list; replaced by startVipAutoScroll, disposed and nulled
     * by stopVipAutoScroll.
     */
    private Disposable vipScrollTimer;
    /**
     * Three-second delay before the VIP list slides to vertical; disposed by cancelSlideTimer.
     */
    private Disposable vipTipTimer;
    /**
     * Avatar URLs from the presenter; each avatar row shuffles this list in place before copying
     * it, and no row scrolls while it is null.
     */
    private List<String> headImages;
    /**
     * Periodic smooth-scroll timers of the three avatar rows; checkRedPackProgress disposes a
     * row's timer once that row's band of the video is reached, freezing it.
     */
    private Disposable head1ScrollTimer;
    private Disposable head2ScrollTimer;
    private Disposable head3ScrollTimer;
    /**
     * Fires 7000 ms after a red pack shows to clear the highlights and restart the avatar rows;
     * disposed in onDestroyView.
     */
    private Disposable redPackHideTimer;
    /**
     * First-run guide mask, reused as the last step after clMask4; tapping it lets the pager
     * scroll again.
     */
    @BindView(R.id.cl_mask)
    ConstraintLayout clMask;
    /**
     * Mask opened after the second band's reward text when the caller asks for it; shows the
     * current pack amount in tvMaskMoneyContent.
     */
    @BindView(R.id.cl_mask2)
    ConstraintLayout clMask2;
    /**
     * First-run mask shown after the reward animation; its tap sends the claim to the presenter.
     */
    @BindView(R.id.cl_mask3)
    ConstraintLayout clMask3;
    /**
     * Mask shown 300 ms after a RedPackageMoneyResultBean event arrives; its tap leads on to
     * clMask.
     */
    @BindView(R.id.cl_mask4)
    ConstraintLayout clMask4;
    /**
     * Host activity, cast in initViews; its setMaskVisible is toggled together with each mask.
     */
    private HomeActivity homeActivity;
    private WatchVideoTipDialog watchTipDialog;
    /**
     * Keeps showWatchVideoTip from rebuilding or reshowing the dialog while it is up; cleared by
     * the dialog's dismiss listener.
     */
    private boolean watchTipShowing;
    /**
     * Proxy cache singleton that maps video URLs and starts or stops caching as the pager settles
     * or moves.
     */
    private ProxyCacheManager proxyCache;
    /**
     * Reward data for the playing page from onRedInfoLoaded; set to null once its money has been
     * shown, so null means nothing is left to award on this page.
     */
    private RedInfoBean redInfo;
    /**
     * Money text and reward text of the playing page, rebound by initHeadViews on every
     * startPlayAt, so they always refer to that page's views.
     */
    TextView moneyText;
    TextView rewardText;
    @BindView(R.id.tv_mask_red)
    TextView tvMaskRed;
    @BindView(R.id.tv_mask_money_content)
    TextView tvMaskMoneyContent;
    /**
     * Share target chosen in handleClick and read later by onShareInfoLoaded when the share info
     * arrives.
     */
    private int shareType;
    /**
     * Refresh layout; its state, Refreshing or Loading, is what tells onVideoListLoaded whether to
     * replace or append the list.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Single player moved into whichever page is selected; built once in initVideoView and
     * released in onDestroyView.
     */
    protected VideoView videoView;
    private TikTokController tikTokController;
    /**
     * Latest progress and duration from the page's TikTokView progress listener;
     * checkRedPackProgress compares the two, so both share that listener's unit.
     */
    private int playPosition;
    private int duration;
    /**
     * Created on first use and reused; its dismiss resumes the video.
     */
    private RedPackageDialog redPackageDialog;
    /**
     * The TikTokView of the playing page rather than the page root, so findViewById calls on it
     * search only inside that overlay.
     */
    private View currentItemView;
    /**
     * Last scroll state reported by each avatar row, -1 until the row first changes state. A
     * highlight is drawn only while the row reports 0, RecyclerView's idle state.
     */
    private int head1ScrollState = -1;
    private int head2ScrollState = -1;
    private int head3ScrollState = -1;
    /**
     * Share bottom sheet built once in showShareDialog; dismissed after sharing or on cancel.
     */
    private BottomSheetDialog shareDialog;
    private GifImageView loadingGif;
    /**
     * Per-row highlight frames and the red-pack icon of the playing page, rebound in
     * initHeadViews; null until the first page plays, hence the null checks before hiding them.
     */
    private ImageView headBg3;
    private ImageView headBg2;
    private ImageView headBg1;
    private ImageView redPackIcon;
    /**
     * Daily auto-VIP dialog, created on first use; its dismiss resumes playback.
     */
    private AutoVipDialog autoVipDialog;
    /**
     * Page requested from the presenter; reset to 1 on refresh and raised before each load-more.
     */
    private int pageNumber = 1;
    /**
     * Timer that stops and releases the looping red-pack sound after the chosen time.
     */
    private Disposable soundTimer;

    public static HotKonwledgeFragment newInstance() {
        HotKonwledgeFragment fragment = new HotKonwledgeFragment();
        return fragment;
    }


    private void initPlaceholder() {
    }

    /**
     * Sleeps 360000 ms, six minutes, on its own thread and then ends; an interruption only prints
     * its stack trace. initViews starts a new one on each call.
     */
    class KeepAliveThread extends Thread {
        @Override
        public void run() {
            try {
                sleep(360000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The pager and video view are built before the closing autoRefresh, whose result reaches
     * startPlayAt. That refresh loads page 1 and the head images. Load-more starts off and turns on
     * only at the last page.
     */
    @Override
    protected void initViews() {
        LogUtils.d("设备信息 = " + DeviceUtils.getModel());
        // The cast throws ClassCastException if another activity hosts the fragment; the reference
        // toggles the activity's mask alongside each overlay.
        homeActivity = (HomeActivity) getActivity();
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        initPlaceholder();
        // Head images and VIP info are requested before any video exists; their answers arrive
        // through onHeadImagesLoaded and onVipInfoLoaded.
        presenter.loadHeadImages();
        presenter.loadVipInfo();
        // The riv frame loop and logo flip start at once and do not wait for VIP info.
        startHeadAnimation(riv);
        refreshVipTop();
        // The player has to exist before the refresh result reaches startPlayAt, which moves this
        // view into a page.
        initVideoView();
        initViewPager();
        // Load-more stays off until onPageSelected reaches the last page, so the first pull only
        // refreshes.
        srl.setEnableLoadMore(false);
        // Assigned before autoRefresh so startPlayAt and the page-change listener find the cache
        // ready.
        proxyCache = ProxyCacheManager.getInstance(getContext());
        new KeepAliveThread().start();
        //发送刷新消息
        srl.autoRefresh();
    }

    /**
     * Called on every progress tick while is_home_first is still true, so the video keeps being
     * paused and the mask re-shown until the user taps it.
     */
    private void showFirstGuide() {
        videoView.pause();
        clMask.setVisibility(View.VISIBLE);
        homeActivity.setMaskVisible(true);
        // The tap ends the first-run state: playback resumes, paging is unlocked and is_home_first
        // is stored as false, which switches onProgress over to the reward path.
        clMask.setOnClickListener(v -> {
            videoView.resume();
            clMask.setVisibility(View.GONE);
            homeActivity.setMaskVisible(false);
            mViewPager.setCanScroll(true);
            SPUtils.getInstance().put("is_home_first", false);
            // The date string stored under autov_vip_time lets the auto-VIP dialog appear at most
            // once per calendar day; the same check runs in onProgress.
            String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            if(!SPUtils.getInstance().getString("autov_vip_time").equals(today)){
                showAutoVipDialog();
                SPUtils.getInstance().put("autov_vip_time", today);
            }
        });
    }

    private void initViewPager() {
        // Four pages are kept alive on each side, so startPlayAt can usually find the selected
        // page among the pager's children.
        mViewPager.setOffscreenPageLimit(4);
        videoAdapter = new VideoPagerAdapter(videoList);
        mViewPager.setAdapter(videoAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Runs when VerticalViewPager reports an un-scroll; during the first-run guide it does
        // nothing, otherwise it records the direction and, while the fragment is visible, shows
        // the watch tip.
        mViewPager.setOnUnScrollListener(new VerticalViewPager.OnUnScrollListener() {
            @Override
            public void unScroll(boolean isUp) {
                if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                    return;
                }
                //下拉后true 上拉后false
                unScrolled = isUp;
                if (isSupportVisible()) {
                    showWatchVideoTip();
                }
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // A drag towards a lower index than the playing page counts as scrolling up.
                scrollUp = position < currentPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reward animations are cancelled on every selection, including a repeat of the
                // current page, before the early return below.
                cancelRewardAnimations();
                // Skips restarting playback when the page already playing is reported again;
                // currentPosition is only written by startPlayAt.
                if (position == currentPosition) {
                    return;
                }
                redPackShown = false;
                rewardText.clearAnimation();
                startPlayAt(position);
                //根据判断，启用刷新
                if (position == 0) {
                    // Pull-to-refresh is allowed only on the first page and load-more only on the
                    // last; with 10 videos, selecting position 9 turns load-more on and position 8
                    // turns it off.
                    srl.setEnableRefresh(true);
                } else {
                    srl.setEnableRefresh(false);
                }
                if (position == videoList.size() - 1) {
                    srl.setEnableLoadMore(true);
                } else {
                    srl.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 0 is ViewPager's idle state: caching around the current page starts when
                // the pager settles and stops as soon as it is dragged or settling.
                if (state == 0) {
                    proxyCache.startCaching(currentPosition, scrollUp);
                } else {
                    proxyCache.stopCaching(currentPosition,scrollUp);
                }
            }
        });
    }

    private void initVideoView() {
        // Looping replays the same video at its end; each page's TikTokView is attached to this
        // controller in startPlayAt.
        videoView = new VideoView(getContext());
        videoView.setLooping(true);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        tikTokController = new TikTokController(getContext());
        videoView.setVideoController(tikTokController);
    }

    private void startPlayAt(int position) {
        // Only pages the pager has already created are children, so a position not yet created is
        // skipped and nothing plays; each child's tag must be the adapter's ViewHolder.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            VideoPagerAdapter.ViewHolder viewHolder = (VideoPagerAdapter.ViewHolder) itemView.getTag();

            if (viewHolder.position == position) {
                // The previous source is released before the new page's URL is set.
                videoView.release();
                MoneyFormatter.releasePlayer(videoView);
                VideoListBean videoBean = videoList.get(position);
                // Spaces in the source URL become %20 before the proxy cache maps it to its own
                // URL.
                String videoUrl = proxyCache.getProxyUrl(videoBean.getStyleUrl().replace(" ","%20"));
                L.i("startPlay: " + "position: " + position + "  url: " + videoUrl);
                videoView.setUrl(videoUrl);
                // The page's TikTokView joins the controller as a component, and the player goes
                // in at index 0 of the container so that overlay stays drawn above it.
                tikTokController.addControlComponent(viewHolder.tikTokView, true);
                viewHolder.container.addView(videoView, 0);
                currentItemView = viewHolder.tikTokView;
                GifImageView gifLoading = currentItemView.findViewById(R.id.gif_loading);
                // Order matters: the page's views are rebound first, the old avatar timers are
                // disposed, progress is reset, and only then do the new page's rows start
                // scrolling.
                initHeadViews();
                cancelScrollTimers();
                playPosition = 0;
                startRecycleScroll(viewHolder.tikTokView);
                viewHolder.tikTokView.setOnProgressListener(new TikTokView.ProgressListener() {
                    @Override
                    public void onProgress(int duration, int position) {
                        // Runs for every progress tick. While first-run is pending the guide mask
                        // shows instead of progress tracking; afterwards the tick feeds
                        // checkRedPackProgress and the daily auto-VIP check.
                        if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                            //首次进入提示
                            showFirstGuide();
                        } else {
                            HotKonwledgeFragment.this.duration = duration;
                            playPosition = position;
                            checkRedPackProgress();
                            String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                            if(!SPUtils.getInstance().getString("autov_vip_time").equals(today)){
                                showAutoVipDialog();
                                SPUtils.getInstance().put("autov_vip_time", today);
                            }
                        }
                    }
                });
                videoView.start();
                // currentPosition changes only after the new video has started; onPageSelected
                // compares against it.
                currentPosition = position;
                // The listener is replaced on each call and captures this page's position and
                // loading gif.
                videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // Each PLAYING or ERROR report asks for the page's red-pack info with the
                        // duration in whole seconds, so a 45300 ms video sends 45; PLAYING hides
                        // the loading gif and ERROR shows it.
                        if (playState == VideoView.STATE_PLAYING) {
                            gifLoading.setVisibility(View.GONE);
                            presenter.loadRedInfo(videoList.get(position).getId(), (int) (videoView.getDuration() / 1000));
                        } else if (VideoView.STATE_ERROR == playState) {
                            presenter.loadRedInfo(videoList.get(position).getId(), (int) (videoView.getDuration() / 1000));
                            gifLoading.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            }
        }
    }

    private void initHeadViews() {
        // These fields now point into the newly playing page, so every later reward and highlight
        // call acts on that page's views.
        headBg1 = currentItemView.findViewById(R.id.iv_head_bg1);
        headBg2 = currentItemView.findViewById(R.id.iv_head_bg2);
        headBg3 = currentItemView.findViewById(R.id.iv_head_bg3);
        moneyText = currentItemView.findViewById(R.id.tv_money);
        View viewListForeground = currentItemView.findViewById(R.id.view_list_foreground);
        // Tapping the list foreground opens the red-pack dialog, except while the first-run guide
        // is pending.
        viewListForeground.setOnClickListener(v -> {
            if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                return;
            }
            showRedPackDialog();
        });
        redPackIcon = (ImageView) currentItemView.findViewById(R.id.iv_red_package);
        redPackIcon.setOnClickListener(v -> handleClick(v));
        // Highlights start INVISIBLE because checkRedPackProgress only reveals one that is still
        // INVISIBLE, making each band fire once per page.
        headBg1.setVisibility(View.INVISIBLE);
        headBg2.setVisibility(View.INVISIBLE);
        headBg3.setVisibility(View.INVISIBLE);
        rewardText = currentItemView.findViewById(R.id.tv_multiple);
        // The reward text is hidden and its animation cleared so a float from the previous page
        // does not carry over.
        rewardText.clearAnimation();
        rewardText.setVisibility(View.GONE);
        // Starts the endless halo frames on this page's red-pack icon, cancelling the loop from
        // the previous page.
        startAureoleAnimation(redPackIcon);
    }

    private void refreshVipTop() {
        // The strip is hidden only when both isLogin and is_vip are true; any other combination
        // shows it.
        if (SPUtils.getInstance().getBoolean("isLogin", false) && SPUtils.getInstance().getBoolean("is_vip", false)) {
            clTopVip.setVisibility(View.INVISIBLE);
        } else {
            clTopVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        if (srl != null) {
            // Ends whichever operation is running with a failure flag so the layout's spinner
            // stops.
            if (srl.getState() == RefreshState.Loading) {
                srl.finishLoadMore(false);
            }
            if (srl.getState() == RefreshState.Refreshing) {
                srl.finishRefresh(false);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onUnauthorized() {

    }

    @Override
    public void hideLoading() {

    }

    private void setupVipList(WueryAllShowThirdVipInfoBean vipInfoBean) {
        // A new adapter and layout manager are created on every VIP info load; item clicks go to
        // the rights page for VIP users and to the purchase page otherwise, and are ignored during
        // first-run.
        List<WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean> allThirdVipInfoListBeans = vipInfoBean.getAllThirdVipInfoList();
        vipAdapter = new IconAdapter(allThirdVipInfoListBeans);
        vipAdapter.bindToRecyclerView(rvVipList);
        vipLayoutManager = new LinearLayoutManager(getContext());
        vipLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVipList.setAdapter(vipAdapter);
        rvVipList.setflingScale(0.3);
        rvVipList.setLayoutManager(vipLayoutManager);
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                    return;
                }
                if(SPUtils.getInstance().getBoolean("is_vip")){
                    ARouter.getInstance().build("/is/rights/RightsInterestsActivity").navigation();
                }else{
                    ARouter.getInstance().build("/vip/VipActivity").navigation();
                }

            }
        });
        riv.setOnClickListener((v) -> handleClick(v));
        // Spacing decoration sized by the icon count.
        GridSpaceDecoration decoration = new GridSpaceDecoration(1, allThirdVipInfoListBeans.size());
        rvVipList.addItemDecoration(decoration);
        // The first auto-scroll tick comes 800 ms later on the main thread, by which time
        // smoothScroller below has been assigned.
        startVipAutoScroll();
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel equal 3 divided by density, so on a density-3 screen each
                // pixel takes 1 ms and a 300 px item takes about 300 ms.
                return 3f / displayMetrics.density;
            }
        };
    }

    public void startVipAutoScroll() {
        // Any running loop is disposed first so only one timer drives the list.
        if (vipScrollTimer != null && !vipScrollTimer.isDisposed()) {
            vipScrollTimer.dispose();
        }
        vipScrollTimer = Observable.interval(800, 800, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                int position;
                // Each tick targets one past the first visible item, so first visible 4 sends the
                // scroll to 5 and snaps it to the start; the list moves one item per 800 ms.
                position = vipLayoutManager.findFirstVisibleItemPosition() + 1;
                smoothScroller.setTargetPosition(position);
                rvVipList.getLayoutManager().startSmoothScroll(smoothScroller);
            }
        });
    }

    private void stopVipAutoScroll() {
        if (vipScrollTimer != null && !vipScrollTimer.isDisposed()) {
            vipScrollTimer.dispose();
            vipScrollTimer = null;
        }
    }

    private void startHeadAnimation(RoundedImageView imageView) {
        // The frame loop and the previous flip set are stopped before new ones are built, so
        // repeated calls from onPageReturn do not stack animations.
        if (headAnimator != null) {
            headAnimator.cancel();
        }
        if (headAnimSet != null) {
            headAnimSet.removeAllListeners();
            headAnimSet.cancel();
        }
        // Values 0..14 spread linearly over 1200 ms select drawables vip_0 to vip_14, repeating
        // until cancelled.
        headAnimator = ValueAnimator.ofInt(0, 14);
        headAnimator.setDuration(1200);
        headAnimator.setInterpolator(new LinearInterpolator());
        headAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        headAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer frame = (Integer) animation.getAnimatedValue();
                // 设置图片资源
                imageView.setImageResource(getVipFrameId(frame));
            }
        });
        headAnimator.start();
        // VIP users get the fixed logo and no flip; the return leaves headAnimSet as it was for
        // this call.
        if (SPUtils.getInstance().getBoolean("is_vip")) {
            showingVipLogo = true;
            ivVipCenter.setImageResource(R.drawable.home_vip_logo);
            ivVipCenter.setRotationX(0);
            return;
        }
        // The outward half turns the logo from 0 to -90 degrees, edge-on, during 1100..1350 ms; at
        // its end the drawable is swapped and showingVipLogo flipped.
        ObjectAnimator swipeDownOut = ObjectAnimator.ofFloat(this.ivVipCenter, "rotationX", 0, -90);
        swipeDownOut.setDuration(250L);
        swipeDownOut.setStartDelay(1100);
        swipeDownOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (showingVipLogo) {
                    ivVipCenter.setImageResource(R.drawable.home_vip_logo);
                } else {
                    ivVipCenter.setImageResource(R.drawable.home_vip_text_logo);
                }
                showingVipLogo = !showingVipLogo;
            }
        });
        swipeDownOut.start();
        // The inward half runs -270 to -360 during 1350..1600 ms; -270 looks the same as 90, so
        // the new drawable appears edge-on and turns back face-on.
        ObjectAnimator swapDownIn = ObjectAnimator.ofFloat(this.ivVipCenter, "rotationX", -270, -360);
        swapDownIn.setDuration(250L);
        swapDownIn.setStartDelay(1350);
        swapDownIn.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        headAnimSet = new AnimatorSet();
        headAnimSet.play(swipeDownOut).with(swapDownIn);
        // At the end of each cycle the set starts again, giving a 1600 ms loop, unless is_vip has
        // become true, in which case the fixed logo is restored.
        headAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (SPUtils.getInstance().getBoolean("is_vip")) {
                    showingVipLogo = true;
                    ivVipCenter.setImageResource(R.drawable.home_vip_logo);
                    ivVipCenter.setRotationX(0);
                } else {
                    headAnimSet.start();
                }
            }
        });
        headAnimSet.start();
    }

    /**
     * Resolves a drawable by name at runtime; getIdentifier returns 0 when no drawable has that
     * name.
     */
    private int getVipFrameId(int frame) {
        String frameStr = "vip_" + frame;
        return getResources().getIdentifier(frameStr, "drawable", this.getContext().getPackageName());
    }

    private int getBuyFrameId(int frame){
        String frameStr = "buy_" + frame;
        return getResources().getIdentifier(frameStr, "drawable", this.getContext().getPackageName());
    }

    /**
     * VIP users are routed to one VIP page and everyone else to the purchase page.
     */
    private void navigateVip() {
        if (SPUtils.getInstance().getBoolean("is_vip")) {
            ARouter.getInstance().build("/is/VipActivity").navigation();
        } else {
            ARouter.getInstance().build("/vip/VipActivity").navigation();
        }
    }

    private void slideVipListToVertical() {
        // Slides rcRl right by SLIDE_DISTANCE dp over 500 ms, with isVipListAnimating true for the
        // duration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rcRl, "translationX", 0, SizeUtils.dp2px(SLIDE_DISTANCE));
        animator.setDuration(SLIDE_ANIMATION_TIME);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isVipListAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only after the slide ends does the list turn vertical and the auto-scroll
                // restart.
                vipLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvVipList.setLayoutManager(vipLayoutManager);
                startVipAutoScroll();
                isVipListAnimating = false;
            }
        });
        animator.start();
    }

    private void slideVipListToHorizontal() {
        // Orientation switches before the slide back; the scroll position is wrapped by the data
        // size, so first visible 23 with 10 icons lands on 3, which needs at least one item in the
        // list.
        vipLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVipList.setLayoutManager(vipLayoutManager);
        rvVipList.scrollToPosition(vipLayoutManager.findFirstVisibleItemPosition() % vipAdapter.getData().size());
        ObjectAnimator animator = ObjectAnimator.ofFloat(rcRl, "translationX", SizeUtils.dp2px(SLIDE_DISTANCE), 0);
        animator.setDuration(SLIDE_ANIMATION_TIME);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isVipListAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The auto-scroll stops once the list is back in place.
                stopVipAutoScroll();
                isVipListAnimating = false;
            }
        });
        animator.start();
    }

    private void scheduleSlideDelay() {
        // The Disposable is kept so cancelSlideTimer can drop the pending slide before it fires.
        vipTipTimer = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                slideVipListToVertical();
            }
        });
    }

    private void cancelSlideTimer() {
        if (vipTipTimer != null) {
            vipTipTimer.dispose();
        }
    }

    /**
     * Shown when a swipe is refused. The dialog and its listeners are created once and later calls
     * only reshow it with the checkbox cleared; the video is paused and watchTipShowing set on
     * every call, even when the dialog is already up.
     */
    public void showWatchVideoTip() {
        if (!watchTipShowing) {
            if (watchTipDialog == null) {
                watchTipDialog = new WatchVideoTipDialog(getContext());
                watchTipDialog.show();
                watchTipDialog.setCancelListener(new WatchVideoTipDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        // Cancel unlocks paging and moves one page in the refused direction over
                        // 500 ms; going back from the first page instead re-selects page 0 and
                        // triggers a refresh.
                        mViewPager.setCanScroll(true);
                        if (!unScrolled) {
                            mViewPager.setCurrentItem(currentPosition + 1, true, 500);
                        } else {
                            //判断是不是第一个视频
                            int previousPostion = currentPosition - 1;
                            if (previousPostion < 0) {
                                mViewPager.setCurrentItem(0, true, 500);
                                srl.setEnableRefresh(true);
                                srl.autoRefresh();
                            } else {
                                mViewPager.setCurrentItem(previousPostion, true, 500);
                            }
                        }
                    }
                });
                // Confirm only resumes the current video and leaves paging as it was.
                watchTipDialog.setConfirmListener(new WatchVideoTipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        videoView.resume();
                    }
                });
                // The checkbox decides the stored video_tip flag: checked stores false and unlocks
                // paging, unchecked stores true, which onRedInfoLoaded reads when deciding to lock
                // paging.
                watchTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        watchTipShowing = false;
                        if (watchTipDialog.getTipCheckBox().isChecked()) {
                            SPUtils.getInstance().put("video_tip", false);
                            mViewPager.setCanScroll(true);
                        } else {
                            SPUtils.getInstance().put("video_tip", true);
                        }
                    }
                });
            }
            watchTipDialog.show();
            watchTipDialog.getTipCheckBox().setChecked(false);
        }
        videoView.pause();
        watchTipShowing = true;
    }

    @Override
    public void onVideoListLoaded(List<VideoListBean> list) {
        // The refresh layout's state picks the branch; a result arriving while it is neither
        // refreshing nor loading is dropped.
        if (srl.getState() == RefreshState.Refreshing) {
            // Refresh swaps in the returned list and a new adapter, then starts page 0; refresh is
            // enabled again except during first-run, where it stays off.
            videoList = list;
            videoAdapter = new VideoPagerAdapter(videoList);
            mViewPager.setAdapter(videoAdapter);
            videoAdapter.notifyDataSetChanged();
            startPlayAt(0);
            srl.setEnableRefresh(true);
            if(SPUtils.getInstance().getBoolean("is_home_first", true)){
                srl.setEnableRefresh(false);
            }
            srl.finishRefresh();
        } else if (srl.getState() == RefreshState.Loading) {
            // Load-more appends to the list the adapter already wraps and turns load-more off
            // until the new last page is selected.
            videoList.addAll(list);
            videoAdapter.notifyDataSetChanged();
            srl.setEnableLoadMore(false);
            srl.finishLoadMore();
        }
    }

    private void checkRedPackProgress() {
        // Runs on each progress tick; nothing happens once the page's red pack has shown or before
        // red info has arrived.
        if (redPackShown || redInfo == null) {
            return;
        }
        // The video is cut into fifths with integer division, so duration 20000 gives bands [4000,
        // 8000), [8000, 12000) and 12000 onwards. The division comes first, so 1003 gives 200 and
        // 400, not 401.
        if (playPosition >= duration / 5 && playPosition < duration / 5 * 2) {
            // Each band needs enough friends, 1, 2 or 3; that row's scroll timer stops and its
            // highlight appears with multiplier 2, 10 or 100 once the row reports idle and the
            // highlight is still INVISIBLE.
            if (redInfo.getFriendNum() >= 1) {
                if (head1ScrollTimer != null && !head1ScrollTimer.isDisposed()) {
                    head1ScrollTimer.dispose();
                }
                if (head1ScrollState == 0 && headBg1.getVisibility() == View.INVISIBLE) {
                    headBg1.setBackgroundResource(R.drawable.shape_img_bg_select);
                    headBg1.setVisibility(View.VISIBLE);
                    showRewardText(2, false);
                }
            }
        } else if (playPosition >= duration / 5 * 2 && playPosition < duration / 5 * 3) {
            if (redInfo.getFriendNum() >= 2) {
                if (head2ScrollTimer != null && !head2ScrollTimer.isDisposed()) {
                    head2ScrollTimer.dispose();
                }
                if (head2ScrollState == 0 && headBg2.getVisibility() == View.INVISIBLE) {
                    headBg2.setBackgroundResource(R.drawable.shape_img_bg_select);
                    headBg2.setVisibility(View.VISIBLE);
                    // Only the second band can open the clMask2 step, and only while is_home_first
                    // is still true.
                    if(SPUtils.getInstance().getBoolean("is_home_first",true)){
                        showRewardText(10, true);
                    }else{
                        showRewardText(10, false);
                    }
                }
            }
        } else if (playPosition >= duration / 5 * 3) {
            if (redInfo.getFriendNum() >= 3) {
                if (head3ScrollTimer != null && !head3ScrollTimer.isDisposed()) {
                    head3ScrollTimer.dispose();
                }
                if (head3ScrollState == 0 && headBg3.getVisibility() == View.INVISIBLE) {
                    headBg3.setBackgroundResource(R.drawable.shape_img_bg_select);
                    headBg3.setVisibility(View.VISIBLE);
                    showRewardText(100, false);
                }
            }
        }
        // Whatever band is active, once 3500 or fewer units remain the red pack shows for powers
        // 0, 1, 2, 10 and 100, and any other value shows nothing. Powers 10 and 100 also pause the
        // video 2500 ms later.
        int redPack = redInfo.getRedPackPower();
        switch (redPack) {
            case 0:
                if (duration - playPosition <= 3500) {
                    showRedPack(redPack);
                }
                break;
            case 1:
                if (duration - playPosition <= 3500) {
                    showRedPack(redPack);
                }
                break;
            case 2:
                if (duration - playPosition <= 3500) {
                    showRedPack(redPack);
                }
                break;
            case 10:
                if (duration - playPosition <= 3500) {
                    showRedPack(redPack);
                    Observable.timer(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            videoView.pause();
                        }
                    });
                }
                break;
            case 100:
                if (duration - playPosition <= 3500) {
                    showRedPack(redPack);
                    Observable.timer(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            videoView.pause();
                        }
                    });
                }
                break;
        }
    }

    private void showRedPack(int redPackSequence) {
        // A pack that formats to 0.00 skips the reward animation, but the page is still marked as
        // shown below.
        if (!"0.00".equals(MoneyFormatter.format(redInfo.getRedPack()))) {
            // The formatted string, not the raw value, becomes the BigDecimal that is animated.
            BigDecimal redPack = new BigDecimal(MoneyFormatter.format(redInfo.getRedPack()));
            showRewardAnimation(redInfo, redPack, redPackSequence);
        }
        // After first-run, highlights are cleared and avatar rows restarted 7000 ms later; the
        // Disposable is kept for onDestroyView.
        if (!SPUtils.getInstance().getBoolean("is_home_first", true)) {
            redPackHideTimer = Observable.timer(7000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (headBg1 != null) {
                        headBg1.setVisibility(View.INVISIBLE);
                    }
                    if (headBg2 != null) {
                        headBg2.setVisibility(View.INVISIBLE);
                    }
                    if (headBg3 != null) {
                        headBg3.setVisibility(View.INVISIBLE);
                    }
                    cancelScrollTimers();
                    if (currentItemView != null) {
                        startRecycleScroll(currentItemView);
                    }
                }
            });
        }
        redPackShown = true;
    }

    private void showRedPackDialog() {
        // The dialog and its listeners are built on first use and later calls only show it.
        // Opening it closes it and then shows the share sheet for a logged-in user, or posts
        // HOME_SHARE and routes to the login page.
        if (redPackageDialog == null) {
            redPackageDialog = new RedPackageDialog(getContext());
            redPackageDialog.show();
            redPackageDialog.setOpenListener(new RedPackageDialog.OpenListener() {
                @Override
                public void onOpen() {
                    boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
                    redPackageDialog.dismiss();
                    if (isLogin) {
                        showShareDialog();
                    } else {
                        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.HOME_SHARE));
                        ARouter.getInstance().build("/unlogin/UnLoginActivity").withBoolean("is_page_login", true).navigation();
                    }
                }
            });
            redPackageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    videoView.resume();
                }
            });
        } else {
            redPackageDialog.show();
        }
        // The video is paused after the dialog shows and resumed by its dismiss listener.
        videoView.pause();
    }

    /**
     * 自动赠送vip
     */
    private void showAutoVipDialog(){
        // Built once with listeners; sharing navigates to the VIP page with buy_vip_type 1 and
        // dismisses, which resumes the video through the dismiss listener.
        if (autoVipDialog == null) {
            autoVipDialog = new AutoVipDialog(getContext());
            autoVipDialog.show();
            autoVipDialog.setShareListener(new AutoVipDialog.ShareListener() {
                @Override
                public void onShare() {
                    ARouter.getInstance().build("/vip/VipActivity").withInt("buy_vip_type", 1).navigation();
                    autoVipDialog.dismiss();
                }
            });
            autoVipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    videoView.resume();
                }
            });
        } else {
            autoVipDialog.show();
        }
        videoView.pause();
    }

    private void showBindWeChatDialog() {
        // A new dialog is built on each call; confirming opens the VIP page with buy_vip_type 1,
        // and its dismiss pauses the video again while the fragment is not hidden, so playback
        // does not restart by itself.
        videoView.pause();
        BindWeChatDialog bindWeChatDialog = new BindWeChatDialog(getContext());
        bindWeChatDialog.show();
        bindWeChatDialog.setCancelText("下次再说");
        bindWeChatDialog.setSureText("成为VIP");
        bindWeChatDialog.setSureListener(new BindWeChatDialog.SureListener() {
            @Override
            public void onClick() {
                ARouter.getInstance().build("/vip/VipActivity").withInt("buy_vip_type", 1).navigation();
            }
        });
        bindWeChatDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isHidden()) {
                    videoView.pause();
                }
            }
        });
    }

    private void showJustLoginDialog() {
        // Built anew on each call; confirming opens the VIP purchase page with buy_vip_type 1.
        videoView.pause();
        loginDialog = new JustLoginDialog(getContext());
        loginDialog.show();
        loginDialog.setTitle("VIP会员");
        loginDialog.setContent("成为VIP会员，红包即可提现");
        loginDialog.setSureText("购买VIP");
        loginDialog.setSureListener(new JustLoginDialog.OnSureListener() {
            @Override
            public void onSure() {
                ARouter.getInstance().build("/vip/VipActivity").withInt("buy_vip_type", 1).navigation();
                loginDialog.dismiss();
            }
        });
        loginDialog.setCancelListener(new JustLoginDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling spends the pending reward: the counter starts from total minus this
                // pack, so 5.00 - 0.30 = 4.70, and runs up to the total; the first-run call passes
                // true so the counter posts the event that opens clMask4. redInfo is then cleared
                // so it cannot show twice.
                if (redInfo == null) {
                    return;
                }
                if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                    SPUtils.getInstance().put("is_home_first", false);
                    showRedPackMoney(redPackIcon, moneyText, MoneyFormatter.formatFull(redInfo.getRedPackTotal().subtract(redInfo.getRedPack())), Float.valueOf(MoneyFormatter.formatFull(redInfo.getRedPackTotal())), MoneyFormatter.formatFull(redInfo.getRedPackTotal()), redInfo.getRedpackType() == 2, true);
                } else {
                    showRedPackMoney(redPackIcon, moneyText, MoneyFormatter.formatFull(redInfo.getRedPackTotal().subtract(redInfo.getRedPack())), Float.valueOf(MoneyFormatter.formatFull(redInfo.getRedPackTotal())), MoneyFormatter.formatFull(redInfo.getRedPackTotal()), redInfo.getRedpackType()==2, false);
                }
                redInfo = null;
            }
        });
    }

    private void finishRedPack() {
        // checkLoginPrompt runs first and may itself consume and clear redInfo, in which case the
        // rest returns early.
        checkLoginPrompt();
        if (redInfo == null) {
            return;
        }
        if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
            SPUtils.getInstance().put("is_home_first", false);
        }
        redInfo = null;
    }

    private void showShareDialog() {
        // The sheet is inflated once; its three targets go through handleClick, and requireNonNull
        // throws if the fragment has no context.
        videoView.pause();
        if (shareDialog == null) {
            shareDialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
            View contentView = View.inflate(getContext(), R.layout.dialog_wx_share, null);
            contentView.findViewById(R.id.civ_friend).setOnClickListener(v -> handleClick(v));
            contentView.findViewById(R.id.civ_moment).setOnClickListener(v -> handleClick(v));
            contentView.findViewById(R.id.tv_cancel_share).setOnClickListener(v -> handleClick(v));
            shareDialog.setContentView(contentView);
        }
        shareDialog.show();
    }

    private void handleClick(View v) {
        // Dispatches by view id; the two share choices only record shareType and request share
        // info, and the share itself happens in onShareInfoLoaded.
        switch (v.getId()) {
            //选择好友
            case R.id.civ_friend:
                shareType = ShareUtils2.SHARE_FRIEND;
                presenter.loadShareInfo("invite_video_make_money");
                break;
            case R.id.iv_red_package:
                // The red-pack icon is ignored during first-run; a logged-out user gets HOME_SHARE
                // posted and the login page with return_type 5000, a logged-in one the record
                // page.
                if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                    return;
                }
                //登录跳转逻辑
                if (!SPUtils.getInstance().getBoolean("isLogin")) {
                    EventBus.getDefault().post(new StatusEvent(null, StatusEvent.HOME_SHARE));
                    ARouter.getInstance().build("/unlogin/UnLoginActivity").withInt("return_type", 5000).navigation();
                } else {
                    ARouter.getInstance().build("/sholarship_record/SholarshipActivity").navigation();
                }
                break;
            //选择朋友圈
            case R.id.civ_moment:
                shareType = ShareUtils2.SHARE_MOMENT;
                presenter.loadShareInfo("invite_video_make_money");
                break;
            case R.id.tv_cancel_share:
                shareDialog.dismiss();
                break;
            case R.id.riv:
                if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                    return;
                }
                navigateVip();
                break;
        }
    }

    public void startRecycleScroll(View view) {
        // Does nothing until head images have arrived; the next page change or the 7000 ms restart
        // after a red pack then fills the rows.
        if (headImages == null) {
            return;
        }
        RecyclerView rvHead1 = findHeadRecycler(view, R.id.rv_head1);
        RecyclerView rvHead2 = findHeadRecycler(view, R.id.rv_head2);
        RecyclerView rvHead3 = findHeadRecycler(view, R.id.rv_head3);
        // Each row's listener stores its latest scroll state, which checkRedPackProgress reads so
        // a highlight is drawn only while the row is idle.
        rvHead1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                head1ScrollState = newState;
            }
        });
        rvHead2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                head2ScrollState = newState;
            }
        });
        rvHead3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                head3ScrollState = newState;
            }
        });
        // Each row gets its own scroller and timer, and scheduleScroll disposes the row's earlier
        // timer before returning the new one.
        LinearSmoothScroller scroller1 = createVerticalScroller();
        LinearSmoothScroller scroller2 = createVerticalScroller();
        LinearSmoothScroller scroller3 = createVerticalScroller();
        head1ScrollTimer = scheduleScroll(rvHead1, scroller1, head1ScrollTimer);
        head2ScrollTimer = scheduleScroll(rvHead2, scroller2, head2ScrollTimer);
        head3ScrollTimer = scheduleScroll(rvHead3, scroller3, head3ScrollTimer);
    }

    private RecyclerView findHeadRecycler(View parent, @IdRes int id) {
        // Each row shuffles the shared headImages in place and takes a copy, so the three rows
        // usually show different orders and each adapter owns its list.
        RecyclerView rvHead = parent.findViewById(id);
        List<String> shuffled = shuffle(headImages);
        RivListAdapter adapter = new RivListAdapter(shuffled);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHead.setLayoutManager(layoutManager);
        rvHead.setAdapter(adapter);
        return rvHead;
    }

    public <T> List<T> shuffle(List<T> list) {
        // Swaps each index with a random index drawn from the whole list, changing the argument
        // itself, then returns an ArrayList copy. An empty list skips the loop, so nextInt is
        // never called with 0.
        int length = list.size();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            int newPosition = random.nextInt(length);
            T tmp = list.get(i);
            list.set(i, list.get(newPosition));
            list.set(newPosition, tmp);
        }
        return new ArrayList<T>(list);
    }

    public LinearSmoothScroller createVerticalScroller() {
        // Snaps targets to the top and moves at 4/density ms per pixel, so at density 2 each pixel
        // takes 2 ms and a 120 px avatar about 240 ms; requireNonNull throws without a context.
        LinearSmoothScroller scroller = new LinearSmoothScroller(Objects.requireNonNull(getContext())) {

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return  4f / displayMetrics.density;
            }
        };
        return scroller;
    }

    private Disposable scheduleScroll(RecyclerView rv, LinearSmoothScroller scroller, Disposable timer) {
        // The caller passes the row's current timer so it is disposed before the returned one
        // replaces it.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        // Ticks at 1 s and then every 2 s; the filter sleeps a random 0..999 ms before each tick
        // reaches the main thread, so the three rows drift apart instead of moving together, and
        // the sleep stays off the UI thread.
        Disposable sliderTimer = Observable.interval(1, 2, TimeUnit.SECONDS).filter(new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception {
                int rate = (int) (Math.random() * 1000);
                Thread.sleep(rate);
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long seconds) throws Exception {
                // The tick count is the target position, so ticks 0, 1, 2 scroll to items 0, 1, 2
                // and the row advances one avatar per tick.
                scroller.setTargetPosition(seconds.intValue());
                rv.getLayoutManager().startSmoothScroll(scroller);
            }
        });
        return sliderTimer;
    }

    private void cancelScrollTimers() {
        // Disposes and nulls all three row timers; startPlayAt, the 7000 ms timer and the clMask
        // tap call it before starting new rows, and onDestroyView at teardown.
        if (head1ScrollTimer != null && !head1ScrollTimer.isDisposed()) {
            head1ScrollTimer.dispose();
            head1ScrollTimer = null;
        }
        if (head2ScrollTimer != null && !head2ScrollTimer.isDisposed()) {
            head2ScrollTimer.dispose();
            head2ScrollTimer = null;
        }
        if (head3ScrollTimer != null && !head3ScrollTimer.isDisposed()) {
            head3ScrollTimer.dispose();
            head3ScrollTimer = null;
        }
    }

    @Override
    public void onRedInfoLoaded(RedInfoBean redInfoBean) {
        // The pending reward is stored for checkRedPackProgress; during first-run paging stays
        // locked until the guide ends.
        redInfo = redInfoBean;
        if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
            mViewPager.setCanScroll(false);
        } else {
            // Paging and refresh are locked when the pack's integer part is above zero and either
            // video_tip_time is not today or video_tip is true; intValue truncates, so a 0.50 pack
            // leaves paging open.
            if (redInfoBean.getRedPack().intValue() > 0
                    && (!SPUtils.getInstance().getString("video_tip_time").equals(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"))) || SPUtils.getInstance().getBoolean("video_tip"))) {
                SPUtils.getInstance().put("video_tip", true);
                srl.setEnableRefresh(false);
                mViewPager.setCanScroll(false);
            } else {
                mViewPager.setCanScroll(true);
            }
        }
    }

    private void showRewardText(int rate, boolean shouldShowRedPackLeft) {
        // Clears any icon left by showRewardAnimation; type 1 uses the scholarship multiplier
        // image with one color pair, other types the multiple icon with the two colors swapped.
        rewardText.setCompoundDrawables(null, null, null, null);
        if (redInfo.getRedpackType() == 1) {
            rewardText.setText(new SpanUtils().appendImage(R.mipmap.x_scholarship, 2).append(String.valueOf(rate)).create());
            rewardText.setShadowLayer(5, 5, 5, getResources().getColor(R.color.color_ff7933));
            rewardText.setTextColor(getResources().getColor(R.color.color_feff21));
        } else {
            rewardText.setText(new SpanUtils().appendImage(R.mipmap.x_multiple_icon, 2).append(String.valueOf(rate)).create());
            rewardText.setShadowLayer(5, 5, 5, getResources().getColor(R.color.color_feff21));
            rewardText.setTextColor(getResources().getColor(R.color.color_ff7933));
        }
        rewardText.clearAnimation();
        rewardText.invalidate();
        rewardText.setVisibility(View.VISIBLE);
        // Floats the text 100 dp up over 1000 ms.
        ObjectAnimator downToUp = ObjectAnimator.ofFloat(this.rewardText, "translationY",
                0, -SizeUtils.dp2px(100));
        downToUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When asked, the end pauses the video and opens clMask2 with the pack amount;
                // otherwise the text is hidden and moved back to offset 0 through a 1 ms animator,
                // so it rests at its normal place.
                if (shouldShowRedPackLeft) {
                    videoView.pause();
                    clMask2.setVisibility(View.VISIBLE);
                    homeActivity.setMaskVisible(true);
                    if (redInfo.getRedpackType() == 1) {
                        setSmallIconAt(tvMaskMoneyContent, R.mipmap.video_scholarship_icon, TYPE_ONE);
                        tvMaskMoneyContent.setShadowLayer(5, 5, 5, getResources().getColor(R.color.color_feff21));
                        tvMaskMoneyContent.setTextColor(getResources().getColor(R.color.color_ff7933));
                    } else {
                        setSmallIconAt(tvMaskMoneyContent, R.mipmap.money_icon, TYPE_ONE);
                        tvMaskMoneyContent.setShadowLayer(5, 5, 5, getResources().getColor(R.color.color_ff7933));
                        tvMaskMoneyContent.setTextColor(getResources().getColor(R.color.color_feff21));
                    }
                    tvMaskMoneyContent.setText(MoneyFormatter.format(redInfo.getRedPack()));
                    tvMaskMoneyContent.invalidate();
                    clMask2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap resumes playback only while the fragment is not hidden, then
                            // hides mask and text and resets the offset.
                            if (!isHidden()) {
                                if (videoView != null) {
                                    videoView.resume();
                                }
                            }
                            clMask2.setVisibility(View.GONE);
                            homeActivity.setMaskVisible(false);
                            rewardText.setVisibility(View.GONE);
                            ObjectAnimator.ofFloat(rewardText, "translationY",
                                    -SizeUtils.dp2px(100), 0).setDuration(1).start();
                        }
                    });
                } else {
                    rewardText.setVisibility(View.GONE);
                    ObjectAnimator.ofFloat(rewardText, "translationY",
                            -SizeUtils.dp2px(100), 0).setDuration(1).start();
                }
            }
        });
        downToUp.setDuration(1000);
        downToUp.start();
    }

    private void showRewardAnimation(RedInfoBean redInfoBean, BigDecimal money, long redPackSequence) {
        // The page index is captured now so the claim after a non-first-run animation names the
        // page where the reward began, even if the user has paged on.
        int rewardPosition = currentPosition;
        Drawable iconDrawable;
        if (redInfo.getRedpackType() == 1) {
            iconDrawable = ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.mipmap.video_scholarship_icon);
            rewardText.setShadowLayer(5, 5, 5, getResources().getColor(R.color.color_ff7933));
            rewardText.setTextColor(getResources().getColor(R.color.color_feff21));
        } else {
            iconDrawable = ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.mipmap.money_icon);
            rewardText.setShadowLayer(5, 5, 5, getResources().getColor(R.color.color_feff21));
            rewardText.setTextColor(getResources().getColor(R.color.color_ff7933));
        }
        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        rewardText.setCompoundDrawables(iconDrawable, null, null, null);
        rewardText.setText("0.00");
        rewardText.clearAnimation();
        rewardText.invalidate();
        rewardText.setVisibility(View.VISIBLE);
        //金额
        if (redPackSequence == 1L) {
            // Sequence 1 shows the amount at once; 2, 10 and 100 count up over 1000, 2000 and 3000
            // ms with the looping sound for the same time, and the end callback writes the exact
            // amount. Sequence 0 keeps 0.00 with no count.
            rewardText.setText(MoneyFormatter.formatDecimal(money));
        } else if (redPackSequence == 2L) {
            NumberAnimator.animateText(rewardText, money.floatValue(), 1000);
            NumberAnimator.setCallback(() -> updateRewardMoney(money));
            playRedPackSound(1000);
        } else if (redPackSequence == 10L) {
            NumberAnimator.animateText(rewardText, money.floatValue(), 2000);
            NumberAnimator.setCallback(() -> updateRewardCoins(money));
            playRedPackSound(2000);
        } else if (redPackSequence == 100L) {
            NumberAnimator.animateText(rewardText, money.floatValue(), 3000);
            NumberAnimator.setCallback(() -> updateRewardAmount(money));
            playRedPackSound(3000);

        }
        AnimatorSet zoomAnim = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this.rewardText, "scaleX", 1f, 1.5f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this.rewardText, "scaleY", 1f, 1.5f);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(this.rewardText, "translationY",
                0, -SizeUtils.dp2px(150));
        zoomAnim.setDuration(1000);
        // Sequences 1 and 2 rise 150 dp after 2000 ms and 10 after 4000 ms; every other value, 100
        // and 0 included, scales to 1.5 after 6000 ms instead. Each part lasts 1000 ms.
        if (redPackSequence == 1L) {
            zoomAnim.play(translateAnim);
            zoomAnim.setStartDelay(2000);
        } else if (redPackSequence == 2L) {
            zoomAnim.play(translateAnim);
            zoomAnim.setStartDelay(2000);
        } else if (redPackSequence == 10L) {
            zoomAnim.setStartDelay(4000);
            zoomAnim.play(translateAnim);
        } else {
            zoomAnim.setStartDelay(6000);
            zoomAnim.play(animatorX).with(animatorY);
        }

        zoomAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // During first-run the end pauses playback and opens clMask3 with the total, and
                // the claim is sent only on its tap, using the page current then. Otherwise the
                // text is hidden, paging unlocked and the claim sent at once for rewardPosition.
                if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                    videoView.pause();
                    clMask3.setVisibility(View.VISIBLE);
                    homeActivity.setMaskVisible(true);
                    if (redInfo.getRedpackType() == 1) {
                        setIconLeft(tvMaskRed, R.mipmap.video_scholarship_icon);
                        tvMaskRed.setShadowLayer(5, 5, 5, getResources().getColor(R.color.color_feff21));
                        tvMaskRed.setTextColor(getResources().getColor(R.color.color_ff7933));
                    } else {
                        setIconLeft(tvMaskRed, R.mipmap.money_icon);
                        tvMaskRed.setShadowLayer(5, 5, 5, getResources().getColor(R.color.color_ff7933));
                        tvMaskRed.setTextColor(getResources().getColor(R.color.color_feff21));
                    }
                    tvMaskRed.setText(MoneyFormatter.format(redInfo.getRedPackTotal()));
                    clMask3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            videoView.resume();
                            homeActivity.setMaskVisible(false);
                            clMask3.setVisibility(View.GONE);
                            rewardText.clearAnimation();
                            rewardText.invalidate();
                            rewardText.setVisibility(View.GONE);
                            mViewPager.setCanScroll(true);
                            presenter.receiveRedPack(redInfoBean.getMoneyTransferRecordId(), videoList.get(currentPosition).getId(), redInfo.getRedpackType());
                            ObjectAnimator.ofFloat(rewardText, "translationY",
                                    -SizeUtils.dp2px(100), 0).start();
                        }
                    });
                } else {
                    rewardText.clearAnimation();
                    rewardText.invalidate();
                    rewardText.setVisibility(View.GONE);
                    mViewPager.setCanScroll(true);
                    presenter.receiveRedPack(redInfoBean.getMoneyTransferRecordId(), videoList.get(rewardPosition).getId(), redInfoBean.getRedpackType());
                    ObjectAnimator.ofFloat(rewardText, "translationY",
                            -SizeUtils.dp2px(100), 0).start();
                }
            }
        });
        zoomAnim.start();
    }

    /**
     * Each of these three end callbacks replaces the counter's last frame with
     * MoneyFormatter.formatDecimal of the exact amount.
     */
    private void updateRewardMoney(BigDecimal value) {
        rewardText.setText(MoneyFormatter.formatDecimal(value));
    }

    private void updateRewardCoins(BigDecimal value) {
        rewardText.setText(MoneyFormatter.formatDecimal(value));
    }

    private void updateRewardAmount(BigDecimal value) {
        rewardText.setText(MoneyFormatter.formatDecimal(value));
    }

    /**
     * TYPE_TWO puts the icon on the left.
     */
    public void setIconLeft(TextView textView, int resId) {
        setIconAt(textView, resId, TYPE_TWO);

    }

    public void setIconAt(TextView textView, int resId, int pos) {
        // Bounds span 2 dp to 19 dp vertically and 14 dp across, so the icon is 14 by 17 dp and
        // sits 2 dp low; a missing drawable or an unknown pos leaves the text unchanged.
        Drawable iconDrawable = ContextCompat.getDrawable(Objects.requireNonNull(getContext()), resId);
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, SizeUtils.dp2px(2f), SizeUtils.dp2px(14f), SizeUtils.dp2px(19f));
            if (pos == TYPE_ONE) {
                textView.setCompoundDrawables(null, iconDrawable, null, null);
            } else if (pos == TYPE_TWO) {
                textView.setCompoundDrawables(iconDrawable, null, null, null);
            } else if (pos == TYPE_THREE) {
                textView.setCompoundDrawables(null, null, iconDrawable, null);
            } else if (pos == TYPE_FOUR) {
                textView.setCompoundDrawables(null, null, null, iconDrawable);
            }
        }
    }

    public void setSmallIconAt(TextView textView, int resId, int pos) {
        // Same slot choice as setIconAt, with 24 dp width and a 2..24 dp vertical span, so 24 by
        // 22 dp.
        Drawable iconDrawable = ContextCompat.getDrawable(Objects.requireNonNull(getContext()), resId);
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, SizeUtils.dp2px(2f), SizeUtils.dp2px(24f), SizeUtils.dp2px(24f));
            if (pos == TYPE_ONE) {
                textView.setCompoundDrawables(null, iconDrawable, null, null);
            } else if (pos == TYPE_TWO) {
                textView.setCompoundDrawables(iconDrawable, null, null, null);
            } else if (pos == TYPE_THREE) {
                textView.setCompoundDrawables(null, null, iconDrawable, null);
            } else if (pos == TYPE_FOUR) {
                textView.setCompoundDrawables(null, null, null, iconDrawable);
            }
        }
    }

    private void playRedPackSound(long time) {
        // A new player per call loops the asset, and after time ms the timer stops and releases
        // it; an IOException while loading only prints its trace.
        MediaPlayer mPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = getContext().getAssets().openFd("red_package.mp3");
            mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mPlayer.prepare();
            mPlayer.setLooping(true);
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        soundTimer = Observable.timer(time, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mPlayer.stop();
                mPlayer.release();
                soundTimer.dispose();
                LogUtils.d("音频结束");
            }
        });
    }

    @Override
    public void onHeadImagesLoaded(List<String> images) {
        // Stored only; rows pick the images up on the next startRecycleScroll, so a result that
        // arrives after the first page started leaves that page's rows empty until then.
        this.headImages = images;
    }

    @Override
    public void onPlayStarted(String videoName) {
        // Paging is unlocked first. VIP users, users whose buy prompt is off and logged-out users
        // go straight to checkLoginPrompt.
        mViewPager.setCanScroll(true);
        if (SPUtils.getInstance().getBoolean("is_vip") || !SPUtils.getInstance().getBoolean("is_show_buy_vip", true) || !SPUtils.getInstance().getBoolean("isLogin")) {
            checkLoginPrompt();
        } else {
            // Otherwise the video's duration in ms is added to video_duration: 580000 stored plus
            // a 30000 ms video gives 610000, above 600000, so the purchase dialog shows, the sum
            // resets to 0 and the prompt is switched off.
            int currentWatchTime = (int) videoView.getDuration();
            int totalWatchTime = 0;
            // SharedPreferences throws ClassCastException when a key holds another type, so a
            // failed read falls back to 0.
            try {
                totalWatchTime = SPUtils.getInstance().getInt("video_duration", 0);
            } catch (Exception e) {
                Log.d("异常信息", e.toString());
                e.printStackTrace();
            }
            currentWatchTime = currentWatchTime + totalWatchTime;
            if (currentWatchTime > TOTAL_WATCH_TIME) {
                showJustLoginDialog();
                SPUtils.getInstance().put("video_duration", 0);
                SPUtils.getInstance().put("is_show_buy_vip", false);
            } else {
                SPUtils.getInstance().put("video_duration", currentWatchTime);
                checkLoginPrompt();
            }
        }
    }

    private void checkLoginPrompt() {
        // Once the login prompt is off or the user is logged in, a pending reward pauses playback
        // and shows as the money counter, the first-run call passing true so clMask4 follows; with
        // no reward nothing happens.
        boolean should = SPUtils.getInstance().getBoolean("is_show_just_login", true);
        if (!should || SPUtils.getInstance().getBoolean("isLogin")) {
            if (redInfo == null) {
                return;
            }
            videoView.pause();
            if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                SPUtils.getInstance().put("is_home_first", false);
                showRedPackMoney(redPackIcon, moneyText, MoneyFormatter.formatFull(redInfo.getRedPackTotal().subtract(redInfo.getRedPack())), Float.valueOf(MoneyFormatter.format(redInfo.getRedPackTotal())), MoneyFormatter.formatFull(redInfo.getRedPackTotal()),redInfo.getRedpackType() == 2,true);
            } else {
                showRedPackMoney(redPackIcon, moneyText, MoneyFormatter.formatFull(redInfo.getRedPackTotal().subtract(redInfo.getRedPack())), Float.valueOf(MoneyFormatter.format(redInfo.getRedPackTotal())), MoneyFormatter.formatFull(redInfo.getRedPackTotal()),redInfo.getRedpackType() == 2, false);
            }
            redInfo = null;
        } else {
            // Otherwise durations add up under just_login_time: 560000 plus 45000 = 605000 passes
            // the limit, so the login prompt shows, the sum resets and the prompt is disabled.
            // Below the limit the sum is stored and the reward counter shows as above.
            int total = (int) videoView.getDuration() + SPUtils.getInstance().getInt("just_login_time", 0);
            if (total > TOTAL_WATCH_TIME) {
                showLoginPrompt();
                SPUtils.getInstance().put("just_login_time", 0);
                SPUtils.getInstance().put("is_show_just_login", false);
            } else {
                SPUtils.getInstance().put("just_login_time", total);
                videoView.pause();
                if (SPUtils.getInstance().getBoolean("is_home_first", true)) {
                    SPUtils.getInstance().put("is_home_first", false);
                    showRedPackMoney(redPackIcon, moneyText, MoneyFormatter.formatFull(redInfo.getRedPackTotal().subtract(redInfo.getRedPack())), Float.valueOf(MoneyFormatter.formatFull(redInfo.getRedPackTotal())), MoneyFormatter.formatFull(redInfo.getRedPackTotal()), redInfo.getRedpackType() == 2,true);
                } else {
                    showRedPackMoney(redPackIcon, moneyText, MoneyFormatter.formatFull(redInfo.getRedPackTotal().subtract(redInfo.getRedPack())), Float.valueOf(MoneyFormatter.formatFull(redInfo.getRedPackTotal())), MoneyFormatter.formatFull(redInfo.getRedPackTotal()), redInfo.getRedpackType() == 2, false);
                }
                redInfo = null;
            }

        }
    }

    private void showLoginPrompt() {
        // A new dialog each time. Confirm posts HOME_SHARE and opens the login page; cancel pauses
        // and re-runs checkLoginPrompt, which now finds is_show_just_login stored false and shows
        // the pending reward.
        videoView.pause();
        timedLoginDialog = new JustLoginDialog(getContext());
        timedLoginDialog.show();
        timedLoginDialog.setSureListener(new JustLoginDialog.OnSureListener() {
            @Override
            public void onSure() {
                EventBus.getDefault().post(new StatusEvent(null, StatusEvent.HOME_SHARE));
                ARouter.getInstance().build("/unlogin/UnLoginActivity").withBoolean("is_page_login", true).navigation();
                timedLoginDialog.dismiss();
            }
        });
        timedLoginDialog.setCancelListener(new JustLoginDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                videoView.pause();
                checkLoginPrompt();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPackageFirstFinish(RedPackageMoneyResultBean resultBean) {
        // Posted by showRedPackMoney when shouldNotify is true, after it paused its frame and
        // slide-out animators; the mask appears 300 ms later and pauses the video.
        Observable.timer(300,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                clMask4.setVisibility(View.VISIBLE);
                homeActivity.setMaskVisible(true);
                videoView.pause();
            }
        });
        // The click chain is set at once: clMask4 leads to clMask, and clMask's new listener
        // replaces the first-run guide one. Its tap resumes the video and both paused animators,
        // unlocks paging, clears highlights and restarts the avatar rows.
        clMask4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clMask4.setVisibility(View.GONE);
                homeActivity.setMaskVisible(false);
                clMask.setVisibility(View.VISIBLE);
                homeActivity.setMaskVisible(true);
                clMask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoView.resume();
                        clMask.setVisibility(View.GONE);
                        homeActivity.setMaskVisible(false);
                        // Both animators exist here because the showRedPackMoney call that posted
                        // the event created them.
                        resumeRewardAnimations();
                        mViewPager.setCanScroll(true);
                        if (headBg1 != null) {
                            headBg1.setVisibility(View.INVISIBLE);
                        }
                        if (headBg2 != null) {
                            headBg2.setVisibility(View.INVISIBLE);
                        }
                        if (headBg3 != null) {
                            headBg3.setVisibility(View.INVISIBLE);
                        }
                        cancelScrollTimers();
                        if (currentItemView != null) {
                            startRecycleScroll(currentItemView);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onShareInfoLoaded(WeChatShareInfoBean shareInfo) {
        // Phone state permission is requested before sharing; a grant or a non-permanent refusal
        // both share with the shareType from handleClick and dismiss the sheet, while a permanent
        // refusal only shows a toast.
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        ShareUtils2.share(shareInfo.getLink(), shareInfo.getTitle()
                                , shareInfo.getDescInfo(), shareInfo.getIcon(), shareType);
                        shareDialog.dismiss();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                        } else {
                            ShareUtils2.share(shareInfo.getLink(), shareInfo.getTitle()
                                    , shareInfo.getDescInfo(), shareInfo.getIcon(), shareType);
                            shareDialog.dismiss();
                        }

                    }
                });

    }


    @Override
    public void onVipInfoLoaded(WueryAllShowThirdVipInfoBean vipInfoBean) {
        // Each VIP info result rebuilds the list and restarts its auto-scroll.
        setupVipList(vipInfoBean);
    }

    /**
     * 显示Fragment
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The VIP strip is re-checked on each show, before the player check, because login or VIP
        // state may have changed on another screen.
        refreshVipTop();
        if (videoView == null) {
            return;
        }
        // Any visible mask or a showing purchase, login or watch-tip dialog keeps the video
        // paused; onResume also checks the red-pack dialog.
        if (clMask.getVisibility() == View.VISIBLE || clMask2.getVisibility() == View.VISIBLE || clMask3.getVisibility() == View.VISIBLE
                || clMask4.getVisibility() == View.VISIBLE || (loginDialog != null && loginDialog.isShowing()) || (timedLoginDialog != null && timedLoginDialog.isShowing())
                || (watchTipDialog != null && watchTipDialog.isShowing())) {
            videoView.pause();
        } else {
            if (shouldStartVideo) {
                videoView.start();
            } else {
                videoView.resume();
            }
        }
    }

    /**
     * 隐藏Fragment
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (videoView == null) {
            return;
        }
        // Pauses whenever this fragment stops being the visible one.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only while this fragment is the visible one, so resuming the activity with another
        // fragment on screen leaves the video paused.
        if (isSupportVisible()) {
            if (videoView == null) {
                return;
            }
            if (clMask.getVisibility() == View.VISIBLE || clMask2.getVisibility() == View.VISIBLE || clMask3.getVisibility() == View.VISIBLE
                    || clMask4.getVisibility() == View.VISIBLE || (loginDialog != null && loginDialog.isShowing()) || (timedLoginDialog != null && timedLoginDialog.isShowing())
                    || (watchTipDialog != null && watchTipDialog.isShowing()) || (redPackageDialog != null && redPackageDialog.isShowing())) {
                videoView.pause();
            } else {
                if (shouldStartVideo) {
                    videoView.start();
                } else {
                    videoView.resume();
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request, and onVideoListLoaded appends the result
        // because srl is loading when it arrives.
        pageNumber++;
        presenter.loadVideoList(pageNumber);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh goes back to page 1 and reloads the head images along with the list.
        pageNumber = 1;
        // onVideoListLoaded replaces the list because srl is refreshing when the result arrives;
        // new head images reach the rows on the next startRecycleScroll.
        presenter.loadVideoList(pageNumber);
        presenter.loadHeadImages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageReturn(StatusEvent statusEvent) {
        //页面返回后的状态改变
        refreshVipTop();
        // Every event re-checks the VIP strip and restarts the logo animations; statuses not
        // matched below stop there.
        startHeadAnimation(riv);
        // PAGE_RETURN, RETURN_VIDEO, HOME_BUY_TYPE, COMMIT_DATA and FIRST_RIGISTER clear the
        // highlights, remove all players from VideoViewManager and refresh; LOGIN_OUT does the
        // same without removing players.
        if (statusEvent.getStatus() == StatusEvent.PAGE_RETURN) {
            if (headBg1 != null) {
                headBg1.setVisibility(View.INVISIBLE);
            }
            if (headBg2 != null) {
                headBg2.setVisibility(View.INVISIBLE);
            }
            if (headBg3 != null) {
                headBg3.setVisibility(View.INVISIBLE);
            }
            VideoViewManager.instance().removeAll();
            srl.autoRefresh();
        } else if (statusEvent.getStatus() == StatusEvent.RETURN_VIDEO) {
            if (headBg1 != null) {
                headBg1.setVisibility(View.INVISIBLE);
            }
            if (headBg2 != null) {
                headBg2.setVisibility(View.INVISIBLE);
            }
            if (headBg3 != null) {
                headBg3.setVisibility(View.INVISIBLE);
            }
            VideoViewManager.instance().removeAll();
            srl.autoRefresh();
        }
        else if(statusEvent.getStatus() == StatusEvent.HOME_BUY_TYPE){
            if (headBg1 != null) {
                headBg1.setVisibility(View.INVISIBLE);
            }
            if (headBg2 != null) {
                headBg2.setVisibility(View.INVISIBLE);
            }
            if (headBg3 != null) {
                headBg3.setVisibility(View.INVISIBLE);
            }
            VideoViewManager.instance().removeAll();
            srl.autoRefresh();
        }
        else if (statusEvent.getStatus() == StatusEvent.LOGIN_OUT) {
            if (headBg1 != null) {
                headBg1.setVisibility(View.INVISIBLE);
            }
            if (headBg2 != null) {
                headBg2.setVisibility(View.INVISIBLE);
            }
            if (headBg3 != null) {
                headBg3.setVisibility(View.INVISIBLE);
            }
            srl.autoRefresh();
        } else if (statusEvent.getStatus() == StatusEvent.COMMIT_DATA) {
            if (headBg1 != null) {
                headBg1.setVisibility(View.INVISIBLE);
            }
            if (headBg2 != null) {
                headBg2.setVisibility(View.INVISIBLE);
            }
            if (headBg3 != null) {
                headBg3.setVisibility(View.INVISIBLE);
            }
            VideoViewManager.instance().removeAll();
            srl.autoRefresh();
        } else if (statusEvent.getStatus() == StatusEvent.FIRST_RIGISTER) {
            if (headBg1 != null) {
                headBg1.setVisibility(View.INVISIBLE);
            }
            if (headBg2 != null) {
                headBg2.setVisibility(View.INVISIBLE);
            }
            if (headBg3 != null) {
                headBg3.setVisibility(View.INVISIBLE);
            }
            VideoViewManager.instance().removeAll();
            srl.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown disposes the red-pack hide timer, the avatar and VIP timers and both logo
        // animations, then releases the player and stops the halo.
        super.onDestroyView();
        if (redPackHideTimer != null) {
            redPackHideTimer.dispose();
        }
        VideoViewManager.instance().removeAll();
        cancelScrollTimers();
        if (headAnimator != null) {
            headAnimator.cancel();
        }
        if (headAnimSet != null) {
            headAnimSet.removeAllListeners();
            headAnimSet.cancel();
        }
        stopVipAutoScroll();
        if (videoView != null) {
            videoView.release();
            cancelAureoleAnimation();
        }
    }

    public void showRedPackMoney(ImageView rewardIcon, TextView rewardMoney, String lessMoney, float money, String totalMoney, boolean isMoney, boolean shouldNotify) {
        // The icon plays frames 0..35 once over 3000 ms, the money or scholarship set picked by
        // isMoney.
        rewardIcon.setVisibility(View.VISIBLE);
        frameAnimator = ObjectAnimator.ofInt(0, 35);
        frameAnimator.setDuration(3000);
        frameAnimator.setInterpolator(new LinearInterpolator());
        frameAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer frame = (Integer) animation.getAnimatedValue();
                rewardIcon.setImageResource(getMoneyFrameId(frame, isMoney));
            }
        });
        frameAnimator.start();
        // Values ending in k or w are shown as they are, since Float.parseFloat would throw on
        // them; a plain value equal to zero is shown as 0.00.
        boolean endWithK = lessMoney.endsWith("k");
        boolean endWithW = lessMoney.endsWith("w");
        if (!endWithK && !endWithW && Float.parseFloat(lessMoney) == 0) {
            rewardMoney.setText("0.00");
        } else {
            rewardMoney.setText(lessMoney);
        }
        rewardMoney.clearAnimation();
        rewardMoney.invalidate();
        rewardMoney.setVisibility(View.VISIBLE);
        // Timeline: slide in from -80 to -40 px over 500 ms, count up to money over 500 ms
        // starting 200 ms later, and slide out from 2400 ms; slideOutAnimator is assigned below
        // before any callback reads it.
        slideInAnimator = ObjectAnimator.ofFloat(rewardMoney, "translationY", -80, -40);
        slideInAnimator.setDuration(500);
        if (isMoney) {
            setIconLeft(rewardMoney, R.mipmap.money_icon);
        } else {
            setIconLeft(rewardMoney, R.mipmap.video_scholarship_icon);
        }
        slideInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        NumberAnimator.animateText(rewardMoney, money, 500);
                        NumberAnimator.setCallback(new NumberAnimator.OnAnimResultListener() {
                            @Override
                            public void onAnimResult() {
                                // The end value is money times 100 through new BigDecimal(float),
                                // which keeps the float's binary value, so 4.7f gives
                                // 469.999980926513671875 before formatFull.
                                BigDecimal realMoney = new BigDecimal(money).multiply(new BigDecimal(100));
                                rewardMoney.setText(MoneyFormatter.formatFull(realMoney));
                                // With shouldNotify, the frame and slide-out animators are paused
                                // and the event sent; onRedPackageFirstFinish shows the masks and
                                // resumeRewardAnimations later continues them.
                                if (shouldNotify) {
                                    frameAnimator.pause();
                                    slideOutAnimator.pause();
                                    Log.d("显示蒙版", "消息发送了" + shouldNotify);
                                    EventBus.getDefault().post(new RedPackageMoneyResultBean());
                                }
                            }
                        });
                    }
                });
            }
        });
        slideInAnimator.start();
        slideOutAnimator = ObjectAnimator.ofFloat(rewardMoney, "translationY", -40, -80);
        slideOutAnimator.setDuration(500);
        slideOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // At the end the text is hidden, and playback resumes only while the fragment is
                // visible.
                rewardMoney.clearAnimation();
                rewardMoney.invalidate();
                rewardMoney.setVisibility(View.INVISIBLE);
                if (isSupportVisible()) {
                    videoView.resume();
                }
            }
        });
        slideOutAnimator.setStartDelay(2400);
        slideOutAnimator.start();
    }

    public void cancelRewardAnimations() {
        // Cancels the money counter animations; called on every page selection.
        if (frameAnimator != null) {
            frameAnimator.cancel();
        }
        if (slideInAnimator != null) {
            slideInAnimator.cancel();
        }
        if (slideOutAnimator != null) {
            slideOutAnimator.cancel();
        }
    }

    public void cancelAureoleAnimation() {
        if (aureoleAnimator != null) {
            aureoleAnimator.cancel();
        }
    }

    private int getMoneyFrameId(int frame, boolean isMoney) {
        // Frame numbers are zero-padded to five digits, so 7 becomes money_00007 and 23 becomes
        // money_00023, or the scholarship_ set when isMoney is false.
        if (frame < 10) {
            if (isMoney) {
                String moneyFrameStr = "money_0000" + frame;
                return getResources().getIdentifier(moneyFrameStr, "drawable", this.getContext().getPackageName());
            } else {
                String redPackFrameStr = "scholarship_0000" + frame;
                return getResources().getIdentifier(redPackFrameStr, "drawable", this.getContext().getPackageName());
            }
        } else {
            if (isMoney) {
                String aureoleStr = "money_000" + frame;
                return getResources().getIdentifier(aureoleStr, "drawable", this.getContext().getPackageName());
            } else {
                String aureoleStr = "scholarship_000" + frame;
                return getResources().getIdentifier(aureoleStr, "drawable", this.getContext().getPackageName());
            }
        }

    }

    public void startAureoleAnimation(ImageView rewardIcon) {
        // The previous halo is cancelled first so one loop drives the icon; frames 0..35 repeat
        // every 3000 ms, padded the same way as getMoneyFrameId.
        cancelAureoleAnimation();
        aureoleAnimator = ObjectAnimator.ofInt(0, 35);
        aureoleAnimator.setDuration(3000);
        aureoleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        aureoleAnimator.setInterpolator(new LinearInterpolator());
        aureoleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer frame = (Integer) animation.getAnimatedValue();
                if (frame <= 9) {
                    String aureoleStr = "aureole_0000" + frame;
                    int resId = getResources().getIdentifier(aureoleStr, "drawable", getContext().getPackageName());
                    rewardIcon.setImageResource(resId);
                } else {
                    String aureoleStr = "aureole_000" + frame;
                    int resId = getResources().getIdentifier(aureoleStr, "drawable", getContext().getPackageName());
                    rewardIcon.setImageResource(resId);
                }
            }
        });
        aureoleAnimator.start();
    }

    public void resumeRewardAnimations() {
        // Both animators must exist, which holds only after showRedPackMoney has run; resume has
        // no effect on an animator that is not paused.
        frameAnimator.resume();
        slideOutAnimator.resume();
    }
}
