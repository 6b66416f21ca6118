/*
 * Draws a rounded track, a tinted progress bar up to the thumb's right edge, a centred hint, and a
 * square thumb as tall as the view. Dragging moves thumbX between 0 and the width minus the thumb.
 * A release at that end sets verified, which switches the text, makes every later touch ignored
 * and calls onSlideSuccess. Any other release, or a cancel, animates the thumb back to 0 and calls
 * onSlideReset at once.
 */
package com.veltezo.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-verify bar: the thumb must be dragged from the left end to the right end. Letting go
 * at the end verifies (the thumb stays there); letting go earlier slides it back and resets.
 */
public class SliderView extends View {
    private static final String HINT = "向右滑动完成验证";
    private static final String DONE = "验证通过";

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * The thumb's left edge in pixels, kept between 0 and maxThumbX by the move handler.
     */
    private float thumbX;
    /**
     * The finger's offset inside the thumb at touch-down, so the thumb moves with the finger
     * instead of jumping to put its left edge under it.
     */
    private float downX;
    private boolean dragging;
    /**
     * Once set, onTouchEvent ignores every touch. No shown method clears it.
     */
    private boolean verified;
    private OnSlideVerifyListener mListener;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#E8E8E8"));
        progressPaint.setColor(Color.parseColor("#FFB58A"));
        thumbPaint.setColor(Color.parseColor("#FF7933"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setMinimumHeight((int) (44 * density));
    }

    public void setmListener(OnSlideVerifyListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the parent's size as given, while height resolves to at least 44 dp unless
        // the parent forces a smaller size.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * The thumb is a square whose side equals the view's height.
     */
    private float thumbSize() {
        return getHeight();
    }

    /**
     * For a 300 px wide, 44 px tall view this gives 256. A view narrower than its height gives 0,
     * so the thumb cannot move.
     */
    private float maxThumbX() {
        return Math.max(getWidth() - thumbSize(), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The progress bar spans from the left end to the thumb's right edge, so part of it always
        // lies under the thumb.
        rect.set(0, 0, thumbX + thumbSize(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down until the text's glyphs are centred vertically.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(verified ? DONE : HINT, getWidth() / 2f, baseline, textPaint);
        rect.set(thumbX, 0, thumbX + thumbSize(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (verified || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a slide.
                dragging = event.getX() >= thumbX && event.getX() <= thumbX + thumbSize();
                downX = event.getX() - thumbX;
                if (dragging) {
                    // Stops a scrolling parent from taking the gesture once a drag has started on
                    // the thumb.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // With downX 10 and the finger at 200, the thumb's left edge goes to 190,
                    // clamped to 0..maxThumbX.
                    thumbX = Math.max(0, Math.min(event.getX() - downX, maxThumbX()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // A cancel never verifies, even with the thumb at the end. Only a real finger lift
                // counts.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && thumbX >= maxThumbX()) {
                    verified = true;
                    invalidate();
                    if (mListener != null) {
                        mListener.onSlideSuccess();
                    }
                } else {
                    slideBack();
                }
                return true;
            default:
                return false;
        }
    }

    private void slideBack() {
        // Animates from the current position back to 0 over 200 ms. onSlideReset is called when
        // the animation starts, not when it ends.
        ValueAnimator animator = ValueAnimator.ofFloat(thumbX, 0);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            thumbX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
        if (mListener != null) {
            mListener.onSlideReset();
        }
    }

    public interface OnSlideVerifyListener {
        void onSlideSuccess();

        void onSlideReset();
    }
}
