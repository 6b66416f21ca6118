package com.evdazo.ynh_base.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.util.Layout;
import com.veltezo.android.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment of the old generation: its {@link Layout} content under a loading overlay.
 * Subclasses make their presenter in createPresent() and set up in initView().
 */
public abstract class BaseFragment<P extends BasePresent> extends SupportFragment {
    protected P present;
    protected Activity mActivity;
    private View contentView;
    private View loadingOverlay;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ynh_fragment_base, container, false);
        FrameLayout content = view.findViewById(R.id.ynh_content);
        loadingOverlay = view.findViewById(R.id.ynh_loading_overlay);
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null) {
            contentView = inflater.inflate(layout.value(), content, false);
            content.addView(contentView);
        } else {
            contentView = content;
        }
        unbinder = ButterKnife.bind(this, contentView);
        present = createPresent();
        initView();
        return view;
    }

    /** Sets up the fragment; the views are bound and the presenter made. */
    public abstract void initView();

    protected abstract P createPresent();

    /** Covers the fragment with a loading indicator that blocks touches. */
    public void showLoadingView() {
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingView() {
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }
    }

    /** Shows the content and takes any loading indicator away. */
    public void loadContentView() {
        hideLoadingView();
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        contentView = null;
        loadingOverlay = null;
    }
}
