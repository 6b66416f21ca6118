/*
 * Base fragment that places each subclass layout inside a shared shell holding a toolbar plus
 * loading, retry and no-data panels, and switches which of these is visible. onCreateView inflates
 * the shell, inserts the subclass layout, binds its views, gets presenter and model from
 * GenericTypes at indexes 0 and 1 (the P and M parameters) and attaches them, then calls initData
 * before initViews. EventBus registration in onActivityCreated and unregistration in onDestroyView
 * both follow useEventBus(), so it must answer the same way each time. onDestroyView detaches the
 * presenter, unbinds views and drops the loading dialog.
 */
package com.veltezo.android.base.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.utils.GenericTypes;
import com.veltezo.android.base.utils.LayoutProvider;
import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.view.LoadingDialog;
import com.veltezo.android.util.ToastUtils2;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * Fragment基类，功能如下：
 * </p>
 * 1.封装加载中、加载完成、错误、无数据四个状态视图的切换逻辑；<br/>
 * 2.View自动绑定<br/>
 * 3.提供initData及initViews方法，由子类实现；<br/>
 * 4.完成Presenter与Model的部分注入工作，从泛型中获取；<br/>
 */
public abstract class BaseMvpFragment<P extends BasePresenter, M extends Model> extends SupportFragment {
    private LayoutInflater inflater;
    /**
     * ButterKnife绑定
     */
    private Unbinder unbinder;
    /**
     * Activity引用
     */
    public BaseActivity activity;

