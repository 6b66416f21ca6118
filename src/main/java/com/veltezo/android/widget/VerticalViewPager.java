package com.veltezo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that pages vertically: a page transformer moves the pages from the horizontal
 * strip into a vertical one, and touch events reach ViewPager with x and y swapped. Swiping can
 * be locked; a swipe made while locked is reported to the OnUnScrollListener.
 */
public class VerticalViewPager extends ViewPager {
    private boolean canScroll = true;
    private OnUnScrollListener onUnScrollListener;
    private FixedDurationScroller scroller;
    private final int touchSlop;
    private float downY;

    public interface OnUnScrollListener {
        /** isUp is true for a downward swipe (toward the previous page), false for an upward one. */
        void unScroll(boolean isUp);
    }

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setPageTransformer(false, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new FixedDurationScroller(context, (Interpolator) interpolatorField.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnUnScrollListener(OnUnScrollListener onUnScrollListener) {
        this.onUnScrollListener = onUnScrollListener;
    }

    /** Like setCurrentItem(item, smoothScroll), with the page change lasting duration ms. */
    public void setCurrentItem(int item, boolean smoothScroll, int duration) {
        if (scroller != null) {
            scroller.fixedDuration = duration;
        }
        setCurrentItem(item, smoothScroll);
        if (scroller != null) {
            scroller.fixedDuration = 0;
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && onUnScrollListener != null) {
                    onUnScrollListener.unScroll(dy > 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            // Keeps the gesture coming, so dispatchTouchEvent sees its end.
            return true;
        }
        return super.onTouchEvent(swapXY(ev));
    }

    /** Maps y onto x and x onto y, scaled to the other axis. Applying it twice restores ev. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width == 0 || height == 0) {
            return ev;
        }
        float newX = ev.getY() / height * width;
        float newY = ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    /** Cancels the horizontal slide and moves each page by its position along y instead. */
    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }

    /** The ViewPager's scroller, whose duration can be fixed for one page change. */
    private static class FixedDurationScroller extends Scroller {
        int fixedDuration;

        FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, fixedDuration > 0 ? fixedDuration : duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            startScroll(startX, startY, dx, dy, fixedDuration > 0 ? fixedDuration : 250);
        }
    }
}
