package com.evdazo.ynh_base.mvp.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.util.Layout;
import com.gyf.immersionbar.ImmersionBar;
import com.veltezo.android.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity of the old generation: a toolbar (back icon, centred title) over the {@link Layout}
 * content, which can be swapped for a loading or an error page, or covered by a loading overlay.
 * Subclasses make their presenter in createPresent() and set up in initView().
 */
public abstract class BaseActivity<P extends BasePresent> extends SupportActivity {
    protected P present;
    /** The state onCreate was given, for subclasses that restore helpers from it. */
    protected Bundle savedInstanceState;
    private Toolbar mToolbar;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private View contentView;
    private View loadingPage;
    private View errorPage;
    private View loadingOverlay;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.ynh_activity_base);
        mToolbar = findViewById(R.id.ynh_toolbar);
        mTvTitle = findViewById(R.id.ynh_tv_title);
        mIvBack = findViewById(R.id.ynh_iv_back);
        loadingPage = findViewById(R.id.ynh_loading_page);
        errorPage = findViewById(R.id.ynh_error_page);
        loadingOverlay = findViewById(R.id.ynh_loading_overlay);
        mIvBack.setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ynh_btn_retry).setOnClickListener(v -> onRetry());
        Layout layout = getClass().getAnnotation(Layout.class);
        FrameLayout container = findViewById(R.id.ynh_content);
        if (layout != null) {
            contentView = getLayoutInflater().inflate(layout.value(), container, false);
            container.addView(contentView);
        } else {
            contentView = container;
        }
        if (isImmersive()) {
            ImmersionBar.with(this).titleBar(mToolbar).init();
        }
        unbinder = ButterKnife.bind(this);
        present = createPresent();
        initView();
    }

    /** Sets up the screen; the views are bound and the presenter made. */
    public abstract void initView();

    protected abstract P createPresent();

    /** True draws the screen under the status bar, with the toolbar padded below it. */
    public boolean isImmersive() {
        return false;
    }

    /** Called by the error page's retry button. */
    public void onRetry() {
    }

    public Toolbar getmToolbar() {
        return mToolbar;
    }

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    public ImageView getmIvBack() {
        return mIvBack;
    }

    /** Covers the screen with a loading indicator that blocks touches. */
    public void showLoadingView() {
        loadingOverlay.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        loadingOverlay.setVisibility(View.GONE);
    }

    /** Shows the loading page in place of the content. */
    public void loadLoadingView() {
        showPage(loadingPage);
    }

    /** Shows the content (the start state); an error page stays until a new load begins. */
    public void loadContentView() {
        if (errorPage.getVisibility() != View.VISIBLE) {
            showPage(contentView);
        }
    }

    /** Shows the error page, whose retry button calls onRetry(). */
    public void loadErrorView() {
        showPage(errorPage);
    }

    private void showPage(View page) {
        contentView.setVisibility(page == contentView ? View.VISIBLE : View.GONE);
        loadingPage.setVisibility(page == loadingPage ? View.VISIBLE : View.GONE);
        errorPage.setVisibility(page == errorPage ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