    /**
     * 状态布局视图初始化相关
     * retryLayout-错误执行重试的布局
     * contentView-成功状态下显示的有效内容的布局
     * loadingLayout-显示加载进度的布局
     * noDataLayout-显示无数据时布局
     */
    private LoadingDialog loadingDialog;
    /**
     * Subclass layout placed in base_content_layout; each show* method except showContent hides
     * it.
     */
    protected View contentView;
    /**
     * Presenter and model stay null unless GenericTypes returns values; attach happens only when
     * both are non-null and this fragment implements MvpView.
     */
    protected P presenter;
    protected M model;
    private View loadingLayout;
    private View retryLayout;
    private TextView errorMsgView;
    private Button retryButton;
    private TextView noDataText;
    private ImageView noDataImage;
    private View noDataLayout;
    protected Toolbar toolbar;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets ARouter fill the subclass's route-injected fields before any view is created.
        ARouter.getInstance().inject(this);
    }

    /**
     * 返回当前xml文件的视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Shell layout with toolbar, content frame and state panels; the subclass layout goes into
        // its base_content_layout frame.
        View view = inflater.inflate(R.layout.activity_base_mall, container, false);
        FrameLayout contentLayout = (FrameLayout) view.findViewById(R.id.base_content_layout);
        // Passing contentLayout as parent with attachToRoot false gives correct layout params,
        // while the view is added to the frame by hand after binding.
        View contentView = inflater.inflate(LayoutProvider.getLayoutId(this), contentLayout, false);
        // Binding covers only the subclass layout, so ButterKnife targets must be in it, not in
        // the shell.
        unbinder = ButterKnife.bind(this, contentView);
        presenter = (P) GenericTypes.getGenericClass(this, 0);
        model = (M) GenericTypes.getGenericClass(this, 1);
        if (this instanceof MvpView && null != presenter && null != model) {
            presenter.attach(this, model);
        }

        contentLayout.addView(contentView);
        //对部分控件初始化
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        retryLayout = view.findViewById(R.id.ll_retry);
        loadingLayout = view.findViewById(R.id.ll_load);
        // Stores the local view in the field it shadowed so the state methods can toggle it.
        this.contentView = contentView;

        //按照布局中填写的实际名称进行初始化
        errorMsgView = retryLayout.findViewById(R.id.tv_error_msg);
        retryButton = retryLayout.findViewById(R.id.btn_on_retry);
        noDataLayout = view.findViewById(R.id.ll_nodata);
        noDataText = noDataLayout.findViewById(R.id.tv_nodata);
        noDataImage = noDataLayout.findViewById(R.id.iv_nodata);

        // Toolbar starts hidden; subclasses reach it through getToolbar to show it.
        toolbar.setVisibility(View.GONE);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
        // initData runs before initViews, both after binding and presenter attach, so either can
        // use bound views and the presenter.
        initData(savedInstanceState);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册事件分发
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * @return Toolbar
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 抽象方法，待子类实现
     */
    protected abstract void initViews();

    /**
     * 显示加载错误时的页面，如网络问题等导致的问题
     */
    protected void showErrorView() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }
        // Unlike the other panels, retryLayout and errorMsgView are used without null checks, so
        // this may only run after onCreateView has set them.
        retryLayout.setVisibility(View.VISIBLE);

        // Message follows connectivity at call time: connected shows error_runtime, offline shows
        // error_no_network.
        errorMsgView.setText(NetworkUtils.isConnected() ? R.string.error_runtime : R.string.error_no_network);
    }

    /**
     * 显示无数据时的页面，缺省值可在调用时使用
     *
     * @param drawableId 提供显示的图片，若为0则采用默认值
     * @param member     内容的文字，若为空则采用默认值
     */
    protected void showNoData(int drawableId, String member) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (retryLayout != null) {
            retryLayout.setVisibility(View.GONE);
        }
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.VISIBLE);
            // showNoData(0, null) shows "暂无数据" with R.drawable.no_record; a non-empty text or
            // non-zero id overrides each default on its own.
            noDataText.setText(TextUtils.isEmpty(member) ? "暂无数据" : member);
            noDataImage.setImageResource(0 == drawableId ? R.drawable.no_record : drawableId);
        }

    }

    /**
     * 显示错误状态视图，并根据网络情况提示错误信息
     */
    protected void showErrorState() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }
        retryLayout.setVisibility(View.VISIBLE);
        // Same panel switching and connectivity-based message as showErrorView.
        errorMsgView.setText(NetworkUtils.isConnected() ? R.string.error_runtime : R.string.error_no_network);
    }

    /**
     * 显示正常内容
     */
    protected void showContent() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (retryLayout != null) {
            retryLayout.setVisibility(View.GONE);
        }
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }
        // contentView is used without a null check, so this also needs onCreateView to have run.
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 直接显示加载中，不带loadingdialog那种的，使用loadingLayout布局；
     */
    protected void showLoading2() {
        // Inline loading panel inside the layout instead of the dialog; the other three panels are
        // hidden.
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (retryLayout != null) {
            retryLayout.setVisibility(View.GONE);
        }
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭正在显示的加载栏
     */
    protected void dismissLoadingDialog() {
        // Does nothing when no dialog was created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示加载Dialog栏
     */
    protected void showLoadingDialog() {
        // Dialog is created lazily with activity as context and reused until onDestroyView clears
        // it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        // Skipping show when already visible avoids a second show on repeated calls.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 点击重试按钮时回调，由子类按需实现
     */
    public void onRetry() {
        //子类具体实现
    }

    /**
     * Empty hook that receives the same savedInstanceState given to onCreateView.
     */
    public void initData(Bundle savedInstanceState) {
        //对于相关数据准备使用，由子类具体实现
    }

    /**
     * 需要注册EventBus事件的Fragment重写该方法并返回true
     */
    protected boolean useEventBus() {
        // Default false, so no EventBus registration unless a subclass overrides this.
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        //避免因页面退出时有弹出框显示，导致出错
        dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Detach comes first so the presenter stops using the view before views are unbound.
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        //结束注册
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        //关掉可能遗留的loading Dialog
        dismissLoadingDialog();
        // Clearing the reference makes the next showLoadingDialog build a fresh dialog for the
        // current activity.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showToast(String msg) {
        // Every message is shown as a long toast.
        ToastUtils2.showLongToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
