/*
 * Shows the third-party VIP rights as two linked horizontal lists: a tab strip and a snapping
 * carousel. initData sets up the transparent status bar, both lists and their listeners, then asks
 * the presenter to load the rights with the position id from the Intent. showRights fills both
 * adapters with the same list and moves both to the preselected index. Tapping a tab moves the
 * carousel, and a carousel page selection moves the tab highlight, so both stay on one index.
 */
package com.veltezo.android.ui.vip.not;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;
import com.veltezo.android.ui.vip.not.adapter.RViewAdapter;
import com.veltezo.android.ui.vip.not.adapter.TableAdapter;
import com.veltezo.android.ui.vip.not.util.CenterLayoutManager;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.view.CustomRecyclerView;
import com.leochuan.CarouselLayoutManager;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ViewPagerLayoutManager;

import java.util.List;

@Route(path = "/vip/not/InvitationActivity")
@ContentLayout(R.layout.activity_99_vip)
public class Vip99Activity extends BaseActivity<Vip99PresenterImpl, Vip99ModelImpl> implements Vip99Contract.Vip99View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.table_rv)
    RecyclerView tableRv;
    @BindView(R.id.view_vp)
    CustomRecyclerView viewVp;

    @Autowired(name  = "vip_position_id")
    String vipPositionId;


    // Tab适配器
    private TableAdapter tableAdapter = new TableAdapter();

    // RecyclerView适配器
    private RViewAdapter viewPagerAdapter = new RViewAdapter();

    /**
     * Kept as a field so both the tab click listener and the page-change listener can centre the
     * chosen tab.
     */
    private CenterLayoutManager layoutManager;

    @Override
    public void initData() {
        // 沉浸式
        immersionBar.fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        ImmersionBar.setTitleBar(this, toolbar);
        // The base class toolbar is hidden; this screen uses the layout's own toolbar, which
        // ImmersionBar.setTitleBar pads below the status bar.
        getToolbar().setVisibility(View.GONE);

        // 选项卡
        layoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        tableRv.setLayoutManager(layoutManager);
        tableRv.setAdapter(tableAdapter);
        tableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                tableAdapter.setSelectedPosition(position);
                tableAdapter.notifyDataSetChanged();
                layoutManager.smoothScrollToPosition(tableRv, new RecyclerView.State(), position);
                // The carousel jumps straight to the tapped index rather than scrolling through
                // the pages between.
                viewVp.scrollToPosition(position);
            }
        });

        // viewPager
        final CarouselLayoutManager carouseLayoutManager = new CarouselLayoutManager(context, LinearLayoutManager.HORIZONTAL);
        // 放大缩放比例
        carouseLayoutManager.setMinScale(1f);
        // 设置是否可以无限滚动
        carouseLayoutManager.setInfinite(false);
        // 滚动监听
        carouseLayoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            // Runs when the carousel lands on a page; only the tab strip is updated here because
            // the carousel is already there.
            @Override
            public void onPageSelected(int selected) {
                tableAdapter.setSelectedPosition(selected);
                tableAdapter.notifyDataSetChanged();
                layoutManager.smoothScrollToPosition(tableRv, new RecyclerView.State(), selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 滚动列表
        viewVp.setLayoutManager(carouseLayoutManager);

        // 触发滚动事件, 影响滚动速度
        viewVp.setflingScale(0.2);
        viewVp.setAdapter(viewPagerAdapter);
        // 设置滚动居中
        CenterSnapHelper myStartSnapHelper = new CenterSnapHelper();
        // Snapping stops each fling with one item centred, which makes the horizontal list behave
        // as a pager.
        myStartSnapHelper.attachToRecyclerView(viewVp);

        // 加载数据
        presenter.loadData(vipPositionId, context);
    }

    /**
     * Both adapters get the same list, so tab index i and carousel page i refer to the same right.
     * Example: three rights with position 2 highlights the third tab, centres it and jumps the
     * carousel to its third page.
     */
    @Override
    public void showRights(List<RightsItem> rights, int position) {
        // Tab
        tableAdapter.setSelectedPosition(position);
        tableAdapter.setNewData(rights);
        layoutManager.smoothScrollToPosition(tableRv, new RecyclerView.State(), position);
        // ViewPager
        viewPagerAdapter.setNewData(rights);
        viewVp.scrollToPosition(position);
    }

    /**
     * The layout's back icon closes the screen, since the default toolbar is hidden in initData.
     */
    @OnClick(R.id.iv_back_iv)
    public void onViewClicked() {
        finish();
    }


    // ----实现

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
}
