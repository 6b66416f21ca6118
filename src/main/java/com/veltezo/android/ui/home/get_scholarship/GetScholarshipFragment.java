/*
 * Shows a scholarship page that switches between three pull-to-refresh layouts: a not-yet-claimed
 * view with a live money countdown and scrolling bullet comments, a claimed view that invites
 * friends or offers withdrawal, and a queue view with the user's rank. The presenter answers each
 * load call through the show* callbacks, and showTipText decides which layout is visible. A
 * repeating poll drives a decorative animation of GIF figures, in which a fly animation chains
 * into a roll animation that rotates the figures' images. EventBus status events and refresh
 * gestures trigger reloads. onDestroy cancels every timer and stream.
 */
package com.veltezo.android.ui.home.get_scholarship;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseMvpFragment;
import com.veltezo.android.bean.DanmuAdapter;
import com.veltezo.android.bean.DanmuEntity;
import com.veltezo.android.bean.FriendCretListBean;
import com.veltezo.android.bean.LineUpInfo;
import com.veltezo.android.bean.ScholarshipCurrBean;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.bean.WheelBean;
import com.veltezo.android.util.AvatarLoader;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.ShareUtils2;
import com.veltezo.android.util.StatHelper;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.robinhood.ticker.TickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 描述: 领奖学金
 */
