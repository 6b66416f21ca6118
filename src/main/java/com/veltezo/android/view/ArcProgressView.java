/*
 * Holds the paints, colors, text sizes and circle geometry for a ring-shaped progress view. Every
 * constructor chains to the three-argument one, which calls initPaints to fix all of them.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 描述： 自定义圆弧/环形进度条
 *
 */

public class ArcProgressView extends View {

    private int textSize;//提示文字的大小
    private int valueSize;//进度值的大小
    private int textColor;//提示文字的颜色
    private int valueColor;//进度值的颜色
    private int progressBgColor;//环形的背景色
    private int progressStartColor;
    private int progressEndColor;
    /**
     * In raw pixels, unlike the text sizes, which are converted from sp.
     */
    private int strokeWidth;
    private Paint textPaint;
    private Paint valuePaint;
    private Paint progressPaint;
    private Paint progressStartPaint;
    private Paint progressEndPaint;
    /**
     * Derived from the screen width, not the view's own measured size, so it is the same for every
     * instance.
     */
    private int centerX;
    private int pivot;
    private int radius;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // Set first because the stroke paints below read it.
        strokeWidth = 6;

        textPaint = new Paint();
        textColor = Color.parseColor("#DEDEDE");
        // sp2px scales by the user's font size setting, so these pixel sizes differ between
        // devices.
        textSize = ConvertUtils.sp2px(13);
        textPaint.setAntiAlias(true);

        valuePaint = new Paint();
        valueColor = Color.parseColor("#43A4FC");
        valueSize = ConvertUtils.sp2px(19);
        valuePaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressBgColor = Color.parseColor("#EAEAEA");
        // STROKE paints only the outline, and ROUND caps round off the ends of an open arc.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);

        progressStartPaint = new Paint();
        progressStartColor = Color.parseColor("#55C0FE");
        progressStartPaint.setStyle(Paint.Style.STROKE);
        progressStartPaint.setStrokeCap(Paint.Cap.ROUND);
        progressStartPaint.setStrokeWidth(strokeWidth);
        progressStartPaint.setAntiAlias(true);

        progressEndPaint = new Paint();
        progressEndColor = Color.parseColor("#4595FB");
        progressEndPaint.setStyle(Paint.Style.STROKE);
        progressEndPaint.setStrokeCap(Paint.Cap.ROUND);
        progressEndPaint.setStrokeWidth(strokeWidth);
        progressEndPaint.setAntiAlias(true);

        //中心点坐标
        centerX = ScreenUtils.getScreenWidth()/2;
        // Subtracting half the stroke keeps the line inside the circle's bounds: on a 1080 px wide
        // screen, centerX is 540 and radius is 537, so the 6 px stroke spans 534 to 540.
        radius = centerX - strokeWidth/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    //画环形圆弧
    private void drawProgressArc(Canvas canvas) {
        //外环
        RectF rectFExt = new RectF(centerX-radius, centerX-radius,
                centerX+radius, centerX+radius);
        canvas.drawArc(rectFExt, 135, 270, false, progressPaint);

    }
}
