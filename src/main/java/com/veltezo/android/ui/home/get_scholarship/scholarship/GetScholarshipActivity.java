/*
 * Runs a scholarship screen where the user picks one of four purpose cards, sets an amount on a
 * seek bar, and sees the remaining scholarship pool count down live. presenter.fetchScholarship()
 * is called in initData and again when a distribution round ends, and showScholarship receives a
 * ScholarshipCurrBean. That bean's times decide whether startCountDown waits for the start or
 * startDistribution begins ticking the pool down at once. canReceive, selectorType and
 * remainingMoney are shared between the timer callbacks and the click handler. The chosen card's
 * view id is kept in SPUtils under "selector_id" so initData can restore it, and onDestroy cancels
 * all three timers.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.ScholarshipCurrBean;
import com.veltezo.android.util.LoginUtils;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.xw.repo.BubbleSeekBar;

import java.text.SimpleDateFormat;
import java.util.Random;

/**
 * @desc 获取奖学金
 */
@Route(path = "/scholarship/GetScholarshipActivity")
@ContentLayout(layout = R.layout.activity_get_sholarship)
public class GetScholarshipActivity extends BaseActivity<ScholarshipPresenter, ScholarshipModelImpl> implements ScholarshipContract.ScholarshipView, BubbleSeekBar.OnProgressChangedListener {

