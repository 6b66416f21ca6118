/*
 * Draws one dot per page in a row centred in the view, with sizes scaled by display density.
 * setCircleCount and the pager callbacks store the current position and scroll offset, then
 * redraw. onDraw gives the dot at position the weight 1 − offset and the next dot the weight
 * offset, and that weight sets both the dot's radius and its colour blend. onMeasure asks for room
 * to draw every dot at its largest size.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: one circle per page, in a centred row. The selected page's dot
 * is larger and in the selected colour; while a page scrolls, size and colour pass from one dot
 * to the next.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radii and the gap are in pixels, fixed at construction from the density.
     */
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;

    private int circleCount;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int position;
    private float positionOffset;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int count) {
        // A negative count is treated as zero, and position is pulled back so it never points past
        // the last dot.
        circleCount = Math.max(count, 0);
        position = Math.min(position, Math.max(circleCount - 1, 0));
        positionOffset = 0;
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Callbacks for pages beyond the current dot count are dropped, so position stays a valid
        // dot index.
        if (position < 0 || position >= circleCount) {
            return;
        }
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= circleCount) {
            return;
        }
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 dots at density 2 (maxRadius 8, spacing 16), the width is 3·16 + 2·16 = 80 px
        // plus the horizontal padding.
        int wantedWidth = (int) (circleCount * maxRadius * 2 + Math.max(circleCount - 1, 0) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (maxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount == 0) {
            return;
        }
        float rowWidth = circleCount * maxRadius * 2 + (circleCount - 1) * spacing;
        // x starts at the first dot's centre. The row is centred inside the padded area, so a view
        // wider than the row leaves equal space on each side.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f + maxRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < circleCount; i++) {
            // With position 1 and offset 0.25, dot 1 gets fraction 0.75 and dot 2 gets 0.25. Every
            // other dot gets 0 and is drawn at minRadius in the normal colour.
            float fraction = 0f;
            if (i == position) {
                fraction = 1f - positionOffset;
            } else if (i == position + 1) {
                fraction = positionOffset;
            }
            paint.setColor(blend(normalCircleColor, selectedCircleColor, fraction));
            canvas.drawCircle(x, y, minRadius + (maxRadius - minRadius) * fraction, paint);
            x += maxRadius * 2 + spacing;
        }
    }

    /**
     * Interpolates each ARGB channel linearly. Fraction 0 gives from, fraction 1 gives to, and
     * each channel is truncated to an int.
     */
    private static int blend(int from, int to, float fraction) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}