@ContentLayout(R.layout.fragment_get_scholarship)
public class GetScholarshipFragment extends BaseMvpFragment<GetScholarshipPresenterImpl, GetScholarshipModelImpl>
        implements GetScholarshipContract.GetScholarshipView, OnRefreshListener {

    @BindView(R.id.view_top_bg)
    View viewTop;
    @BindView(R.id.tv_title_tip)
    TextView tvTitleTip;
    /**
     * Holds the claimed amount in yuan as a plain number; the withdraw click parses this text with
     * BigDecimal, so it must keep that form.
     */
    @BindView(R.id.tv_scholarship_correct)
    TextView tvMoney;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;

    /**
     * Animates the remaining scholarship amount digit by digit; it is fed by showScholarshipCurr
     * and startMoneyCountdown.
     */
    @BindView(R.id.tickerView)
    TickerView mTickerView;
    @BindView(R.id.danmuContainerView)
    DanmuContainerView mDanmakuView;

    //未授权用户布局
    @BindView(R.id.srl_un_get)
    SmartRefreshLayout srlUnGet;

    //已授权用户布局
    @BindView(R.id.srl_get)
    SmartRefreshLayout srlGet;

    //已插队用户布局
    @BindView(R.id.srl_jump_queue)
    SmartRefreshLayout srlJumpAQueue;
    @BindView(R.id.tv_ranking_left)
    TextView tvRankingLeft;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_jump_queue_now)
    TextView tvJumpQueue;


    //分享、提现按钮
    @BindView(R.id.btn_invite_friend)
    Button btnInviteFriend;
    @BindView(R.id.btn_get_scholarship)
    Button btnGetScholarship;
    @BindView(R.id.btn_jump_a_queue)
    Button btnJumpAQueue;


    //图片和文字
    @BindView(R.id.iv_invite_friend)
    ImageView ivInviteFriend;
    @BindView(R.id.iv_add_friend)
    ImageView ivAddFriend;
    @BindView(R.id.tv_friend_name)
    TextView tvFriendName;


    @BindView(R.id.banner)
    Banner mBanner;


    @BindView(R.id.iv_print)
    GifImageView ivPrint;

    @BindView(R.id.iv1)
    GifImageView iv1;

    @BindView(R.id.iv2)
    GifImageView iv2;

    @BindView(R.id.iv3)
    GifImageView iv3;

    @BindView(R.id.iv4)
    GifImageView iv4;

    @BindView(R.id.iv5)
    GifImageView iv5;

    @BindView(R.id.iv6)
    GifImageView iv6;

    @BindView(R.id.iv7)
    GifImageView iv7;

    @BindView(R.id.iv11)
    GifImageView iv11;

    @BindView(R.id.iv66)
    GifImageView iv66;

    @BindView(R.id.iv77)
    GifImageView iv77;

    @BindView(R.id.iv_angry1)
    GifImageView ivAngry1;

    @BindView(R.id.iv_angry2)
    GifImageView ivAngry2;

    @BindView(R.id.iv_heart)
    ImageView ivHeart;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;


    /**
     * Current image resource for each of the seven figure slots; playRollAnimation assigns these
     * to iv1..iv7 at its start and rotates them at its end.
     */
    int peopleGitImage1 = R.mipmap.peoplegit_1;
    int peopleGitImage2 = R.mipmap.peoplegit_2;
    int peopleGitImage3 = R.mipmap.peoplegit_3;
    int peopleGitImage4 = R.mipmap.peoplegit_4;
    int peopleGitImage5 = R.mipmap.peoplegit_5;
    int peopleGitImage6 = R.mipmap.peoplegit_6;
    int peopleGitImage7 = R.mipmap.peoplegit_7;
    /**
     * Pool of seven figure images that supplies the random picks for the two new slots in each
     * roll; random.nextInt(7) yields indices 0..6, and repeats are possible.
     */
    int[] peopleGitImages = {R.mipmap.peoplegit_1, R.mipmap.peoplegit_2, R.mipmap.peoplegit_3, R.mipmap.peoplegit_4,
            R.mipmap.peoplegit_5, R.mipmap.peoplegit_6, R.mipmap.peoplegit_7};
    /**
     * Stays true only until the first fly animation starts, so that first run leaves iv2 visible.
     */
    private boolean firstAnimation = true;
    private Random random = new Random();
    /**
     * Lets showLoading open the loading dialog only before the first onSupportVisible finishes, so
     * later refreshes stay silent.
     */
    private boolean firstVisible = true;
    private boolean isVip;

    public static GetScholarshipFragment newInstance() {
        return new GetScholarshipFragment();
    }


    /**
     * Order matters: initImages puts GIF resources into the GifImageViews before startPolling
     * runs, and the poll's first tick then casts their drawables to GifDrawable.
     */
    @Override
    protected void initViews() {

        initDanmu();
        initImages();
        // The first fly animation starts about 2 s after this call, because of the interval's
        // initial delay.
        startPolling();

        srlGet.setEnableLoadMore(false);
        srlJumpAQueue.setEnableLoadMore(false);
        srlUnGet.setEnableLoadMore(false);
        // Pull-to-refresh is turned off on the not-claimed layout, although its listener is still
        // registered below.
        srlUnGet.setEnableRefresh(false);

        srlGet.setOnRefreshListener(this);
        srlJumpAQueue.setOnRefreshListener(this);
        srlUnGet.setOnRefreshListener(this);

        // Entries are drawable resource ids, which GlideImageLoader casts back to int.
        bannerImages.add(R.drawable.bg_1);
        bannerImages.add(R.drawable.bg_2);
        bannerImages.add(R.drawable.bg_3);
        bannerImages.add(R.drawable.bg_4);
        bannerImages.add(R.drawable.bg_5);
        bannerImages.add(R.drawable.bg_6);
        mTickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
        mBanner.setBannerAnimation(StatHelper.class);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(bannerImages);
        // Starting page delay of 5000 ms; onSupportVisible changes it to 20000 ms after it
        // restarts autoplay.
        mBanner.setDelayTime(5000);
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.start();
    }

    /**
     * The single subscription behind the figure animation; startPolling disposes any earlier one,
     * so only one poll runs at a time.
     */
    private Disposable pollDisposable;
    /**
     * Mirrors onHiddenChanged; while it is true, the bullet-comment streams skip adding entries
     * and do not advance peopleIndex2.
     */
    private boolean hidden;

    /**
     * Runs each time the fragment becomes visible, and reloads the data for whichever state
     * applies.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The delay is 0 for the startAutoPlay call and 20000 ms after it, so the banner restarts
        // with no wait and then pages every 20 s.
        mBanner.setDelayTime(0);
        mBanner.startAutoPlay();
        mBanner.setDelayTime(20000);
        // A logged-in user whose claimed layout is not showing needs the tip type to choose a
        // layout; if the claimed layout is already showing, only its friend data is refreshed.
        if (SPUtils.getInstance().getBoolean("isLogin")) {
            if (srlGet.getVisibility() != VISIBLE) {
                presenter.loadTipText();
            } else {
                presenter.loadFriendCretList();
            }
        } else {
            // Logged-out users always see the not-claimed layout, filled with bullet comments and
            // the money countdown.
            srlUnGet.setVisibility(VISIBLE);
            srlGet.setVisibility(GONE);
            srlJumpAQueue.setVisibility(GONE);
            presenter.loadWheelList();
            presenter.loadScholarshipCurr();
        }

        firstVisible = false;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mBanner.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    /**
     * Emits first after 2 s and then every 5 s, and each tick plays one fly animation on the main
     * thread. One cycle takes 1000 ms of fly plus 2000 ms of roll, so it ends before the next 5 s
     * tick.
     */
    public void startPolling() {
        stopPolling();
        pollDisposable = Observable.interval(2L, 5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        playFlyAnimation();
                    }
                });
    }

    /**
     * Disposing is skipped when the stream is absent or already disposed, so calling this twice is
     * harmless.
     */
    public void stopPolling() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    /**
     * The figure GIFs are set through setImageResource so the GifImageViews hold GifDrawable
     * instances, which the casts in stopGifs, startGifs and playFlyAnimation need. They are
     * stopped at once so the figures stand still until a roll begins.
     */
    private void initImages() {

        Glide.with(this).load(R.mipmap.angry).into(ivAngry1);
        Glide.with(this).load(R.mipmap.angry).into(ivAngry2);
        // ivPrint gets its GIF here; playFlyAnimation resets it to play from the first frame on
        // each cycle.
        ivPrint.setImageResource(R.mipmap.print);
        iv1.setImageResource(peopleGitImage1);
        iv2.setImageResource(peopleGitImage2);
        iv3.setImageResource(peopleGitImage3);
        iv4.setImageResource(peopleGitImage4);
        iv5.setImageResource(peopleGitImage5);
        iv6.setImageResource(peopleGitImage6);
        iv7.setImageResource(peopleGitImage7);
        // The angry overlays stay hidden until a roll finishes.
        ivAngry1.setVisibility(GONE);
        ivAngry2.setVisibility(GONE);
        stopGifs();
    }

    /**
     * Freezes all nine figure GIFs, including the iv66 and iv77 stills shown after a roll. The
     * null checks let it run from animation callbacks after the bound fields have been cleared.
     */
    private void stopGifs() {
        if (iv1 != null) {
            ((GifDrawable) iv1.getDrawable()).stop();
        }
        if (iv2 != null) {
            ((GifDrawable) iv2.getDrawable()).stop();
        }
        if (iv3 != null) {
            ((GifDrawable) iv3.getDrawable()).stop();
        }
        if (iv4 != null) {
            ((GifDrawable) iv4.getDrawable()).stop();
        }
        if (iv5 != null) {
            ((GifDrawable) iv5.getDrawable()).stop();
        }
        if (iv6 != null) {
            ((GifDrawable) iv6.getDrawable()).stop();
        }
        if (iv7 != null) {
            ((GifDrawable) iv7.getDrawable()).stop();
        }
        if (iv66 != null) {
            ((GifDrawable) iv66.getDrawable()).stop();
        }
        if (iv77 != null) {
            ((GifDrawable) iv77.getDrawable()).stop();
        }
    }

    /**
     * Starts only iv1..iv7 moving during a roll; iv66 and iv77 are left alone because the roll
     * hides them.
     */
    public void startGifs() {
        if (iv1 != null) {
            ((GifDrawable) iv1.getDrawable()).start();
        }
        if (iv2 != null) {
            ((GifDrawable) iv2.getDrawable()).start();
        }
        if (iv3 != null) {
            ((GifDrawable) iv3.getDrawable()).start();
        }
        if (iv4 != null) {
            ((GifDrawable) iv4.getDrawable()).start();
        }
        if (iv5 != null) {
            ((GifDrawable) iv5.getDrawable()).start();
        }
        if (iv6 != null) {
            ((GifDrawable) iv6.getDrawable()).start();
        }
        if (iv7 != null) {
            ((GifDrawable) iv7.getDrawable()).start();
        }
    }

    /**
     * The adapter renders the DanmuEntity items that showWheelList adds every couple of seconds.
     */
    private void initDanmu() {
        DanmuAdapter adapter = new DanmuAdapter(getActivity());
        mDanmakuView.setAdapter(adapter);
        mDanmakuView.setSpeed(5);
        mDanmakuView.setGravity(7);
    }

    /**
     * Passed as return_type when the login page is opened from the claim button.
     */
    public static final int REQUEST_CODE_LOGIN = 1001;//去登录返回码
    /**
     * Created lazily on first use and then reused by both the add-friend image and the invite
     * button; its buttons route back into onViewClicked.
     */
    private BottomSheetDialog shareDialog;
    /**
     * Remembers the share target chosen in the dialog until the share info arrives asynchronously
     * in showWeChatShareInfo.
     */
    private int shareScene;
    /**
     * Set by showFriendCretList: 0 makes the invite button open the share dialog, and any other
     * value makes it submit a withdrawal.
     */
    private int certComplete;

    /**
     * Handles both the bound page views and the share dialog's buttons, because the dialog's
     * listeners point to this same method.
     */
    @OnClick({2131296363, 2131296365, 2131296676, 2131296697, 2131297191, 2131296366})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_friend:
                if (shareDialog == null) {
                    shareDialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
                    View view1 = View.inflate(getContext(), R.layout.dialog_wx_share, null);
                    // Sends the dialog's friend, moment and cancel clicks back here, where the
                    // case labels below handle them.
                    view1.findViewById(R.id.civ_friend).setOnClickListener(this::onViewClicked);
                    view1.findViewById(R.id.civ_moment).setOnClickListener(this::onViewClicked);
                    view1.findViewById(R.id.tv_cancel_share).setOnClickListener(this::onViewClicked);
                    shareDialog.setContentView(view1);
                }
                shareDialog.show();
                break;
            case R.id.btn_get_scholarship:
                // Logged-in users go straight to the claim page; others are sent to the login page
                // with REQUEST_CODE_LOGIN as the return type.
                if (SPUtils.getInstance().getBoolean("isLogin")) {
                    ARouter.getInstance()
                            .build("/scholarship/GetScholarshipActivity")
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/unlogin/UnLoginActivity")
                            .withBoolean("is_page_login", false)
                            .withInt("return_type", REQUEST_CODE_LOGIN)
                            .navigation();
                }
                break;
            case R.id.tv_jump_queue_now:
                ARouter.getInstance()
                        .build("/vip/VipActivity")
                        .navigation();
                break;
            case R.id.btn_jump_a_queue:
                ARouter.getInstance().build("/turn_poker/TurnPokerActivity").navigation();
                break;
            case R.id.btn_invite_friend:
                //分享按钮
                if (certComplete == 0) {
                    if (shareDialog == null) {
                        shareDialog = new BottomSheetDialog(Objects.requireNonNull(getContext()));
                        View view1 = View.inflate(getContext(), R.layout.dialog_wx_share, null);
                        view1.findViewById(R.id.civ_friend).setOnClickListener(this::onViewClicked);
                        view1.findViewById(R.id.civ_moment).setOnClickListener(this::onViewClicked);
                        view1.findViewById(R.id.tv_cancel_share).setOnClickListener(this::onViewClicked);
                        shareDialog.setContentView(view1);
                    }
                    shareDialog.show();
                } else {
                    //提现按钮
                    presenter.submitScholarship(new BigDecimal(tvMoney.getText().toString())
                            .multiply(new BigDecimal(10))
                            .multiply(new BigDecimal(10)).toString());
                }
                break;
            case R.id.civ_friend: //微信好友
                // The scene is stored before the request, because the share happens later in
                // showWeChatShareInfo.
                shareScene = ShareUtils2.SCENE_FRIEND;
                presenter.loadWeChatShareInfo("invite_help");
                break;
            case R.id.civ_moment: //朋友圈
                shareScene = ShareUtils2.SCENE_MOMENT;
                presenter.loadWeChatShareInfo("invite_help");
                break;
            case R.id.tv_cancel_share: //取消
                // Reached only from the dialog's own cancel button, so shareDialog has already
                // been created.
                shareDialog.dismiss();
                break;
            default:
        }
    }

    /**
     * Last status taken from a StatusEvent (not INVOICE_SUCCESS or BUY_VIP_SUCCESS); when it
     * equals COMMIT_DATA, the next tip type "1" opens the claim page once and it is then reset to
     * -1.
     */
    private int lastStatus;
    /**
     * Copied from the line-up info on each showLineUpInfo call.
     */
    private int jumpedToday;

    /**
     * Tip type "1" shows the not-claimed layout, "2" the claimed layout and "3" the queue layout.
     * Only "3" keeps the figure animation polling; any other value leaves the layouts as they are
     * and only ends the refresh.
     */
    @Override
    public void showTipText(String tipType) {
        finishRefreshing();
        switch (tipType) {
            case "1":
                srlUnGet.setVisibility(VISIBLE);
                srlGet.setVisibility(GONE);
                srlJumpAQueue.setVisibility(GONE);
                presenter.loadWheelList();
                presenter.loadScholarshipCurr();
                // A COMMIT_DATA event routes the user on to the claim page right after the layout
                // is reset.
                if (lastStatus == StatusEvent.COMMIT_DATA) {
                    ARouter.getInstance()
                            .build("/scholarship/GetScholarshipActivity")
                            .navigation();
                    lastStatus = -1;
                    stopPolling();
                } else {
                    stopPolling();
                }
                break;
            case "2":
                srlUnGet.setVisibility(GONE);
                srlGet.setVisibility(VISIBLE);
                srlJumpAQueue.setVisibility(GONE);
                presenter.loadFriendCretList();
                stopPolling();
                break;
            case "3":
                srlUnGet.setVisibility(GONE);
                srlGet.setVisibility(GONE);
                srlJumpAQueue.setVisibility(VISIBLE);
                presenter.loadLineUpInfo();
                startPolling();
                break;
            default:

        }
    }

    /**
     * The print GIF shows for 1 s while iv1 slides 50 dp left and 46 dp down and the heart drifts
     * and fades over the same 1000 ms. When this ends, iv1's image moves to iv11 and the roll
     * begins.
     */
    private void playFlyAnimation() {

        ivPrint.setVisibility(VISIBLE);
        ((GifDrawable) ivPrint.getDrawable()).reset();
        // The 1 s timer matches the 1000 ms fly, so the print disappears as the roll starts; the
        // null check covers firing after the view fields are cleared.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (ivPrint != null) {
                            ivPrint.setVisibility(GONE);
                        }
                    }
                });
        // Each animator starts from 0, so the views snap back to their layout positions when the
        // next cycle begins.
        ObjectAnimator flyLeft = ObjectAnimator.ofFloat(iv1, "translationX", 0, -SizeUtils.dp2px(50));
        ObjectAnimator flyDown = ObjectAnimator.ofFloat(iv1, "translationY", 0, SizeUtils.dp2px(46));
        ObjectAnimator upDown = ObjectAnimator.ofFloat(ivHeart, "translationY", 0, SizeUtils.dp2px(10));
        ObjectAnimator upLeft = ObjectAnimator.ofFloat(ivHeart, "translationX", 0, -SizeUtils.dp2px(10));
        ObjectAnimator alphaTop = ObjectAnimator.ofFloat(ivHeart, "alpha", 1, 0);
        AnimatorSet flyDownSet = new AnimatorSet();
        flyDownSet.play(flyLeft).with(flyDown).with(upDown).with(upLeft).with(alphaTop);
        flyDownSet.setDuration(1000);
        flyDownSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // iv1 is hidden and its figure is handed to iv11, which the roll then carries 200
                // dp to the right.
                if (iv1 != null) {
                    iv1.setVisibility(INVISIBLE);
                    iv11.setImageResource(peopleGitImage1);
                }
                if (iv2 != null) {
                    iv2.setVisibility(VISIBLE);
                    iv11.setVisibility(VISIBLE);
                }
                playRollAnimation();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ivHeart.setVisibility(VISIBLE);
                iv1.setVisibility(VISIBLE);
                iv1.setImageResource(peopleGitImage1);
                if (!firstAnimation) {
                    iv2.setVisibility(INVISIBLE);
                }
                firstAnimation = false;
            }
        });
        flyDownSet.start();

    }

    /**
     * Moves six figures toward neighbouring slots and sends iv11 away over 2000 ms, with their
     * GIFs playing. Afterwards the slot images rotate so the next cycle starts from the shifted
     * arrangement, and the angry overlays flash for 1 s.
     */
    private void playRollAnimation() {
        ObjectAnimator iv11fly1 = ObjectAnimator.ofFloat(iv11, "translationX", 0, SizeUtils.dp2px(200));
        ObjectAnimator iv2fly1 = ObjectAnimator.ofFloat(iv2, "translationX", 0, SizeUtils.dp2px(57));
        ObjectAnimator iv2fly2 = ObjectAnimator.ofFloat(iv2, "translationY", 0, SizeUtils.dp2px(20));
        ObjectAnimator iv3fly1 = ObjectAnimator.ofFloat(iv3, "translationX", 0, -SizeUtils.dp2px(57));
        ObjectAnimator iv3fly2 = ObjectAnimator.ofFloat(iv3, "translationY", 0, -SizeUtils.dp2px(20));
        ObjectAnimator iv4fly1 = ObjectAnimator.ofFloat(iv4, "translationX", 0, -SizeUtils.dp2px(57));
        ObjectAnimator iv4fly2 = ObjectAnimator.ofFloat(iv4, "translationY", 0, -SizeUtils.dp2px(20));
        ObjectAnimator iv5fly1 = ObjectAnimator.ofFloat(iv5, "translationX", 0, -SizeUtils.dp2px(57));
        ObjectAnimator iv5fly2 = ObjectAnimator.ofFloat(iv5, "translationY", 0, -SizeUtils.dp2px(20));
        ObjectAnimator iv6fly1 = ObjectAnimator.ofFloat(iv6, "translationY", 0, SizeUtils.dp2px(70));
        ObjectAnimator iv7fly1 = ObjectAnimator.ofFloat(iv7, "translationX", 0, -SizeUtils.dp2px(37));
        ObjectAnimator iv7fly2 = ObjectAnimator.ofFloat(iv7, "translationY", 0, -SizeUtils.dp2px(80));
        AnimatorSet rollMoveSet = new AnimatorSet();
        rollMoveSet.play(iv11fly1).with(iv2fly1).with(iv2fly2).with(iv3fly1).with(iv3fly2)
                .with(iv4fly1).with(iv4fly2).with(iv5fly1).with(iv5fly2).with(iv6fly1).with(iv7fly1).with(iv7fly2);
        rollMoveSet.setDuration(2000);
        rollMoveSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // Each assignment reads a slot before it is overwritten, and the old slot-5 value
                // is dropped. With slots 1..7 holding images 1..7, the result is 2, 6, 7, 3, 4
                // followed by two random picks.
                peopleGitImage1 = peopleGitImage2;
                peopleGitImage2 = peopleGitImage6;
                peopleGitImage5 = peopleGitImage4;
                peopleGitImage4 = peopleGitImage3;
                peopleGitImage3 = peopleGitImage7;
                peopleGitImage6 = peopleGitImages[random.nextInt(7)];
                peopleGitImage7 = peopleGitImages[random.nextInt(7)];

                // iv66 and iv77 show the two new random figures as stills until the next roll
                // starts and hides them.
                if (iv66 != null) {
                    iv66.setImageResource(peopleGitImage6);
                    iv66.setVisibility(VISIBLE);
                }
                if (iv77 != null) {
                    iv77.setImageResource(peopleGitImage7);
                    iv77.setVisibility(VISIBLE);
                }
                stopGifs();
                if (ivAngry1 != null) {
                    ivAngry1.setVisibility(VISIBLE);
                }
                if (ivAngry2 != null) {
                    ivAngry2.setVisibility(VISIBLE);
                }
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (ivAngry1 != null) {
                                    ivAngry1.setVisibility(GONE);
                                }
                                if (ivAngry2 != null) {
                                    ivAngry2.setVisibility(GONE);
                                }
                                // While the logged-in queue layout is visible, every cycle ends by
                                // reloading the rank, and showLineUpInfo then restarts polling.
                                if (SPUtils.getInstance().getBoolean("isLogin")) {
                                    if (srlJumpAQueue != null && srlJumpAQueue.getVisibility() == VISIBLE) {
                                        presenter.loadLineUpInfo();
                                    }
                                }
                            }

                        });
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Loads the rotated slot images into the moving views before the GIFs start.
                if (iv1 != null) {
                    iv1.setImageResource(peopleGitImage1);
                }
                if (iv2 != null) {
                    iv2.setImageResource(peopleGitImage2);

                }
                if (iv3 != null) {
                    iv3.setImageResource(peopleGitImage3);
                }
                if (iv4 != null) {
                    iv4.setImageResource(peopleGitImage4);
                }
                if (iv5 != null) {
                    iv5.setImageResource(peopleGitImage5);
                }
                if (iv6 != null) {
                    iv6.setImageResource(peopleGitImage6);
                }
                if (iv7 != null) {
                    iv7.setImageResource(peopleGitImage7);
                }
                startGifs();
                if (iv77 != null) {
                    iv77.setVisibility(GONE);
                }
                if (iv66 != null) {
                    iv66.setVisibility(GONE);
                }
            }
        });
        rollMoveSet.start();
    }

    /**
     * Shared position in the wheel list used by both bullet-comment streams; it wraps by modulo
     * the list size and only advances when an entry is actually added.
     */
    int peopleIndex2 = 0;
    private Disposable wheelDisposable;
    private Disposable danmuDisposable;

    /**
     * Disposes the streams from any earlier call first, so reloading does not pile up emitters.
     * Two streams each emit at 1 s and then every 2 s, so about two comments appear per 2 s, one
     * of them delayed at random.
     */
    @Override
    public void showWheelList(List<WheelBean> wheelBeans) {
        if (wheelTimer != null) {
            wheelTimer.cancel();
        }
        if (wheelDisposable != null) {
            wheelDisposable.dispose();
        }
        if (danmuDisposable != null) {
            danmuDisposable.dispose();
        }
        wheelDisposable =
                Observable.interval(1, 2, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .filter(new Predicate<Long>() {
                            @Override
                            public boolean test(Long aLong) throws Exception {
                                // Sleeps 0–1000 ms on the thread that emits the tick, before
                                // observeOn moves work to the main thread, which staggers this
                                // stream against the other without blocking the UI.
                                Thread.sleep((long) (Math.random() * 1000));
                                return true;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                DanmuEntity danmuEntity = new DanmuEntity();
                                // Content and avatar come from the same wheel entry because the
                                // index is not changed between the two reads.
                                danmuEntity.setContent(wheelBeans.get(peopleIndex2 % wheelBeans.size()).getInfoMessage());
                                danmuEntity.setImgUrl(wheelBeans.get(peopleIndex2 % wheelBeans.size()).getAvatarUrl());
                                danmuEntity.setType(0);
                                danmuEntity.setShowTime(0);
                                try {
                                    if (!hidden) {
                                        mDanmakuView.addDanmu(danmuEntity);
                                        peopleIndex2++;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
        danmuDisposable = Observable.interval(1, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        DanmuEntity danmuEntity = new DanmuEntity();
                        danmuEntity.setContent(wheelBeans.get(peopleIndex2 % wheelBeans.size()).getInfoMessage());
                        danmuEntity.setImgUrl(wheelBeans.get(peopleIndex2 % wheelBeans.size()).getAvatarUrl());
                        danmuEntity.setType(0);
                        danmuEntity.setShowTime(0);
                        try {
                            if (!hidden) {
                                mDanmakuView.addDanmu(danmuEntity);
                                peopleIndex2++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Drives the per-second drop of the displayed amount; startMoneyCountdown and
     * showScholarshipCurr cancel any previous one before replacing it.
     */
    private CountDownTimer moneyTimer;
    private CountDownTimer wheelTimer;
    /**
     * Running linear estimate of the money left; it drops by the per-second step on each tick.
     */
    int remainingMoney;
    /**
     * Counts down to the sale start when the current time is before the start time.
     */
    private CountDownTimer startCountdown;

    /**
     * Replaces any running countdowns, then works out the elapsed and remaining seconds from the
     * server's current, start and end times. Example: start 10:00:00, current 10:00:30 and end
     * 10:10:00 give currentPastTime 30 and currentRemainingTime -570, so the money timer runs for
     * 570 s.
     */
    @Override
    public void showScholarshipCurr(ScholarshipCurrBean scholarshipCurrBean) {

        LogUtils.d("结果" + scholarshipCurrBean);
        if (startCountdown != null) {
            startCountdown.cancel();
        }
        if (moneyTimer != null) {
            moneyTimer.cancel();
        }
        String currTime = scholarshipCurrBean.getCurrTime();
        String startTime = scholarshipCurrBean.getStartTime();
        String endTime = scholarshipCurrBean.getEndTime();

        long curr = TimeUtils.string2Millis(currTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        long start = TimeUtils.string2Millis(startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        long end = TimeUtils.string2Millis(endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        int currentPastTime = (int) ((curr - start) / 1000);
        int currentRemainingTime = (int) ((curr - end) / 1000);

        // Once the sale has started, the current amount is shown without animation and the drop
        // continues from the elapsed time.
        if (currentPastTime > 0) {
            tvTopContent.setText("本次剩余奖学金");
            mTickerView.setCharacterLists(String.valueOf(scholarshipCurrBean.getMoneyNum().intValue()));
            mTickerView.setText(String.valueOf(scholarshipCurrBean.getMoneyNum().intValue()), false);
            mTickerView.setVisibility(View.VISIBLE);
            startMoneyCountdown(currentPastTime, currentRemainingTime, scholarshipCurrBean, false);
        } else {
            mTickerView.setVisibility(GONE);
            // Example: a start 15 s away gives a 15000 ms countdown; onTick's l / 1000 + 1 rounds
            // up, so 14999 ms shows as 15.
            startCountdown = new CountDownTimer(Math.abs(currentPastTime) * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    tvTopContent.setText("即将开始，" + (l / 1000 + 1) + "s后开售");
                }

                @Override
                public void onFinish() {
                    // When the sale begins, the countdown restarts with zero elapsed time and the
                    // full duration, and fromStart shows the full amount on the first tick.
                    startMoneyCountdown(0, scholarshipCurrBean.getDurationTime(),
                            scholarshipCurrBean, true);
                }
            };
            startCountdown.start();
        }
    }

    /**
     * The per-second step is money ÷ duration, truncated to whole hundreds. Example: 360000 over
     * 600 s gives 600, and 30 elapsed seconds leave 360000 − 30 × 600 = 342000.
     */
    private void startMoneyCountdown(int currentPastTime, int currentRemainingTime, ScholarshipCurrBean scholarshipCurrBean, boolean fromStart) {
        int money = scholarshipCurrBean.getMoneyNum().intValue();
        int maxDecrementTime = scholarshipCurrBean.getDurationTime();
        int perSecondDecrementMoney = (money / maxDecrementTime / 100) * 100;
        remainingMoney = money - currentPastTime * perSecondDecrementMoney;
        if (moneyTimer != null) {
            moneyTimer.cancel();
        }
        firstTick = true;
        moneyTimer = new CountDownTimer(Math.abs(currentRemainingTime) * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // The shown value dips by a random 100..step in hundreds below the linear
                // estimate; with a step of 600 that is (nextInt(6) + 1) × 100, i.e. 100..600.
                int decrement = (random.nextInt(perSecondDecrementMoney / 100) + 1) * 100;
                int restMoney = remainingMoney - decrement;
                tvTopContent.setText("本次剩余奖学金");
                mTickerView.setCharacterLists(String.valueOf(restMoney));
                mTickerView.setVisibility(View.VISIBLE);
                // The first tick sets the text without animation, so the ticker jumps to the
                // starting value instead of rolling to it.
                if (firstTick) {
                    mTickerView.setText(fromStart ? String.valueOf(scholarshipCurrBean.getMoneyNum().intValue()) : String.valueOf(restMoney), false);
                } else {
                    mTickerView.setText(String.valueOf(restMoney));
                }
                // The estimate itself drops by exactly one step per tick, so the random dip does
                // not build up.
                remainingMoney -= perSecondDecrementMoney;
                firstTick = false;
            }

            @Override
            public void onFinish() {
                tvTopContent.setText("本次剩余奖学金");
                mTickerView.setText(String.valueOf(0));
                mTickerView.setVisibility(View.VISIBLE);
                // Once the period is over it shows 0 and reloads, and showScholarshipCurr then
                // sets up the next round.
                presenter.loadScholarshipCurr();
            }
        };
        moneyTimer.start();
    }

    private boolean firstTick = true;
    private int danmuIndex = 0;

    /**
     * certComplete 0 shows the invite texts and the add-friend icon; any other value shows the
     * success texts and the first friend's avatar and nickname. Both branches show the amount from
     * MoneyFormatter.centToYuan with at most two decimals, so 12.50 displays as 12.5.
     */
    @Override
    public void showFriendCretList(FriendCretListBean friendCretListBean) {
        finishRefreshing();
        certComplete = friendCretListBean.getCertComplete();
        if (certComplete == 0) {
            btnInviteFriend.setText("邀请好友助力");
            ivInviteFriend.setImageResource(R.mipmap.invite_friend_icon);
            tvTitleTip.setText("邀请好友认证即可成功获取");
            tvMoney.setText(new DecimalFormat("0.##").format(MoneyFormatter.centToYuan(friendCretListBean.getMoney())));
            Glide.with(this).load(R.mipmap.add_friend_icon).into(ivAddFriend);
        } else {
            btnInviteFriend.setText("立即提现");
            ivInviteFriend.setImageResource(R.mipmap.get_scholarship_success);
            tvTitleTip.setText("恭喜获得");
            tvMoney.setText(new DecimalFormat("0.##").format(MoneyFormatter.centToYuan(friendCretListBean.getMoney())));
            List<FriendCretListBean.FriendListBean> friendList =
                    (List<FriendCretListBean.FriendListBean>) friendCretListBean.getFriendList();
            // Only the first friend of the list is shown.
            FriendCretListBean.FriendListBean friendListBean = friendList.get(0);
            AvatarLoader.load(getContext(), friendListBean.getFriendWxAvatarUrl(), ivAddFriend);
            tvFriendName.setText(friendListBean.getFriendWxNickName());
        }
    }

    /**
     * The refresh that just finished may have come from any of the three layouts, so all three are
     * stopped.
     */
    private void finishRefreshing() {
        srlGet.finishRefresh();
        srlUnGet.finishRefresh();
        srlJumpAQueue.finishRefresh();
    }

    /**
     * Asks for the phone-state permission before sharing. The share goes ahead when it is granted
     * and also after an ordinary denial; a permanent denial ("quick") only shows a toast asking
     * the user to grant it by hand. The target is the shareScene picked in the dialog.
     */
    @Override
    public void showWeChatShareInfo(WeChatShareInfoBean weChatShareInfoBean) {
        XXPermissions.with(getActivity())
                .permission("android.permission.READ_PHONE_STATE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        ShareUtils2.shareWebPage(weChatShareInfoBean.getLink(), weChatShareInfoBean.getTitle(),
                                weChatShareInfoBean.getDescInfo(), weChatShareInfoBean.getIcon(), shareScene);
                        shareDialog.dismiss();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                        } else {
                            ShareUtils2.shareWebPage(weChatShareInfoBean.getLink(), weChatShareInfoBean.getTitle(),
                                    weChatShareInfoBean.getDescInfo(), weChatShareInfoBean.getIcon(), shareScene);
                            shareDialog.dismiss();
                        }

                    }
                });
    }

    /**
     * Switches to the queue layout whatever was shown before, then fills in the amount and rank.
     */
    @Override
    public void showLineUpInfo(LineUpInfo lineUpInfo) {
        jumpedToday = lineUpInfo.isToDayAlreadyJumpQueue();
        finishRefreshing();
        srlUnGet.setVisibility(GONE);
        srlGet.setVisibility(GONE);
        srlJumpAQueue.setVisibility(VISIBLE);

        String money = MoneyFormatter.formatMoney(lineUpInfo.getMoney());
        // Drops a ".00" fraction: "15.00" shows as 15, while "15.50" stays as it is.
        String[] split = money.split("\\.");
        if ("00".equals(split[1])) {
            tvWithdrawMoney.setText("提现".concat(split[0]).concat("元奖学金"));
        } else {
            tvWithdrawMoney.setText("提现".concat(money).concat("元奖学金"));
        }

        tvRanking.setText(String.valueOf(lineUpInfo.getRank()));
        isVip = lineUpInfo.isIsVIP();
        btnJumpAQueue.setText("立即抽奖");
        // Restarting the poll here resets its 2 s initial delay, so in the queue layout the next
        // fly starts about 2 s after this response rather than on the 5 s period.
        startPolling();
    }

    /**
     * Only the first load shows the dialog; firstVisible is cleared here and in onSupportVisible.
     */
    @Override
    public void showLoading() {
        if (firstVisible) {
            showLoadingDialog();
            firstVisible = false;
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        LoginUtils.handleTokenExpired();
    }

    /**
     * Ends any refresh spinner so a failed request does not leave a layout stuck refreshing.
     */
    @Override
    public void showError(String error) {
        if (srlJumpAQueue != null) {
            srlJumpAQueue.finishRefresh();
        }
        if (srlUnGet != null) {
            srlUnGet.finishRefresh();
        }
        if (srlGet != null) {
            srlGet.finishRefresh();
        }
    }

    /**
     * Stops every stream and timer so none of them keeps calling into views or the presenter after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wheelDisposable != null) {
            wheelDisposable.dispose();
        }
        if (danmuDisposable != null) {
            danmuDisposable.dispose();
        }
        if (wheelTimer != null) {
            wheelTimer.cancel();
        }
        if (moneyTimer != null) {
            moneyTimer.cancel();
        }
        if (startCountdown != null) {
            startCountdown.cancel();
        }
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
    }

    /**
     * Polling restarts for every event before the checks run. INVOICE_SUCCESS and BUY_VIP_SUCCESS
     * only reload the tip type and do not change lastStatus; every other status is saved to
     * lastStatus first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceSuccess(StatusEvent statusEvent) {
        startPolling();
        if (statusEvent.getStatus() == StatusEvent.INVOICE_SUCCESS || statusEvent.getStatus() == StatusEvent.BUY_VIP_SUCCESS) {
            presenter.loadTipText();
            return;
        }

        lastStatus = statusEvent.getStatus();
        if (lastStatus == StatusEvent.COMMIT_DATA) {
            presenter.loadTipText();
            return;
        }
        // Returning to the claim flow forces the not-claimed layout; a "first_register" message
        // reloads the tip type, and any other message reloads the comments and the countdown
        // directly.
        if (statusEvent.getStatus() == StatusEvent.RETURN_GET_SCHOLARSHIP) {
            srlUnGet.setVisibility(VISIBLE);
            srlGet.setVisibility(GONE);
            srlJumpAQueue.setVisibility(GONE);
            if ("first_register".equals(statusEvent.getMessage())) {
                presenter.loadTipText();
            } else {
                presenter.loadWheelList();
                presenter.loadScholarshipCurr();
            }
            return;
        }
        if (statusEvent.getStatus() == StatusEvent.HOME_BUY_TYPE) {
            presenter.loadTipText();
            return;
        }
        if (statusEvent.getStatus() == StatusEvent.LOGIN_OUT) {
            pollDisposable.dispose();
        }
    }

    /**
     * Returns true; onInvoiceSuccess depends on this fragment receiving EventBus events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The layouts are matched by identity, and anything other than srlGet or srlUnGet is treated
     * as the queue layout.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == srlGet) {
            presenter.loadFriendCretList();
        } else if (refreshLayout == srlUnGet) {
            presenter.loadTipText();
        } else {
            presenter.loadLineUpInfo();
        }
    }

    /**
     * Filled with drawable resource ids in initViews before being handed to the banner.
     */
    ArrayList<Integer> bannerImages = new ArrayList<>();

    /**
     * Shows each banner entry by setting it directly as a resource id, so every path must be an
     * Integer like those in bannerImages.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource((int) path);
        }
    }

}