    /**
     * Waits until the round's start time. It is only created in showScholarship when the start is
     * not yet reached, and it flips canReceive to true when it finishes.
     */
    private CountDownTimer startCountDown;
    /**
     * Drives the live countdown of the pool. startDistribution replaces it each time a round
     * begins.
     */
    private CountDownTimer distributeTimer;
    /**
     * Pops up a random purpose icon about once a second. Its onFinish restarts it, so it loops
     * until onDestroy cancels it.
     */
    private CountDownTimer iconTimer;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;
    @BindView(R.id.tv_want_money)
    TextView tvWantMoney;
    @BindView(R.id.bubble_seek_bar)
    BubbleSeekBar bubbleSeekBar;
    @BindView(R.id.cl_a)
    ConstraintLayout clA;
    @BindView(R.id.iv_training)
    ImageView ivTraining;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_training_class)
    TextView tvTrainingClass;
    @BindView(R.id.cl_b)
    ConstraintLayout clB;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.cl_c)
    ConstraintLayout clC;
    @BindView(R.id.iv_overseas_study_tour)
    ImageView ivOverseasStudyTour;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_overseas_study_tour)
    TextView tvOverseasStudyTour;
    @BindView(R.id.cl_d)
    ConstraintLayout clD;
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.btn_get_now)
    Button btnGetNow;
    @BindView(R.id.tickerView)
    TickerView mTickerView;
    /**
     * Shared by the icon picker and by the random per-tick decrease in startDistribution.
     */
    private Random random = new Random();

    /**
     * Starts at totalMoney minus startSecond * step in startDistribution and drops by exactly step
     * on each distribution tick.
     */
    int remainingMoney;//本次剩余奖学金
    /**
     * Gates the btn_get_now action. It becomes true once the start time has passed and is set
     * false again on every tick of startCountDown.
     */
    private boolean canReceive;
    /**
     * Types 1 and 2 open the same goal screen, type 3 opens the overseas tour screen and type 4
     * opens the invoice screen.
     */
    public static final int SELECTOR_TYPE_1 = 1;
    public static final int SELECTOR_TYPE_2 = 2;
    public static final int SELECTOR_TYPE_3 = 3;
    public static final int SELECTOR_TYPE_4 = 4;
    /**
     * -1 means no card is chosen. Pressing btn_get_now in that state only shows the "choose a
     * purpose" toast.
     */
    public int selectorType = -1;

    //首次进入不做动画变化，其他情况做动画变化
    private boolean firstTick = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CountDownTimer keeps posting callbacks after the activity is gone, and iconTimer would
        // otherwise restart itself forever, so each non-null timer is cancelled here.
        if (startCountDown != null) startCountDown.cancel();
        if (distributeTimer != null) distributeTimer.cancel();
        if (iconTimer != null) iconTimer.cancel();
    }

    @Override
    public void initData() {
        getTitleView().setText("获取奖学金");

        // Registering the listener lets onProgressChanged keep tvWantMoney in step with the seek
        // bar.
        bubbleSeekBar.setOnProgressChangedListener(this);
        // The reply is taken by showScholarship, which sets up the countdown or distribution
        // timers.
        presenter.fetchScholarship();
        // A numeric character list lets the ticker roll digit by digit when remainingMoney
        // changes.
        mTickerView.setCharacterLists(TickerUtils.provideNumberList());
        mTickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);

        // Restores the card saved by selectLayout. If the stored id is none of the four cards, no
        // case runs, selectorType stays -1 and nothing is highlighted.
        int id = SPUtils.getInstance().getInt("selector_id");
        // Each branch repeats the matching branch of onViewClicked. The chosen card's texts turn
        // white, with its letter label at alpha 0.7, and the other three cards turn grey b9b9b9.
        switch (id){
            case R.id.cl_a:
                selectorType = SELECTOR_TYPE_1;
                tvTrainingClass.setTextColor(getResources().getColor(R.color.white));
                tvA.setTextColor(getResources().getColor(R.color.white));
                tvA.setAlpha(0.7f);

                tvCourse.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvB.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvOverseasStudyTour.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvC.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvInvoice.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvD.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                selectLayout(clA);
                break;
            case R.id.cl_b:
                selectorType = SELECTOR_TYPE_2;
                tvCourse.setTextColor(getResources().getColor(R.color.white));
                tvB.setTextColor(getResources().getColor(R.color.white));
                tvB.setAlpha(0.7f);

                tvTrainingClass.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvA.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvOverseasStudyTour.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvC.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvInvoice.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvD.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                selectLayout(clB);
                break;
            case R.id.cl_c:
                selectorType = SELECTOR_TYPE_3;
                tvOverseasStudyTour.setTextColor(getResources().getColor(R.color.white));
                tvC.setTextColor(getResources().getColor(R.color.white));
                tvC.setAlpha(0.7f);

                tvCourse.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvB.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvTrainingClass.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvA.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvInvoice.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvD.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                selectLayout(clC);
                break;
            case R.id.cl_d:
                selectorType = SELECTOR_TYPE_4;
                tvInvoice.setTextColor(getResources().getColor(R.color.white));
                tvD.setTextColor(getResources().getColor(R.color.white));
                tvD.setAlpha(0.7f);

                tvOverseasStudyTour.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvC.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvCourse.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvB.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvTrainingClass.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvA.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                selectLayout(clD);
                break;
        }

        // 40000 ms with a 1000 ms interval gives roughly forty icon pops per cycle before onFinish
        // restarts it.
        iconTimer = new CountDownTimer(40 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // All four icons are hidden first so that only the newly picked one is visible
                // after this tick.
                ivTraining.setVisibility(View.INVISIBLE);
                ivCourse.setVisibility(View.INVISIBLE);
                ivInvoice.setVisibility(View.INVISIBLE);
                ivOverseasStudyTour.setVisibility(View.INVISIBLE);
                // nextInt(4) yields 0 to 3, and each value maps to exactly one icon.
                int result = random.nextInt(4);
                switch (result) {
                    case 0:
                        animateIcon(ivTraining);
                        break;
                    case 1:
                        animateIcon(ivCourse);
                        break;
                    case 2:
                        animateIcon(ivInvoice);
                        break;
                    case 3:
                        animateIcon(ivOverseasStudyTour);
                        break;
                }
            }

            @Override
            public void onFinish() {
                // Restarting from onFinish makes the icon loop endless while the screen is open.
                iconTimer.start();
            }

        };
        iconTimer.start();
    }

    /**
     * Required by BubbleSeekBar.OnProgressChangedListener. Only onProgressChanged does any work.
     */
    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // The "元" suffix added here is stripped again by btn_get_now to get want_money. For
        // example, progress 500 shows "500元" and is sent as "500".
        tvWantMoney.setText(progress + "元");
    }

    @OnClick({R.id.btn_get_now, R.id.cl_a, R.id.cl_b, R.id.cl_c, R.id.cl_d})
    public void onViewClicked(View view) {
        // The four card branches set the same selection state as initData does. btn_get_now then
        // routes using that selectorType.
        switch (view.getId()) {
            case R.id.cl_a:
                selectorType = SELECTOR_TYPE_1;
                tvTrainingClass.setTextColor(getResources().getColor(R.color.white));
                tvA.setTextColor(getResources().getColor(R.color.white));
                tvA.setAlpha(0.7f);

                tvCourse.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvB.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvOverseasStudyTour.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvC.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvInvoice.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvD.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                selectLayout(clA);
                break;
            case R.id.cl_b:
                selectorType = SELECTOR_TYPE_2;
                tvCourse.setTextColor(getResources().getColor(R.color.white));
                tvB.setTextColor(getResources().getColor(R.color.white));
                tvB.setAlpha(0.7f);

                tvTrainingClass.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvA.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvOverseasStudyTour.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvC.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvInvoice.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvD.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                selectLayout(clB);
                break;
            case R.id.cl_c:
                selectorType = SELECTOR_TYPE_3;
                tvOverseasStudyTour.setTextColor(getResources().getColor(R.color.white));
                tvC.setTextColor(getResources().getColor(R.color.white));
                tvC.setAlpha(0.7f);

                tvCourse.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvB.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvTrainingClass.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvA.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvInvoice.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvD.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                selectLayout(clC);
                break;
            case R.id.cl_d:
                selectorType = SELECTOR_TYPE_4;
                tvInvoice.setTextColor(getResources().getColor(R.color.white));
                tvD.setTextColor(getResources().getColor(R.color.white));
                tvD.setAlpha(0.7f);

                tvOverseasStudyTour.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvC.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvCourse.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvB.setTextColor(getResources().getColor(R.color.color_b9b9b9));

                tvTrainingClass.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                tvA.setTextColor(getResources().getColor(R.color.color_b9b9b9));
                selectLayout(clD);
                break;
            case R.id.btn_get_now:
                // Before the start time, or while startCountDown is still ticking, canReceive is
                // false and only the "not yet time" toast appears.
                if (canReceive) {
                    // The amount is read back from the label rather than from the seek bar, so it
                    // matches what the user sees.
                    String wantMoney = tvWantMoney.getText().toString().trim().replace("元", "");
                    switch (selectorType) {
                        // Types 1 and 2 fall through to one shared route. Each route passes the
                        // same want_money and selector_type extras.
                        case SELECTOR_TYPE_1:
                        case SELECTOR_TYPE_2:
                            ARouter.getInstance().build("/scholarship_goal/GetScholarshipGoalActivity")
                                    .withString("want_money", wantMoney)
                                    .withInt("selector_type", selectorType)
                                    .navigation();
                            break;
                        case SELECTOR_TYPE_3:
                            ARouter.getInstance().build("/overseas_study_tour/OverseasStudyTourActivity")
                                    .withString("want_money", wantMoney)
                                    .withInt("selector_type", selectorType)
                                    .navigation();
                            break;
                        case SELECTOR_TYPE_4:
                            ARouter.getInstance().build("/scholarship_invoice/ScholarshipInvoiceActivity")
                                    .withString("want_money", wantMoney)
                                    .withInt("selector_type", selectorType)
                                    .navigation();
                            break;
                        // Reached when selectorType is still -1 because no card was chosen or
                        // restored.
                        default:
                            showToast("请选择一个目的");
                            break;
                    }
                } else {
                    showToast("还未到奖学金发放时间");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps exactly one card selected and saves its id for initData to restore.
     */
    private void selectLayout(ConstraintLayout layout) {
        // Tapping the already selected card returns here without rewriting the preference or
        // resetting the selection states.
        if (layout.isSelected()) return;
        SPUtils.getInstance().put("selector_id", layout.getId());
        clA.setSelected(false);
        clB.setSelected(false);
        clC.setSelected(false);
        clD.setSelected(false);
        layout.setSelected(true);
    }

    @Override
    public void showScholarship(ScholarshipCurrBean scholarshipCurrBean) {
        String currTime = scholarshipCurrBean.getCurrTime();
        String startTime = scholarshipCurrBean.getStartTime();
        String endTime = scholarshipCurrBean.getEndTime();

        // All three bean times are parsed with the same "yyyy-MM-dd HH:mm:ss" pattern into epoch
        // milliseconds.
        long curr = TimeUtils.string2Millis(currTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        long start = TimeUtils.string2Millis(startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        long end = TimeUtils.string2Millis(endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        // startSecond is the number of seconds since the start, positive once started. endSecond
        // is curr minus end, negative before the end. For example, curr 10:00:30, start 10:00:00
        // and end 10:05:00 give 30 and -270, and the distribution timer then runs abs(-270) = 270
        // s.
        int startSecond = (int) ((curr - start) / 1000);
        int endSecond = (int) ((curr - end) / 1000);
        // The round has already begun, so the full pool is shown, claiming is enabled, and
        // distribution resumes 30 s in, as in the example above, with no intro animation.
        if (startSecond > 0) {
            tvTopContent.setText("本次剩余奖学金");
            mTickerView.setText(String.valueOf(scholarshipCurrBean.getMoneyNum().intValue()));
            mTickerView.setVisibility(View.VISIBLE);
            canReceive = true;
            btnGetNow.setText("立即领取");
            btnGetNow.setTextColor(getResources().getColor(R.color.white));
            btnGetNow.setBackgroundResource(R.drawable.shape_btn_bg_press);
            startDistribution(startSecond, endSecond, scholarshipCurrBean,false);
        } else {
            mTickerView.setVisibility(View.GONE);
            // Waits abs(startSecond) seconds. With curr 09:59:50 and start 10:00:00 that is 10000
            // ms. A startSecond of exactly 0 gives a zero-length timer, which goes straight to
            // onFinish.
            startCountDown = new CountDownTimer(Math.abs(startSecond) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adding 1 to the whole seconds rounds up. At 9500 ms left the label shows 10
                    // s, not 9.
                    tvTopContent.setText("即将开始，" + ((millisUntilFinished / 1000) + 1) + "s后开售");
                    btnGetNow.setText("下一波奖学金发放还剩" + ((millisUntilFinished / 1000) + 1) + "秒");
                    btnGetNow.setTextColor(getResources().getColor(R.color.color_999999));
                    canReceive = false;
                    btnGetNow.setBackgroundResource(R.drawable.shape_btn_bg_unpress);
                }

                @Override
                public void onFinish() {
                    canReceive = true;
                    btnGetNow.setText("立即领取");
                    btnGetNow.setBackgroundResource(R.drawable.shape_btn_bg_press);
                    btnGetNow.setTextColor(getResources().getColor(R.color.white));
                    // A round that starts live begins at second 0 and runs the bean's full
                    // durationTime. isAnimation true makes the first tick show the full pool.
                    startDistribution(0, scholarshipCurrBean.getDurationTime(), scholarshipCurrBean,true);
                }
            };
            startCountDown.start();
        }
    }

    /**
     * @desc 写一个动画 imageView动画
     */
    private void animateIcon(final ImageView imageView) {
        // Both animators start from fixed values (translationY 0, scale 0.5), so each run resets
        // the icon even though the last run left it raised and enlarged.
        imageView.setVisibility(View.VISIBLE);
        // Rises 60 dp while growing from half size to 1.2 times over 650 ms, and the listener
        // hides the icon when it ends.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(imageView, "translationY", 0.0f, -SizeUtils.dp2px(60));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.5f, 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.5f, 1.2f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationY, scaleX, scaleY);
        animatorSet.setDuration(650);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                imageView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * @desc 开始分发
     */
    private void startDistribution(int startSecond, int endSecond, final ScholarshipCurrBean scholarshipCurrBean,boolean isAnimation) {
        // Spreads the pool evenly over the round. The ticker shows remainingMoney minus a random
        // jitter, and the pool is refetched when the timer ends.
        final int totalMoney = scholarshipCurrBean.getMoneyNum().intValue();
        // amount handed out per second, rounded down to whole hundreds
        int step = totalMoney / scholarshipCurrBean.getDurationTime() / 100 * 100;
        // Amount already given out if the round started startSecond seconds ago. For example,
        // total 100000 over 300 s gives 333 → 3 → step 300, and startSecond 30 gives 9000, so
        // remainingMoney is 91000.
        final int distributedMoney = startSecond * step;
        remainingMoney = totalMoney - distributedMoney;

        // Reset for every round so that the first tick of each new timer jumps straight to its
        // value without rolling.
        firstTick = true;

        // The length comes from endSecond: the seconds left until the end when resuming, or
        // durationTime when started from startCountDown.
        distributeTimer = new CountDownTimer(Math.abs(endSecond) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // step is a multiple of 100, so when it is positive step / 100 is at least 1,
                // which nextInt needs. With step 300 the decrease is 100, 200 or 300. A pool
                // smaller than durationTime * 100 gives step 0, and nothing is subtracted.
                int decrease = step > 0 ? (random.nextInt(step / 100) + 1) * 100 : 0;
                int temp = remainingMoney - decrease;
                tvTopContent.setText("本次剩余奖学金");
                if (firstTick) {
                    // The two-argument setText with false sets the digits without scrolling. When
                    // isAnimation is true the full pool is shown first, so later ticks roll down
                    // from it.
                    mTickerView.setText(String.valueOf(isAnimation?scholarshipCurrBean.getMoneyNum().intValue():temp),false);
                } else {
                    mTickerView.setText(String.valueOf(temp));
                }
                mTickerView.setVisibility(View.VISIBLE);
                // The pool drops by the fixed step, not by the random decrease. The displayed temp
                // therefore jitters below an even linear decline instead of drifting away from it.
                remainingMoney = remainingMoney - step;

                firstTick = false;
            }

            @Override
            public void onFinish() {
                // The round is over, so the ticker is set to 0, and a fresh fetch lets
                // showScholarship set up the next round's timers.
                tvTopContent.setText("本次剩余奖学金");
                mTickerView.setText(String.valueOf(0));
                mTickerView.setVisibility(View.VISIBLE);
                presenter.fetchScholarship();
            }
        };
        distributeTimer.start();
    }

    @Override
    public void hideLoading() {
        // Only hiding is wired up. showLoading below does nothing.
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {
        // Presenter errors are only shown as a toast, and the timers keep their current state.
        showToast(msg);
    }

    @Override
    public void onUnauthorized() {
        // An unauthorized reply is handed to LoginUtils' expired-token handling.
        LoginUtils.handleTokenExpired();
    }
}
