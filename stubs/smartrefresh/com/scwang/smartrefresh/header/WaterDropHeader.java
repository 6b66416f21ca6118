/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A header that draws a drop stretching as the content is pulled down, and a turning arc while
 * refreshing.
 */
public class WaterDropHeader extends View implements RefreshHeader {
    private final Paint dropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private RefreshState state = RefreshState.None;
    private int offset;
    private float angle;

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dropPaint.setColor(0xFFBBBBBB);
        arcPaint.setColor(0xFF999999);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (60 * density), heightMeasureSpec));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1 && colors[1] != colors[0]) {
            dropPaint.setColor(colors[1]);
        }
    }

    @Override
    public void onMoving(int offset, int height) {
        this.offset = offset;
        invalidate();
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        state = newState;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float visible = Math.min(offset, height);
        if (visible <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float top = height - visible;
        if (state == RefreshState.Refreshing) {
            float r = 10 * density;
            float cy = top + visible / 2f;
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, angle, 270, false, arcPaint);
            angle = (angle + 10) % 360;
            postInvalidateOnAnimation();
            return;
        }
        // The upper circle shrinks a little and the lower one a lot as the drop is stretched.
        float stretch = Math.min(1f, visible / height);
        float r1 = Math.max(2 * density, Math.min(visible / 2f - 2 * density, 14 * density) * (1 - 0.2f * stretch));
        float r2 = r1 * (1 - 0.6f * stretch);
        float cy1 = top + 2 * density + r1;
        float cy2 = Math.max(cy1, height - 2 * density - r2);
        path.reset();
        path.moveTo(cx - r1, cy1);
        path.quadTo(cx - r2, (cy1 + cy2) / 2, cx - r2, cy2);
        path.lineTo(cx + r2, cy2);
        path.quadTo(cx + r2, (cy1 + cy2) / 2, cx + r1, cy1);
        path.close();
        canvas.drawPath(path, dropPaint);
        canvas.drawCircle(cx, cy1, r1, dropPaint);
        canvas.drawCircle(cx, cy2, r2, dropPaint);
    }
}
