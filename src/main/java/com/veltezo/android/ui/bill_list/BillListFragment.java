/*
 * Wires a SmartRefreshLayout and a RecyclerView to BillListPresent. Each time the fragment becomes
 * visible, the stored token decides between an automatic refresh and an empty list with a sign-in
 * prompt. A refresh asks for page 1 and a load-more asks for page + 1. getBillListSuccess then
 * replaces or appends rows, records the page, and turns load-more on only after a full page. Every
 * failure path finishes both spinners, and token failures open the login screen.
 */
package com.veltezo.android.ui.bill_list;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.bean.RecordListBean;
import com.veltezo.android.util.ToastUtil;
import com.veltezo.android.util.TokenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evdazo.ynh_base.mvp.view.BaseFragment;
import com.evdazo.ynh_base.util.Layout;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销记录: the signed-in user's reimbursement records, newest first, pulled to refresh and
 * paged by the footer. Signed out, it asks the user to sign in.
 */
@Layout(R.layout.usual_recycle_layout)
public class BillListFragment extends BaseFragment<BillListPresent> implements IBillListView, OnRefreshLoadMoreListener {
    /**
     * Serves both as the requested page size and as the threshold for showing more: 10 rows enable
     * load-more, while 7 rows mark the last page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.usual_rv)
    RecyclerView usualRv;
    @BindView(R.id.usual_refresh)
    SmartRefreshLayout usualRefresh;
    /**
     * The last page actually received (1-based). It changes only on success, so a failed load-more
     * asks for the same next page again.
     */
    private int page = 1;
    private BillAdapter adapter;
    private TextView emptyView;

    public static BillListFragment newInstance() {
        return new BillListFragment();
    }

    @Override
    protected BillListPresent createPresent() {
        return new BillListPresent(this);
    }

    @Override
    public void initView() {
        usualRv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BillAdapter();
        usualRv.setAdapter(adapter);
        // A single empty view whose text is switched in onSupportVisible to match the sign-in
        // state.
        emptyView = new TextView(mActivity);
        emptyView.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so this gives 120 px above and below the text, whatever the
        // screen density.
        emptyView.setPadding(0, 120, 0, 120);
        adapter.setEmptyView(emptyView);
        usualRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A null or empty stored authToken counts as signed out.
        boolean signedIn = !TextUtils.isEmpty(SPUtils.getInstance().getString("authToken"));
        usualRefresh.setEnableRefresh(signedIn);
        // Load-more stays off until getBillListSuccess sees a full page.
        usualRefresh.setEnableLoadMore(false);
        if (signedIn) {
            emptyView.setText("暂无报销记录");
            usualRefresh.autoRefresh();
        } else {
            emptyView.setText("登录后查看报销记录");
            // An empty list shows the sign-in prompt and drops any rows loaded earlier.
            adapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always page 1; page is updated only once the reply arrives.
        present.getBillList(1, PAGE_SIZE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after a full page 2, this asks for page 3 with size 10.
        present.getBillList(page + 1, PAGE_SIZE);
    }

    @Override
    public void getBillListSuccess(int pageNum, RecordListBean bean) {
        // A null bean or list counts as an empty page. On page 1 that empties the list, and it
        // also switches load-more off.
        List<RecordListBean.ListBean> rows = bean == null || bean.getList() == null ? new ArrayList<>() : bean.getList();
        page = pageNum;
        if (pageNum == 1) {
            // Page 1 replaces the list, and any later page is appended.
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // A short page is the last one.
        usualRefresh.setEnableLoadMore(rows.size() >= PAGE_SIZE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Both spinners are finished because the same presenter call serves both a refresh and a
        // load-more.
        usualRefresh.finishRefresh();
        usualRefresh.finishLoadMore();
    }

    @Override
    public void ToastErrorMessage(String msg) {
        // Errors also end the spinners, so the list can be pulled again.
        hideLoading();
        ToastUtil.toastShort(mActivity, msg);
    }

    @Override
    public void onShortToken() {
        hideLoading();
        TokenUtil.startLogin(mActivity);
    }

    @Override
    public void onLongToken() {
        hideLoading();
        TokenUtil.startLogin(mActivity);
    }

    /** One record: its type and amount, then its state and time. */
    private static class BillAdapter extends BaseQuickAdapter<RecordListBean.ListBean, BaseViewHolder> {
        /**
         * Uses the platform two-line list row, with its text1 and text2 views.
         */
        BillAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecordListBean.ListBean item) {
            // The first line is the invoice type, two spaces and the money after a yuan sign; the
            // second is the status text and the creation time.
            helper.setText(android.R.id.text1, item.getInvoiceType() + "  ¥" + item.getMoney())
                    .setText(android.R.id.text2, item.getCompleteStatusDesc() + "  " + item.getCreateTime());
        }
    }
}
