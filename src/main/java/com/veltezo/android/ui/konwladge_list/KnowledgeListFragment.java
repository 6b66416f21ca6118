/*
 * Shows a paged list of knowledge items with pull-to-refresh and load-more, and opens the detail
 * screen when an item is tapped. The refresh layout's callbacks set the page number and ask the
 * presenter for that page. The presenter answers through getKnowledgeDataSuccess or
 * ToastErrorMessage. Both answers read the refresh layout's current state: a refresh replaces the
 * list and a load-more appends to it, so the answer must arrive while that state is still set. The
 * list held here is the same object given to the adapter, so changing it and then calling
 * notifyDataSetChanged updates the screen.
 */
package com.veltezo.android.ui.konwladge_list;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltezo.android.R;
import com.veltezo.android.adapter.HotKnowledgeAdapter;
import com.veltezo.android.bean.KnowledgeBean;
import com.veltezo.android.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evdazo.ynh_base.mvp.view.BaseFragment;
import com.evdazo.ynh_base.util.Layout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 热门知识 列表
 */
@Layout(R.layout.usual_recycle_layout)
public class KnowledgeListFragment extends BaseFragment<KnowledgeListPresent> implements IKnowledgeListView, OnRefreshLoadMoreListener {

    @BindView(R.id.usual_rv)
    RecyclerView usualRv;
    @BindView(R.id.usual_refresh)
    SmartRefreshLayout usualRefresh;
    /**
     * Next page to request, starting at 1; onRefresh resets it and onLoadMore advances it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Page count from the last successful response; zero until the first one arrives, so
     * onLoadMore sends no request before then.
     */
    private int totalPage;
    private HotKnowledgeAdapter hotKnowledgeAdapter;
    /**
     * Shared with the adapter, so items are changed in place rather than replaced.
     */
    private List<KnowledgeBean.DataBean> list;

    public static KnowledgeListFragment newInstance() {
        return new KnowledgeListFragment();
    }

    @Override
    protected KnowledgeListPresent createPresent() {
        return new KnowledgeListPresent(this);
    }


    @Override
    public void initView() {
        loadContentView();
        usualRefresh.autoRefresh();
        usualRefresh.setOnRefreshLoadMoreListener(this);
        usualRv.setLayoutManager(new LinearLayoutManager(mActivity));
        list = new ArrayList<>();
        hotKnowledgeAdapter = new HotKnowledgeAdapter(mActivity, list);
        // Paging is driven by the refresh layout, so the adapter's own load-more is switched off.
        hotKnowledgeAdapter.setEnableLoadMore(false);
        usualRv.setAdapter(hotKnowledgeAdapter);

        hotKnowledgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item to the detail screen under the key that screen injects
                // from, so the route path and key must match KnowledgeDetailActivity.
                ARouter.getInstance().build("/knowledge_detail/KnowledgeDetailActivity")
                        .withSerializable("knowledgeitem", (Serializable) list.get(position))
                        .navigation();
            }
        });

    }

    @Override
    public void ToastErrorMessage(String s) {
        ToastUtil.toastShort(mActivity, s);
        if (usualRefresh.getState() == RefreshState.Refreshing) {
            usualRefresh.finishRefresh();
        }
        if (usualRefresh.getState() == RefreshState.Loading) {
            // The page advanced in onLoadMore did not load, so it is requested again next time.
            page--;
            usualRefresh.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLongToken() {
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        // Example: with totalPage 3 and page 3, the increment gives 4, so no request is sent and
        // load-more ends at once.
        if (page <= totalPage)
            present.getKnowledgeData(page, pageSize);
        else {
            ToastUtil.toastShort(mActivity, "没有更多数据了");
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        present.getKnowledgeData(page, pageSize);
    }

    @Override
    public void getKnowledgeDataSuccess(KnowledgeBean knowledgeBean) {
        // Whichever refresh or load-more is still pending decides whether the page replaces or
        // extends the list; if neither state is set, the data is dropped but totalPage is still
        // updated.
        totalPage = knowledgeBean.totalPage;
        if (usualRefresh.getState() == RefreshState.Refreshing) {
            usualRefresh.finishRefresh();
            list.clear();
            list.addAll(knowledgeBean.data);
        }
        if (usualRefresh.getState() == RefreshState.Loading) {
            usualRefresh.finishLoadMore();
            list.addAll(knowledgeBean.data);
        }
        hotKnowledgeAdapter.notifyDataSetChanged();

    }
}
