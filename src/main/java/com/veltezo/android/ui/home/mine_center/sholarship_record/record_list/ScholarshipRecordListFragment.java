/*
 * Shows a paged list of records in one of two modes, chosen by the boolean argument
 * is_read_record. Read mode sends query type "2" and uses the red-record row layout; the other
 * mode sends "1" and uses the scholarship row layout. A pull-to-refresh resets to page 1 and
 * replaces the rows, and a load-more moves to the next page and appends. Responses arrive in
 * showRecordList, which routes them by the refresh layout's current state. The adapter and its
 * header, which shows the total, are built on the first response, and EventBus status events can
 * trigger a reload or clear the list.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.record_list;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.veltezo.android.R;
import com.veltezo.android.adapter.RedRecordListAdapter;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseMvpFragment;
import com.veltezo.android.bean.RecordListBean;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentLayout(layout = R.layout.fragment_record_list)
public class ScholarshipRecordListFragment extends BaseMvpFragment<RecordListPresenter, RecordListModelImpl> implements RecordListContract.RecordListView, OnLoadMoreListener, OnRefreshListener {
    /**
     * These are the values sent as queryType: read mode sends QUERY_TYPE_READ and the other mode
     * sends QUERY_TYPE_SCHOLARSHIP.
     */
    private static final String QUERY_TYPE_SCHOLARSHIP = "1";
    private static final String QUERY_TYPE_READ = "2";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.empty_view)
    ConstraintLayout emptyView;
    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;
    /**
     * Holds the page last requested. A refresh resets it to 1, and it is incremented before each
     * load-more request, so it already names the new page when that response arrives.
     */
    private int pageNum = 1;
    /**
     * Stays null until the first response, when bindList creates it, so code that touches the rows
     * must check for null.
     */
    private RedRecordListAdapter adapter;
    /**
     * Read once from the arguments in initViews; it picks the query type, the row layout, the
     * empty text and the header title.
     */
    private boolean readRecord;
    /**
     * Both belong to the header inflated together with the adapter and are null before the first
     * response.
     */
    TextView totalTitleTv;
    TextView totalMoneyTv;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initViews() {
        assert getArguments() != null;
        // Bundle.getBoolean returns false when the key is absent, which selects the scholarship
        // mode.
        readRecord = getArguments().getBoolean("is_read_record");
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        // autoRefresh runs after the listeners are set, so the onRefresh it triggers loads page 1
        // through this fragment.
        srl.autoRefresh();
        if (readRecord) {
            tvEmptyContent.setText("您还没有得到过红包");
        } else {
            tvEmptyContent.setText("您还没有获取过奖学金");
        }
    }

    @Override
    public void showRecordList(RecordListBean teacherRecordList) {
        List<RecordListBean.ListBean> list = teacherRecordList.getList();
        // An empty page during a refresh means there are no records at all, so only then is the
        // empty view shown. An empty load-more page leaves the rows already on screen.
        if (list == null || list.isEmpty()) {
            if (srl.getState() == RefreshState.Refreshing) {
                emptyView.setVisibility(View.VISIBLE);
            }
            srl.setEnableLoadMore(false);//没有数据禁用上拉加载更多的功能
        } else {
            srl.setEnableLoadMore(true);//必须要有数据才允许加载更多
            emptyView.setVisibility(View.GONE);
        }
        // The layout argument only matters on the first call, when the adapter is created.
        if (readRecord) {
            bindList(R.layout.item_red_record_list, teacherRecordList);
        } else {
            bindList(R.layout.item_scholarship_record, teacherRecordList);
        }
    }

    private void bindList(@LayoutRes int layoutId, RecordListBean outDeliveryBeanList) {
        // The first response creates the adapter with the header view and sets up a vertical list.
        if (adapter == null) {
            View view = View.inflate(getContext(), R.layout.item_scholarship_record_list_head, null);
            totalTitleTv = view.findViewById(R.id.tv_total_title);
            totalMoneyTv = view.findViewById(R.id.tv_total_money);
            adapter = new RedRecordListAdapter(layoutId, outDeliveryBeanList.getList(), readRecord);
            adapter.addHeaderView(view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            // The first response is treated as a refresh, and finishRefresh runs without checking
            // the state.
            srl.finishRefresh();
        } else {
            // Later responses are routed by state: a refresh replaces the rows and a load-more
            // appends them. For example, page 2 with 10 rows after page 1 with 10 rows gives 20
            // rows. In any other state the rows are left as they are.
            if (srl.getState() == RefreshState.Refreshing) {
                adapter.setNewData(outDeliveryBeanList.getList());
                srl.finishRefresh();
            } else if (srl.getState() == RefreshState.Loading) {
                adapter.addData(outDeliveryBeanList.getList());
                srl.finishLoadMore();
            }
        }
        // The header title and total are set again on every response, so they follow the latest
        // response.
        if (readRecord) {
            totalTitleTv.setText("累计获取红包金额（元）");
        } else {
            totalTitleTv.setText("累计获取奖学金金额");
        }
        BigDecimal totalAmountMoney = outDeliveryBeanList.getTotalAmountMoney();
        // A missing total shows "0.00" with the same span styling as a formatted total.
        if (totalAmountMoney != null) {
            SpannableStringBuilder teacherRecordCount = new SpanUtils().append(MoneyFormatter.format(totalAmountMoney)).setFontSize(46, true).create();
            totalMoneyTv.setText(teacherRecordCount);
        } else {
            SpannableStringBuilder teacherRecordCount = new SpanUtils().append("0.00").setFontSize(46, true).create();
            totalMoneyTv.setText(teacherRecordCount);
        }
    }

    /**
     * Left empty, so a showLoading call from the presenter has no visible effect in this fragment.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog through the base fragment's dismissLoadingDialog.
        dismissLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        LoginUtils.handleTokenExpired();
        // srl is null once unbind has cleared the bindings, hence the checks. A refresh in
        // progress is simply ended.
        if (srl != null && srl.getState() == RefreshState.Refreshing) {
            srl.finishRefresh();
        }

        if (srl != null && srl.getState() == RefreshState.Loading) {
            // A failed load-more ends with the no-more-data footer. pageNum keeps its incremented
            // value until the next refresh resets it to 1.
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
        if (srl != null && srl.getState() == RefreshState.Refreshing) {
            srl.finishRefresh();
        }

        if (srl != null && srl.getState() == RefreshState.Loading) {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment comes before the request: after a refresh (page 1) the first load-more
        // asks for "2" and the next for "3".
        pageNum++;
        if (readRecord) {
            presenter.loadRecords(String.valueOf(pageNum), QUERY_TYPE_READ);
        } else {
            presenter.loadRecords(String.valueOf(pageNum), QUERY_TYPE_SCHOLARSHIP);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, and bindList then replaces the rows.
        pageNum = 1;
        if (readRecord) {
            presenter.loadRecords(String.valueOf(pageNum), QUERY_TYPE_READ);
        } else {
            presenter.loadRecords(String.valueOf(pageNum), QUERY_TYPE_SCHOLARSHIP);
        }

    }

    /**
     * This overload of onRefresh is the EventBus subscriber and is delivered on the main thread;
     * the other overload is the pull-to-refresh callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(StatusEvent event) {
        // These statuses reload through autoRefresh, which takes the same path as a manual pull:
        // page 1 and replaced rows.
        if (event.getStatus() == StatusEvent.INVOICE_SUCCESS || event.getStatus() == StatusEvent.RETURN_RED) {
            srl.autoRefresh();
        }

        if (event.getStatus() == StatusEvent.REFRESH_THREE) {
            srl.autoRefresh();
        }

        if (event.getStatus() == StatusEvent.LOGIN_OUT) {
            // Status 119 clears the rows and shows the empty view without a request. The adapter
            // is only created by the first response, so rows are cleared only once it exists.
            if (adapter != null) {
                adapter.setNewData(null);
            }
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_get_now)
    public void onViewClicked() {
        // Posts a different status depending on the mode, with a null message.
        if (readRecord) {
            EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
        } else {
            EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_GET_SCHOLARSHIP));
        }

    }
}
