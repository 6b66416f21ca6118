/*
 * Shows the paged home list with pull-to-refresh and load-more at the bottom. The first load waits
 * until lazy init, when the fragment is first shown. A refresh clears the list and asks the
 * presenter for the first page, which comes back through showFirstPage. Reaching the end of the
 * list calls loadNextPage, which comes back through showMore. A page shorter than the presenter's
 * page size ends paging. Tapping a row opens the detail screen with that entry's id. A failure
 * shows a retry footer if rows already exist, and an empty view otherwise.
 */
package com.veltezo.android.ui.information.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseMvpFragment;
import com.veltezo.android.bean.IHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@ContentLayout(layout = R.layout.i_home_fragment)
public class IHomeFragment extends BaseMvpFragment<IHomeListPresenter, IHomeListModel> implements IHomeListContract.HomeView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private IHomeAdapter adapter = new IHomeAdapter();

    public static IHomeFragment newInstance() {
        return new IHomeFragment();
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(activity, toolbar);
        // The base toolbar is hidden because the layout's own toolbar is used, padded below the
        // status bar by ImmersionBar.
        getToolbar().setVisibility(View.GONE);

        srl.setOnRefreshListener(this::onRefresh);
        // Paging is driven by the adapter's footer, not by the refresh layout's load-more.
        srl.setEnableLoadMore(false);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnLoadMoreListener(this::onLoadMore, rv);
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter field, not the parameter with the same name, and passes
        // its id under iHomeDetailId, the key the detail activity's injector reads.
        ARouter.getInstance().build("/information/home/HomeDetailActivity").withString("iHomeDetailId", ((IHomeBean) this.adapter.getItem(position)).id).navigation();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Applied on every visible event, not once in initViews, so each return to this fragment
        // sets the transparent status bar again.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    protected void loadData() {
        // Clearing the data and disabling load-more first keeps the footer from asking for a next
        // page while the first page loads.
        adapter.setNewData(null);
        adapter.setEnableLoadMore(false);
        presenter.refresh();
    }

    @Override
    public void showFirstPage(List<IHomeBean> messageEntityList) {
        adapter.setNewData(messageEntityList);
        srl.finishRefresh();
        // Load-more is turned back on only once the first page is in.
        adapter.setEnableLoadMore(true);
        // For example, with a page size of 10, a first page of 7 rows ends paging at once, and
        // passing false leaves the end footer visible.
        if (messageEntityList.size() < presenter.getPageSize()) {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showMore(List<IHomeBean> messageEntityList) {
        adapter.addData(messageEntityList);
        srl.finishRefresh();
        // A full page means more may follow, so the footer resets for the next request; a short
        // page ends paging.
        if (messageEntityList.size() < presenter.getPageSize()) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    public void onLoadMore() {
        // Stops a running pull-to-refresh before the next page is requested
        srl.finishRefresh();
        presenter.loadNextPage();
    }

    @Override
    public void showLoadFailed() {
        srl.finishRefresh();
        // If rows are already shown, a later page failed and the footer offers a retry; with no
        // rows, the empty view stands in for the list.
        if (adapter.getData().size() > 0) {
            adapter.loadMoreFail();
        } else {
            showEmpty();
        }
    }

    @Override
    public void showEmpty() {

        srl.finishRefresh();

        // Reuses the scholarship-record empty layout, inflated with no parent. Its button is made
        // invisible, so it still takes up space, and its text is replaced.
        View inflate = getLayoutInflater().inflate(R.layout.empty_scholarship_record, null);
        inflate.findViewById(R.id.btn_get_now).setVisibility(View.INVISIBLE);
        ((TextView) inflate.findViewById(R.id.tv_empty_content)).setText("暂无记录");
        // The adapter shows this view only while it holds no data.
        adapter.setEmptyView(inflate);
    }

    private void noop() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onUnauthorized() {

    }

    @Override
    public void hideLoading() {

    }
}
