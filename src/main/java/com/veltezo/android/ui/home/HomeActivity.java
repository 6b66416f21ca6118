/*
 * Hosts three tab fragments under a bottom bar and picks one of two set-ups from the stored
 * "approvalStatus" flag. When the flag is false, initViews loads IHomeFragment,
 * GetScholarshipFragment and IMyFragment. When it is true, initFragments, initTabs and
 * initVideoConfig load HotKonwledgeFragment, GetScholarshipFragment and MineCenterFragment, with a
 * status bar color per tab and a player config. Both set-ups fill the shared fragments array in
 * tab order and send logged-out users to the unlogin screen instead of tab 2. StatusEvent posts
 * arrive in onPageReturn, which uses pendingFrom and pendingTo to switch to a tab that was blocked
 * for login.
 */
package com.veltezo.android.ui.home;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.gyf.immersionbar.ImmersionBar;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.ui.home.get_scholarship.GetScholarshipFragment;
import com.veltezo.android.ui.home.hot_konwledge.HotKonwledgeFragment;
import com.veltezo.android.ui.home.mine_center.MineCenterFragment;
import com.veltezo.android.ui.information.home.fragment.IHomeFragment;
import com.veltezo.android.ui.information.home.fragment.IMyFragment;
import com.veltezo.android.view.BottomBar;
import com.veltezo.android.view.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/HomeActivity")
@ContentLayout(layout = R.layout.activity_home_layout)
public class HomeActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1001;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.bottomBar)
    BottomBar bottomBar;

    @BindView(R.id.view_mask)
    View viewMask;


    private HotKonwledgeFragment hotKnowledgeFragment;
    /**
     * Index i holds the fragment for bottom-bar tab i in both set-ups. Every showHideFragment call
     * indexes this array by tab position, so its order must match the tab order.
     */
    private SupportFragment[] fragments = new SupportFragment[3];
    /**
     * tabTitles and tabIcons are aligned by index and used only by initTabs; initViews repeats the
     * same values as literals.
     */
    private String[] tabTitles = new String[]{"首页", "奖学金", "个人中心"};
    private int[] tabIcons = new int[]{R.drawable.selector_hot_knowledge, R.drawable.slelecor_get_scholarship, R.drawable.selector_mine_center};
    /**
     * Kept so onResume can swap the mine tab's icon by VIP status; only initTabs assigns it.
     */
    private BottomBarTab mineTab;
    /**
     * When a logged-out user taps a guarded tab, pendingFrom holds the tapped tab and pendingTo
     * holds the tab that stayed selected. onPageReturn reads both on PAGE_RETURN, and HOME_SHARE
     * presets them to 0 and 1. Both start at 0.
     */
    private int pendingFrom;
    private int pendingTo;

    @Override
    public void initData() {
        getToolbar().setVisibility(View.GONE);
        // A missing flag counts as false, which selects the initViews set-up; only true loads the
        // tab set-up with the player config.
        if (!SPUtils.getInstance().getBoolean("approvalStatus", false)) {
            initViews();
        } else {
            ImmersionBar
                    .with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.color_202022)
                    .statusBarDarkFont(false)
                    .init();
            initFragments();
            initTabs();
            initVideoConfig();
        }
    }

    private void initViews() {
        // Only IHomeFragment is checked. If it was restored, the other two are looked up instead
        // of created; otherwise all three are created fresh.
        IHomeFragment homeFragment = findFragment(IHomeFragment.class);
        if (homeFragment == null) {
            fragments[0] = IHomeFragment.newInstance();
            fragments[1] = GetScholarshipFragment.newInstance();
            fragments[2] = IMyFragment.newInstance();
            // Adds all three fragments to fl_container and shows index 0 with the others hidden,
            // so later tab switches only show and hide.
            loadMultipleRootFragment(R.id.fl_container, 0, fragments);
        } else {
            // Fragments restored after recreation: reuse the existing instances
            fragments[0] = homeFragment;
            fragments[1] = findFragment(GetScholarshipFragment.class);
            fragments[2] = findFragment(IMyFragment.class);
        }
        bottomBar.addTab(new BottomBarTab(this, R.drawable.selector_hot_knowledge, "首页"))
                .addTab(new BottomBarTab(this, R.drawable.slelecor_get_scholarship, "奖学金"))
                .addTab(new BottomBarTab(this, R.drawable.selector_mine_center, "个人中心"));

        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // When a logged-out user taps tab 2, the unlogin screen opens with is_page_login
                // true and the bar goes back to the previous tab, so the fragment never switches.
                // A missing isLogin flag counts as logged out.
                if (position == 2 && !SPUtils.getInstance().getBoolean("isLogin")) {
                    ARouter.getInstance().build("/unlogin/UnLoginActivity")
                            .withBoolean("is_page_login", true)
                            .navigation();
                    bottomBar.setCurrentItem(prePosition);
                } else {
                    showHideFragment(fragments[position], fragments[prePosition]);
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    private void initVideoConfig() {
        VideoViewConfig playerConfig = VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(playerConfig);

        // This device model uses the system MediaPlayer instead of ExoPlayer
        if ("PBEM00".equals(DeviceUtils.getModel())) {
            VideoViewConfig playerConfig1 = VideoViewConfig.newBuilder()
                    .setPlayerFactory(AndroidMediaPlayerFactory.create())
                    .build();
            VideoViewManager.setConfig(playerConfig1);
        }
    }

    /**
     * Shows the view_mask overlay, or sets it GONE so it takes no layout space.
     */
    public void setMaskVisible(boolean visible){
        viewMask.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initFragments() {
        // Same restore check as initViews, here keyed on HotKonwledgeFragment.
        hotKnowledgeFragment = findFragment(HotKonwledgeFragment.class);
        if (hotKnowledgeFragment == null) {
            fragments[0] = HotKonwledgeFragment.newInstance();
            fragments[1] = GetScholarshipFragment.newInstance();
            fragments[2] = MineCenterFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_container, 0, fragments);
        } else {
            // Fragments restored after recreation: reuse the existing instances
            fragments[0] = hotKnowledgeFragment;
            fragments[1] = findFragment(GetScholarshipFragment.class);
            fragments[2] = findFragment(MineCenterFragment.class);
        }
        bottomBar.setCurrentItem(0);
        // Sets a black status bar with light text, which replaces the color initData applied just
        // before and matches what tab 0 applies in initTabs.
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
    }

    private void initTabs() {
        mineTab = new BottomBarTab(this, tabIcons[2], tabTitles[2]);
        bottomBar.addTab(new BottomBarTab(this, tabIcons[0], tabTitles[0]))
                .addTab(new BottomBarTab(this, tabIcons[1], tabTitles[1]))
                .addTab(mineTab);
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Each case restyles the status bar: black with light text for tab 0, and white
                // with dark text for the other tabs.
                switch (position) {
                    case 0:
                        ImmersionBar
                                .with(HomeActivity.this)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.black)
                                .statusBarDarkFont(false)
                                .init();
                        showHideFragment(fragments[position], fragments[prePosition]);
                        break;
                    case 1:
                        ImmersionBar
                                .with(HomeActivity.this)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.white)
                                .statusBarDarkFont(true)
                                .init();
                        showHideFragment(fragments[position], fragments[prePosition]);
                        break;
                    case 2:
                        // A logged-out tap sets the bar back, then records the tapped tab in
                        // pendingFrom and the previous tab in pendingTo before opening the unlogin
                        // screen. For example, leaving tab 1 gives pendingFrom 2 and pendingTo 1,
                        // and a later PAGE_RETURN then selects tab 2 and shows its fragment over
                        // tab 1's.
                        if (SPUtils.getInstance().getBoolean("isLogin")) {
                            showHideFragment(fragments[position], fragments[prePosition]);
                        } else {
                            bottomBar.setCurrentItem(prePosition);
                            pendingFrom = position;
                            pendingTo = prePosition;
                            ARouter.getInstance().build("/unlogin/UnLoginActivity")
                                    .withBoolean("is_page_login", true)
                                    .navigation();
                        }
                        // The status bar restyle and the REFRESH_THREE post both run whether or
                        // not the user was logged in.
                        ImmersionBar
                                .with(HomeActivity.this)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.white)
                                .statusBarDarkFont(true)
                                .init();
                        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.REFRESH_THREE));
                        break;
                    case 3:
                        if (SPUtils.getInstance().getBoolean("isLogin")) {
                            showHideFragment(fragments[position], fragments[prePosition]);
                        } else {
                            bottomBar.setCurrentItem(prePosition);
                            pendingFrom = position;
                            pendingTo = prePosition;
                            ARouter.getInstance().build("/unlogin/UnLoginActivity")
                                    .withBoolean("is_page_login", true)
                                    .navigation();
                        }
                        ImmersionBar
                                .with(HomeActivity.this)
                                .fitsSystemWindows(true)
                                .statusBarColor(R.color.white)
                                .statusBarDarkFont(true)
                                .init();
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageReturn(StatusEvent event) {
        // In the initViews set-up only LOGIN_OUT is handled. It shows fragment 0 and hides the
        // current tab's fragment, reading the position before setCurrentItem(0) changes it.
        if (!SPUtils.getInstance().getBoolean("approvalStatus", false)) {
            if (event.getStatus() == StatusEvent.LOGIN_OUT) {
                showHideFragment(fragments[0], fragments[bottomBar.getCurrentItemPosition()]);
                bottomBar.setCurrentItem(0);
            }
        } else {
            Log.e("======", event.getStatus() + "======" + (event.getStatus() == StatusEvent.RETURN_VIDEO));
            if (event.getStatus() == StatusEvent.PAGE_RETURN) {
                // When pendingTo is 2 or 3, PAGE_RETURN only selects tab 0. Otherwise it selects
                // pendingFrom and shows that fragment while hiding pendingTo's; with both still at
                // 0, this shows and hides fragment 0.
                if (pendingTo == 2 || pendingTo == 3){
                    bottomBar.setCurrentItem(0);
                    return;
                }
                bottomBar.setCurrentItem(pendingFrom);
                showHideFragment(fragments[pendingFrom], fragments[pendingTo]);
            } else if (event.getStatus() == StatusEvent.RETURN_VIDEO) {
                bottomBar.setCurrentItem(0);
            } else if (event.getStatus() == StatusEvent.RETURN_GET_SCHOLARSHIP) {
                bottomBar.setCurrentItem(1);
            } else if (event.getStatus() == StatusEvent.HOME_BUY_TYPE) {
                // HOME_BUY_TYPE switches to tab 1 unless the event message is "finish"; a null
                // message also counts as not "finish".
                if (!"finish".equals(event.getMessage())) {
                    bottomBar.setCurrentItem(1);
                }
            } else if (event.getStatus() == StatusEvent.TOKEN_LOSE) {
                bottomBar.setCurrentItem(0);
            }
            // RETURN_RED_LIST and HOME_SHARE are checked outside the else-if chain above, so they
            // run after any tab change that chain makes.
            if (event.getStatus() == StatusEvent.RETURN_RED_LIST) {
                ARouter.getInstance().build("/sholarship_record/SholarshipActivity").navigation();
            }
            if (event.getStatus() == StatusEvent.HOME_SHARE) {
                // Presets the pair so that a following PAGE_RETURN selects tab 0 and hides tab 1's
                // fragment.
                pendingFrom = 0;
                pendingTo = 1;
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mineTab exists only after initTabs, and initTabs runs only when approvalStatus is true,
        // so this early return keeps the icon update away from a null tab.
        if (!SPUtils.getInstance().getBoolean("approvalStatus", false)) {
            return;
        }
        // Chooses the VIP icon selector when is_vip is true; a missing flag counts as not VIP. The
        // check runs again on every resume.
        if (SPUtils.getInstance().getBoolean("is_vip")) {
            mineTab.setIcon(R.drawable.selector_mine_vip_center);
        } else {
            mineTab.setIcon(R.drawable.selector_mine_center);
        }
        Log.d("页面生命周期", "HomeActivity  onResume");
    }

    @Override
    protected void onDestroy() {
        // Destroying the home screen ends the whole app through AppUtils.exitApp, after the base
        // teardown has run.
        super.onDestroy();
        AppUtils.exitApp();
    }

}
