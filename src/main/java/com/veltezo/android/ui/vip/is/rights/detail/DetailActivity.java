/*
 * Shows a paged, pull-to-refresh list of rights detail records for one product code. initData
 * wires the list, passes the code to the presenter and starts a refresh; a pull calls
 * presenter.refresh and the adapter's load-more callback calls presenter.loadMore. The presenter
 * answers through showRights or showEmpty for page 1, appendRights for later pages and initViews
 * on failure. The end of the data is inferred by comparing a page's size with the presenter's page
 * size.
 */
package com.veltezo.android.ui.vip.is.rights.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.ui.vip.is.rights.detail.adapter.DetailAdapter;
import com.veltezo.android.ui.vip.is.rights.detail.bean.RightsDetailItem;
import com.veltezo.android.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 类描述：兑换明细
 */
@Route(path = "/Detail/InvitationActivity")
@ContentLayout(R.layout.activity_vip_rights_detail)
public class DetailActivity extends BaseActivity<DetailPresenterImpl, DetailModelImpl> implements DetailContract.DetailView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sent unchanged as the productCode request parameter; null when the launching Intent lacks
     * the extra.
     */
    @Autowired(name = "rights_detail_code")
    String rightsDetailCode;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created with the activity, it holds the rows, the empty view and the load-more footer state
     * for the whole screen.
     */
    private DetailAdapter adapter = new DetailAdapter();

    @Override
    public void initData() {
        // 标题
        getTitleView().setText("兑换明细");
        // 明细列表
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // 初始化presenter
        presenter.setProductCode(rightsDetailCode);

        rv.setAdapter(adapter);

        // 监听
        adapter.setOnLoadMoreListener(this, rv);
        srl.setOnRefreshListener(this);
        // The refresh layout's own pull-up loading is off, so further pages come only from the
        // adapter's load-more callback registered above.
        srl.setEnableLoadMore(false);
        // 自动刷新
        srl.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the rows first means a failed refresh finds no data, so initViews skips the
        // load-more-failed footer; load-more stays off until a page arrives.
        adapter.setNewData(null);
        adapter.setEnableLoadMore(false);
        presenter.refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        srl.finishRefresh();
        presenter.loadMore();
    }

    /**
     * Called by the presenter when a request fails; the failed footer appears only when rows are
     * already shown, so a failed first page leaves the list blank.
     */
    @Override
    public void initViews() {
        // 隐藏刷新
        srl.finishRefresh();
        // 已有数据时标记加载更多失败
        if (adapter.getData().size() > 0) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showEmpty() {
        // 隐藏刷新
        srl.finishRefresh();

        // 设置空白数据
        adapter.setEnableLoadMore(true);
        View view = getLayoutInflater().inflate(R.layout.empty_scholarship_record, null);
        view.findViewById(R.id.btn_get_now).setVisibility(View.INVISIBLE);
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_vip_record);
        ((TextView) view.findViewById(R.id.tv_empty_content)).setText("您还没有兑换过，快去兑换吧!");
        adapter.setEmptyView(view);
    }

    /**
     * Example with page size 20: 20 rows keep load-more open so reaching the end asks for page 2,
     * while 7 rows end loading at once and show the no-more footer.
     */
    @Override
    public void showRights(List<RightsDetailItem> rights) {
        // 设置数据
        adapter.setNewData(rights);
        // 隐藏刷新
        srl.finishRefresh();
        // 设置是否可以加载更多
        adapter.setEnableLoadMore(true);
        // 最后一页
        if (rights.size() < presenter.getPageSize()) {
            // 最后一页
            adapter.loadMoreEnd(false);
        }
    }

    /**
     * A full page calls loadMoreComplete so the footer can request the next one; a shorter page,
     * even an empty one, ends loading.
     */
    @Override
    public void appendRights(List<RightsDetailItem> rights) {
        // 隐藏刷新
        srl.finishRefresh();
        // 设置数据
        adapter.addData(rights);
        // 不足一页
        if (rights.size() < presenter.getPageSize()) {
            // 最后一页
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    // ---实现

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
