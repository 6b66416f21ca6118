/*
 * A ViewSwitcher that rotates through a list of strings, one per switch, with slide-in and
 * slide-out animations, coloring fixed character ranges of each string. setLayoutRes must supply
 * the view factory before setData, because binding looks up tv_carouse_text in the current or next
 * child. Auto-scroll uses handler message 0: when it arrives the view advances one item and posts
 * the message again after interval ms, until stopAutoScroll removes it. The handler holds the view
 * only weakly.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.blankj.utilcode.util.SpanUtils;
import com.veltezo.android.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 文字轮播控件
 */

public class CarouselView extends ViewSwitcher {

    /**
     * The view's own copy of the strings; setData replaces its contents.
     */
    private List<String> items;
    /**
     * Delay in milliseconds between automatic switches.
     */
    private int interval;
    private CarouselHandler handler;
    private int currentIndex;
    OnItemClickListener listener;

    // 初始化
    public CarouselView(Context context) {
        this(context, null);
    }

    // 初始化
    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAnimations();
    }

    // 初始化
    private void init() {
        this.items = new ArrayList<>();
        this.handler = new CarouselHandler(this);
    }

    public void setLayoutRes(final int layoutRes) {
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                // Called by ViewSwitcher to create its two children, each inflated from the given
                // layout without a parent.
                return LayoutInflater.from(getContext()).inflate(layoutRes, null);
            }
        });
    }

    // 初始化动画效果
    private void initAnimations() {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_out));
    }

    // 设置数据
    public void setData(List<String> items, int interval) {
        // The index and interval reset even when items is null, while the previously stored
        // strings stay.
        currentIndex = 0;

        this.interval = interval;
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        // The list must be non-empty; the first string fills the view that is showing now.
        bindItem(items.get(0), getCurrentView(), currentIndex);
    }

    // 切换到下一条
    public void showNextItem() {
        // With fewer than two strings there is nothing to rotate.
        if (items == null || items.size() < 2) {
            return;
        }
        // Wraps to the start: with 3 strings the index runs 0→1→2→0.
        currentIndex = (currentIndex == items.size() - 1) ? 0 : ++currentIndex;
        // The next string goes into the hidden child before showNext animates it in.
        bindItem(items.get(currentIndex), getNextView(), currentIndex);

        showNext();
    }

    // 开始自动滚动
    public void startAutoScroll() {
        if (items == null || items.size() < 2) {
            return;
        }
        // Clearing first keeps at most one pending message, so repeated starts do not speed up the
        // rotation.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, interval);
    }

    // 停止自动滚动
    public void stopAutoScroll() {
        handler.removeMessages(0);
    }

    // 绑定item
    private void bindItem(String item, View view, final int position) {

        TextView tv_carouse_text = view.findViewById(R.id.tv_carouse_text);
        tv_carouse_text.setTextSize(14);
        SpanUtils spanUtils = new SpanUtils();
        // Colors characters 0–2 white, 2–13 red, 13–19 white and 19 to the end red; each string
        // must be at least 19 characters long or substring throws.
        spanUtils.append(item.substring(0, 2)).setForegroundColor(0xFFFFFFFF)
                .append(item.substring(2, 13)).setForegroundColor(0xFFFF0000)
                .append(item.substring(13, 19)).setForegroundColor(0xFFFFFFFF)
                .append(item.substring(19, item.length())).setForegroundColor(0xFFFF0000);

        tv_carouse_text.setText(spanUtils.create());
        // The click reports this item's index and reads the listener field at click time, so a
        // listener set later still receives clicks.
        tv_carouse_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * This overload takes an OnItemClickListener, separate from View's setOnClickListener.
     */
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static class CarouselHandler extends Handler {

        private WeakReference<CarouselView> viewRef;

        public CarouselHandler(CarouselView carouselView) {
            this.viewRef = new WeakReference<>(carouselView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CarouselView carouselView = viewRef.get();
            // If the view has been garbage collected the chain stops, since nothing posts again.
            if (carouselView != null) {
                carouselView.showNextItem();
                // Posting again here is what keeps the rotation going.
                carouselView.startAutoScroll();
            }
        }
    }

}
