/* Stand-in for XDanmuku (com.orzangleli.xdanmuku): only the members this app calls. */
package com.orzangleli.xdanmuku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A danmu (bullet comment) area: each added item gets its view from the adapter and runs from
 * the right edge to the left in a free line, speed pixels per frame. The gravity mask picks the
 * lines used: GRAVITY_TOP, GRAVITY_CENTER and GRAVITY_BOTTOM thirds (GRAVITY_FULL for all).
 * A danmu added while every line is busy, or before the view is laid out, is dropped.
 */
public class DanmuContainerView extends FrameLayout {
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int GRAVITY_FULL = 7;
    private static final long FRAME_MS = 16;

    private XAdapter<Object> adapter;
    private int speed = 3;
    private int gravity = GRAVITY_FULL;
    private final List<View> spareViews = new ArrayList<>();
    /** The last view started in each line, to keep the next one from overlapping it. */
    private View[] lastInLine = new View[0];

    public DanmuContainerView(Context context) {
        super(context);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(XAdapter<?> adapter) {
        this.adapter = (XAdapter<Object>) adapter;
        spareViews.clear();
    }

    /** Pixels moved per frame (about 16 ms). */
    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Shows one danmu, built by the adapter from model. */
    public void addDanmu(Object model) {
        if (adapter == null || getWidth() == 0) {
            return;
        }
        View convertView = spareViews.isEmpty() ? null : spareViews.remove(spareViews.size() - 1);
        View view = adapter.getView(model, convertView);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int lineHeight = Math.max(1, view.getMeasuredHeight());
        int line = pickLine(lineHeight);
        if (line < 0) {
            spareViews.add(view);
            return;
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = line * lineHeight;
        view.setTranslationX(getWidth());
        addView(view, lp);
        lastInLine[line] = view;

        float distance = getWidth() + width;
        ValueAnimator animator = ValueAnimator.ofFloat(getWidth(), -width);
        animator.setDuration((long) (distance / speed * FRAME_MS));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> view.setTranslationX((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
                view.setTranslationX(0);
                spareViews.add(view);
            }
        });
        animator.start();
    }

    /** The first allowed line whose last danmu has fully entered the view, or -1 if none. */
    private int pickLine(int lineHeight) {
        int lines = Math.max(1, getHeight() / lineHeight);
        if (lastInLine.length != lines) {
            lastInLine = new View[lines];
        }
        for (int line = 0; line < lines; line++) {
            int third = Math.min(2, line * 3 / lines);
            if ((gravity & (1 << third)) == 0) {
                continue;
            }
            View last = lastInLine[line];
            if (last == null || last.getParent() != this
                    || last.getTranslationX() + last.getWidth() < getWidth()) {
                return line;
            }
        }
        return -1;
    }
}
