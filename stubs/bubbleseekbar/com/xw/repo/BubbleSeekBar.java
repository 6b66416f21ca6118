/* Stand-in for BubbleSeekBar (com.xw.repo): only the members this app calls. */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * A SeekBar that shows its value in a bubble over the thumb and reports progress to an
 * OnProgressChangedListener. Its range comes from android:min / android:max (default 0..100).
 */
public class BubbleSeekBar extends SeekBar {
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int bubbleHeight;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(0xFFFF7933);
        bubbleHeight = (int) (textSize * 2);
        setPadding(getPaddingLeft(), getPaddingTop() + bubbleHeight, getPaddingRight(), getPaddingBottom());
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // The progressFloat passed here is always the whole-number progress, whereas
                    // the library's bar can report a fractional value when it is set to float
                    // mode.
                    listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                    if (!fromUser) {
                        listener.getProgressOnFinally(BubbleSeekBar.this, progress, progress, false);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgress());
                    listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgress(), true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int range = getMax() - getMin();
        float fraction = range > 0 ? (float) (getProgress() - getMin()) / range : 0;
        float x = getPaddingLeft() + fraction * (getWidth() - getPaddingLeft() - getPaddingRight());
        String text = String.valueOf(getProgress());
        float halfWidth = textPaint.measureText(text) / 2 + bubbleHeight / 4f;
        // The bubble is drawn on the bar in every frame, whereas the library's bar shows its
        // bubble in a floating window only while dragging, unless it is set to show the bubble
        // always.
        canvas.drawRoundRect(x - halfWidth, 0, x + halfWidth, bubbleHeight * 0.9f, bubbleHeight / 3f, bubbleHeight / 3f, bubblePaint);
        canvas.drawText(text, x, bubbleHeight * 0.45f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /** The finger left the bar. */
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** The value has settled: after a drag, or after a change made by code. */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
