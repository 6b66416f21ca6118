/*
 * Shows one detail as a vertical list of full-width images. It hides the base toolbar and draws a
 * transparent status bar over its own toolbar. It waits for the list's first layout, so the image
 * width is known before the presenter loads homeDetailId. The presenter returns URLs through
 * showList, while the loading, error and unauthorized callbacks do nothing here.
 */
package com.veltezo.android.ui.information.home;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;

import java.util.List;

@Route(path = "/information/home/HomeDetailActivity")
@ContentLayout(layout = R.layout.i_activity_home_detail)
public class IHomeDetailActivity extends BaseActivity<HomePresenter, HomeModelImpl> implements HomeContract.DetailView {
    @Autowired(name = "iHomeDetailId")
    String homeDetailId;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created along with the activity, so it can be attached in initData before any data exists.
     */
    private IHomeDetailAdapter adapter = new IHomeDetailAdapter();

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUnauthorized() {

    }

    @Override
    public void showList(List<String> srcList) {
        // Replaces the whole list with the new URLs.
        adapter.setNewData(srcList);
    }

    @Override
    public void initData() {
        getToolbar().setVisibility(View.GONE);
        ImmersionBar.setTitleBar(this, toolbar1);
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The list width is only known after the first layout pass
        rv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the width is set and the load starts
                // only once, not on every later layout.
                rv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                adapter.setItemWidth(rv.getWidth());
                // The load comes after setItemWidth because the adapter sizes each image from that
                // width, which is still 0 before this call.
                presenter.loadDetail(homeDetailId);
            }
        });
    }


    @OnClick(R.id.iv_back_)
    public void onViewClicked() {
        finish();
    }
}
