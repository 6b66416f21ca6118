/*
 * Sets up each subclass page in onCreate in a fixed order: the subclass layout is inflated into
 * the frame of the shared toolbar layout, ButterKnife binds to that inflated view, ARouter injects
 * its fields, Presenter and Model are built from the generic arguments and joined, EventBus is
 * registered on request, and initData runs last. onDestroy detaches the presenter, unbinds views,
 * unregisters from EventBus and closes the loading dialog.
 */
package com.veltezo.android.base.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.veltezo.android.R;
import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.utils.GenericTypes;
import com.veltezo.android.base.utils.LayoutProvider;
import com.veltezo.android.base.view.LoadingDialog;
import com.veltezo.android.util.ToastUtils2;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类，与 BaseMvpFragment 相同：
 * 1.@ContentLayout 的布局放入基础布局（标题栏 + 内容区）；
 * 2.View自动绑定、ARouter参数注入；
 * 3.从泛型中创建并关联 Presenter 与 Model；
 * 4.子类实现 initData。
 */
public abstract class BaseActivity<P extends BasePresenter, M extends Model> extends SupportActivity {
    protected P presenter;
    protected M model;
    protected Context context;
    protected ImmersionBar immersionBar;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView menuText;
    private View contentView;
    private LoadingDialog loadingDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The shared layout must hold base_content_layout and the three toolbar ids looked up
        // below.
        setContentView(R.layout.activity_base_mall);
        FrameLayout contentLayout = findViewById(R.id.base_content_layout);
        // Inflated against the frame without attaching, so the frame's layout params apply, then
        // added by hand; the page needs @ContentLayout, since LayoutProvider returns 0 otherwise.
        contentView = getLayoutInflater().inflate(LayoutProvider.getLayoutId(this), contentLayout, false);
        contentLayout.addView(contentView);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolbar_title);
        menuText = findViewById(R.id.toolbar_menu);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Binds within contentView only, so ButterKnife fields must live in the subclass layout.
        unbinder = ButterKnife.bind(this, contentView);
        ARouter.getInstance().inject(this);
        // Each is null when the first parameterized superclass doesn't name a class with a usable
        // no-argument constructor.
        presenter = GenericTypes.getGenericClass(this, 0);
        model = GenericTypes.getGenericClass(this, 1);
        // The page itself is passed as the view, so only MvpView pages get an attached presenter.
        if (this instanceof MvpView && null != presenter && null != model) {
            presenter.attach((MvpView) this, model);
        }
        immersionBar = ImmersionBar.with(this);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    /**
     * 子类在此初始化页面数据
     */
    public abstract void initData();

    /**
     * 需要注册EventBus事件的Activity重写该方法并返回true
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMenuText() {
        return menuText;
    }

    /**
     * 显示正常内容，隐藏加载中、错误与无数据视图
     */
    public void showContentView() {
        findViewById(R.id.ll_load).setVisibility(View.GONE);
        findViewById(R.id.ll_retry).setVisibility(View.GONE);
        findViewById(R.id.ll_nodata).setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtils2.showLongToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // isEventBusEnabled must answer as it did in onCreate, or register and unregister fall out
        // of step.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        // A dialog left showing after its activity is destroyed leaks its window.
        hideLoadingDialog();
    }
}
