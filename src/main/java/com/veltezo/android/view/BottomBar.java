/*
 * A vertical bar holding one white horizontal row of equal-width tabs. Tab clicks become select,
 * unselect and reselect callbacks, and the selected index is kept in currentPosition. addTab gives
 * each tab its index in insertion order, so the first tab added starts selected, and
 * setCurrentItem reuses the same click path by posting a performClick. hide and show slide the
 * whole bar down by its own height or back to zero, and wait for the next pre-draw pass when the
 * bar has not been measured yet. The selected index survives state save and restore through
 * SavedState.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.SPUtils;

/**
 * 底部Bar
 */
public class BottomBar extends LinearLayout {

    /**
     * Slide animation length in milliseconds.
     */
    private static final int ANIMATION_DURATION = 200;
    private LinearLayout tabContainer;
    /**
     * One LayoutParams object is shared by every tab: width 0 with weight 1, so with 4 tabs each
     * takes a quarter of the row.
     */
    private LinearLayout.LayoutParams tabLayoutParams;
    private OnTabSelectedListener listener;

    // 显示/隐藏动画的插补器
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    // 是否显示
    private boolean visible = true;

    // 当前的Position
    private int currentPosition = 0;

    // 构造函数
    public BottomBar(Context context) {
        this(context, null);
    }

    // 构造函数
    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 构造函数
    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // 初始化操作
    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        tabContainer = new LinearLayout(context);
        tabContainer.setBackgroundColor(Color.WHITE);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tabLayoutParams.weight = 1;
    }

    // 添加tab
    public BottomBar addTab(final BottomBarTab tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // approvalStatus 为真且首次进入首页时不响应点击
                if (SPUtils.getInstance().getBoolean("approvalStatus", false)
                        && SPUtils.getInstance().getBoolean("is_home_first", true)) {
                    return;
                }
                // Clicks are also ignored without a listener, so neither the tab's selected look
                // nor currentPosition changes then; the approval check above reads both flags on
                // every click, with is_home_first counting as true when absent.
                if (listener == null) {
                    return;
                }
                int tabPosition = tab.getTabPosition();
                // Tapping the tab that is already selected only reports a reselect.
                if (currentPosition == tabPosition) {
                    listener.onTabReselected(tabPosition);
                } else {
                    // The order of calls matters: from tab 0 to tab 2 the listener gets
                    // onTabSelected(2, 0), then onTabUnselected(0), and only then does
                    // currentPosition become 2.
                    listener.onTabSelected(tabPosition, currentPosition);
                    tab.setSelected(true);
                    listener.onTabUnselected(currentPosition);
                    //取消上一个选中的
                    tabContainer.getChildAt(currentPosition).setSelected(false);
                    currentPosition = tabPosition;
                }
            }
        });
        // The child count before adding equals the new index (0 for the first tab, 1 for the
        // second), and setTabPosition(0) marks the first tab selected.
        tab.setTabPosition(tabContainer.getChildCount());
        tab.setLayoutParams(tabLayoutParams);
        tabContainer.addView(tab);
        return this;
    }

    // 设置监听器
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    // 设置当前位置
    public void setCurrentItem(final int position) {
        // Posted so that it runs after pending layout work, and routed through performClick so
        // that listeners and the preference gate apply. With the current index it yields
        // onTabReselected. An index with no child makes getChildAt return null.
        tabContainer.post(new Runnable() {
            @Override
            public void run() {
                tabContainer.getChildAt(position).performClick();
            }
        });
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Only the selected index is saved; tab views and the visibility state are not.
        return new SavedState(parcelable, currentPosition);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Moves the selected look only when the restored index differs from the current one.
        if (currentPosition != savedState.position) {
            tabContainer.getChildAt(currentPosition).setSelected(false);
            tabContainer.getChildAt(savedState.position).setSelected(true);
        }
        currentPosition = savedState.position;
    }

    // tab点击事件
    public interface OnTabSelectedListener {

        void onTabUnselected(int prePosition);

        void onTabSelected(int tabPosition, int prePosition);

        void onTabReselected(int tabPosition);
    }

    // 获取当前页
    public int getCurrentItemPosition() {
        return currentPosition;
    }

    // 隐藏
    public void hide() {
        hide(true);
    }

    // 显示
    public void show() {
        show(true);
    }

    // 隐藏
    public void hide(boolean anim) {
        slide(false, anim, false);
    }

    // 显示
    public void show(boolean anim) {
        slide(true, anim, false);
    }

    // 是否是显示状态
    public boolean isBarVisible() {
        return visible;
    }

    /**
     * 移动
     *
     * @param show    是否显示
     * @param animate 是否使用动画
     * @param force   是否忽略当前状态强制执行
     */
    private void slide(final boolean show, final boolean animate, final boolean force) {
        // Acts only when the requested state differs from visible, unless a deferred call forces
        // it.
        if (visible != show || force) {
            visible = show;
            int height = getHeight();
            // A height of 0 means the bar is not laid out yet, so the slide waits for the next
            // pre-draw, when the real height is known.
            if (height == 0 && !force) {
                ViewTreeObserver vto = getViewTreeObserver();
                if (vto.isAlive()) {
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewTreeObserver currentVto = getViewTreeObserver();
                            if (currentVto.isAlive()) {
                                // The listener removes itself so that the deferred slide runs
                                // once.
                                currentVto.removeOnPreDrawListener(this);
                            }
                            // force=true gets past the visible check, which is already updated,
                            // and stops a second deferral even if the height is still 0.
                            slide(show, animate, true);
                            return true;
                        }
                    });
                    // If the observer is not alive, execution falls through and translates by the
                    // current height of 0.
                    return;
                }
            }
            // Hiding moves the bar down by its full height; a bar 56 px tall gets translationY 56,
            // and showing resets it to 0.
            int translationY = (show) ? 0 : height;
            if (animate) {
                animate().setInterpolator(interpolator).setDuration(ANIMATION_DURATION).translationY(translationY);
            } else {
                ViewCompat.setTranslationY(this, translationY);
            }
        }
    }

    // 定义保存实例状态的类
    static class SavedState extends View.BaseSavedState {
        private int position;

        public SavedState(Parcel source) {
            super(source);
            position = source.readInt();
        }

        public SavedState(Parcelable superState, int position) {
            super(superState);
            this.position = position;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written after the superclass data, in the same order the parcel constructor reads it
            // back.
            dest.writeInt(position);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
