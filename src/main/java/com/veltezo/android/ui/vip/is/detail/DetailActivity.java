/*
 * Shows a paged list of exchange records with pull-to-refresh and scroll-to-load-more, acting as
 * the view half of DetailContract. A refresh clears the list and asks DetailPresenter for page 1,
 * and reaching the end of the list asks for the next page. The presenter answers through
 * showRecords, appendRecords, showEmpty or, on error, initViews. Each answer stops the refresh
 * spinner and sets the adapter's load-more state, and the page size read back from the presenter
 * decides when no more pages are requested.
 */
package com.veltezo.android.ui.vip.is.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.ui.vip.is.detail.entity.ExchangeRecord;
import com.veltezo.android.ui.vip.is.detail.adapter.DetailAdapter;
import com.veltezo.android.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@ContentLayout(layout = R.layout.activity_vip_rights_detail)
@Route(path = "/vip/DetailActivity")
public class DetailActivity extends BaseActivity<DetailPresenter, DetailModelImpl> implements
        BaseQuickAdapter.RequestLoadMoreListener, DetailContract.DetailView, OnRefreshListener {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created with the activity and reused across refreshes: its data is replaced on refresh and
     * extended on each later page.
     */
    private DetailAdapter recordAdapter = new DetailAdapter();

    @Override
    public void initData() {
        getTitleView().setText("兑换记录");
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(recordAdapter);
        recordAdapter.setOnLoadMoreListener(this, rv);
        srl.setOnRefreshListener(this);
        // Paging comes from the adapter's load-more footer, so the refresh layout's own load-more
        // is turned off. autoRefresh then fires onRefresh, which requests the first page.
        srl.setEnableLoadMore(false);
        //开始加载
        srl.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the list and turning off load-more before requesting page 1 keeps a scroll
        // during the refresh from also requesting page 2.
        recordAdapter.setNewData(null);
        recordAdapter.setEnableLoadMore(false);
        presenter.refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops any refresh spinner still showing before the presenter moves to the next page
        // number and requests it.
        srl.finishRefresh();
        presenter.loadNextPage();
    }

    @Override
    public void initViews() {
        // Called after a failed request. When rows are already shown, the footer switches to its
        // failed state so the user can retry; for a later page, the presenter has already stepped
        // the page number back. With an empty list, only the spinner stops.
        srl.finishRefresh();
        if (recordAdapter.getData().size() > 0) {
            recordAdapter.loadMoreFail();
        }
    }

    @Override
    public void showEmpty() {
        srl.finishRefresh();
        // Reached when page 1 comes back with no records. In the inflated empty layout, the button
        // is hidden but keeps its space, and the image and text are replaced.
        recordAdapter.setEnableLoadMore(true);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_scholarship_record, null);
        emptyView.findViewById(R.id.btn_get_now).setVisibility(View.INVISIBLE);
        ((ImageView)emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_vip_record);
        ((TextView)emptyView.findViewById(R.id.tv_empty_content)).setText("您还没有兑换过，快去兑换吧!");
        recordAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showRecords(List<ExchangeRecord> records) {
        recordAdapter.setNewData(records);
        srl.finishRefresh();
        recordAdapter.setEnableLoadMore(true);
        // A short first page means there is no next one. With a page size of 20, a page of 12
        // records ends loading here, while a page of 20 leaves load-more on for page 2. Passing
        // false keeps the end footer visible.
        if (records.size() < presenter.getPageSize()) {
            recordAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void appendRecords(List<ExchangeRecord> records) {
        srl.finishRefresh();
        recordAdapter.addData(records);
        // Later pages follow the same rule: 20 records let the footer request another page, while
        // 7 or 0 mark the end.
        if (records.size() < presenter.getPageSize()) {
            recordAdapter.loadMoreEnd(false);
        } else {
            recordAdapter.loadMoreComplete();
        }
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
    public void showError(String message) {
        showToast(message);
    }
}
