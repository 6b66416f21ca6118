/*
 * Hosts the app's four main tabs, each a fragment inside fl_container switched by a BottomBar, and
 * restyles the shared toolbar for whichever tab is selected. initView injects the routing extras
 * first, then builds or recovers the fragments, adds the tabs, and jumps to the requested tab.
 * Positions in mFragments, titles and icon must stay aligned, because the bottom bar's tab
 * position indexes straight into mFragments. Later intents delivered to the running activity
 * reselect a tab through onNewIntent.
 */
package com.veltezo.android.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.R;
import com.veltezo.android.ui.bill_list.BillListFragment;
import com.veltezo.android.ui.jxj_progress.JxjFragment;
import com.veltezo.android.ui.konwladge_list.KnowledgeListFragment;
import com.veltezo.android.ui.personInfo.PersonInfoFragment;
import com.veltezo.android.view.BottomBar;
import com.veltezo.android.view.BottomBarTab;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.mvp.view.BaseActivity;
import com.evdazo.ynh_base.util.Layout;

import me.yokeyword.fragmentation.SupportFragment;

@Layout(R.layout.activity_main)
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;

    /**
     * Indexed by tab position in the order filled by initFragments; onTabSelected reads both the
     * new and the previous position from it.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private KnowledgeListFragment knowledgeListFragment;
    private String[] titles = {"知识", "奖学金", "报销", "我的"};
    private int[] icon = {R.drawable.main_know_res, R.drawable.main_jxj_res, R.drawable.main_bill_res, R.drawable.main_mine_res};
    /**
     * Tab to open at start; stays 0, the first tab, unless the intent carries main_select.
     */
    @Autowired(name = "main_select")
    int mainSelect;
    @Autowired(name = "has_next_mission")
    boolean hasNextMission;

    @Override
    public void initView() {
        // Must run before initFragments, because hasNextMission is passed into JxjFragment and
        // mainSelect is checked below.
        ARouter.getInstance().inject(this);
        getmToolbar().setVisibility(View.VISIBLE);
        getmToolbar().setBackground(getResources().getDrawable(R.drawable.draw_gradie_blue));
        getmTvTitle().setText("热门知识");
        getmIvBack().setVisibility(View.GONE);
        initFragments();
        initBottomBar();
        // Position 0 is already visible from loadMultipleRootFragment, so only 1 to 3 trigger a
        // switch; out-of-range values are ignored.
        if (mainSelect > 0 && mainSelect < mFragments.length) {
            bottomBar.setCurrentItem(mainSelect);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra yields 0 and returns to the first tab; values other than 0 to 3 leave
        // the current tab as it is.
        mainSelect = intent.getIntExtra("main_select", 0);
        if (mainSelect == 0) {
            bottomBar.setCurrentItem(0);
        } else if (mainSelect == 1) {
            bottomBar.setCurrentItem(1);
        } else if (mainSelect == 2) {
            bottomBar.setCurrentItem(2);
        } else if (mainSelect == 3) {
            bottomBar.setCurrentItem(3);
        }
    }

    /**
     * 处理fragment
     */
    private void initFragments() {
        // After the activity is recreated, the fragments may already exist, so they are looked up
        // and reused instead of adding a second set; whether the knowledge fragment is found
        // decides which path runs.
        knowledgeListFragment = findFragment(KnowledgeListFragment.class);
        if (knowledgeListFragment == null) {
            mFragments[0] = KnowledgeListFragment.newInstance();
            mFragments[1] = JxjFragment.newInstance(hasNextMission);
            mFragments[2] = BillListFragment.newInstance();
            mFragments[3] = PersonInfoFragment.newInstance();
            // Adds all four into fl_container with index 0 shown and the rest hidden.
            loadMultipleRootFragment(R.id.fl_container, 0, mFragments[0], mFragments[1], mFragments[2], mFragments[3]);
        } else {
            mFragments[0] = knowledgeListFragment;
            mFragments[1] = findFragment(JxjFragment.class);
            mFragments[2] = findFragment(BillListFragment.class);
            mFragments[3] = findFragment(PersonInfoFragment.class);
        }
    }

    /**
     * 初始化底部导航各个按钮
     */
    private void initBottomBar() {
        bottomBar
                .addTab(new BottomBarTab(this, icon[0], titles[0]))
                .addTab(new BottomBarTab(this, icon[1], titles[1]))
                .addTab(new BottomBarTab(this, icon[2], titles[2]))
                .addTab(new BottomBarTab(this, icon[3], titles[3]));

        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the newly selected fragment and hides the one at prePosition.
                showHideFragment(mFragments[position], mFragments[prePosition]);
                switch (position) {
                    case 0:
                        getmToolbar().setVisibility(View.VISIBLE);
                        getmToolbar().setBackground(getResources().getDrawable(R.drawable.draw_gradie_blue));
                        getmTvTitle().setText("热门知识");
                        getmIvBack().setVisibility(View.GONE);
                        break;
                    case 1:
                        // The scholarship tab hides the toolbar when an authToken is stored, and
                        // shows the blue toolbar titled 奖学金 only when none is saved.
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("authToken"))) {
                            getmToolbar().setVisibility(View.VISIBLE);
                            getmToolbar().setBackground(getResources().getDrawable(R.drawable.draw_gradie_blue));
                            getmTvTitle().setText("奖学金");
                            getmIvBack().setVisibility(View.GONE);
                        } else {
                            getmToolbar().setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        getmToolbar().setVisibility(View.VISIBLE);
                        getmToolbar().setBackground(getResources().getDrawable(R.drawable.draw_gradie_blue));
                        getmTvTitle().setText("报销记录");
                        getmIvBack().setVisibility(View.GONE);
                        break;
                    case 3:
                        getmToolbar().setVisibility(View.VISIBLE);
                        getmToolbar().setBackground(getResources().getDrawable(R.drawable.draw_gradie_blue));
                        getmTvTitle().setText("个人中心");
                        getmIvBack().setVisibility(View.GONE);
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

    @Override
    protected BasePresent createPresent() {
        // No presenter; this screen makes no requests of its own.
        return null;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onRetry() {

    }
}
