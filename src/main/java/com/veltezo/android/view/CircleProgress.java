/*
 * Renders a money gauge: a background track from startAngle over sweepAngle, a lighter arc for a
 * "next" fraction, and a darker arc for a "current" fraction. In the centre it draws a formatted
 * amount with a ¥ sign, with "0" and a maximum-money label at the two ends. Two bitmap tips follow
 * the arc ends and show their values with a % sign. setCurrentValue and setNextValue turn a value
 * into a 0–1 fraction and animate it; every animator frame writes currentFraction or nextFraction
 * and calls invalidate, and onDraw reads those fractions. onSizeChanged must run before any draw,
 * because it fills radius, center, arcBounds and the text baselines that onDraw uses.
 */
package com.veltezo.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.util.MeasureUtils;

/**
 * The only constructor takes an AttributeSet, so instances come from a layout; all drawing state
 * is prepared in initView before the first measure.
 */
public class CircleProgress extends View {

    private static final String TAG = "CircleProgress";

    /**
     * Label text for the upper end of the scale, formatted with MoneyFormatter when drawn; it is
     * separate from maxValue, which alone drives the arc fractions.
     */
    private String maxMoney="0";//最大值
    private TextPaint scaleTextPaint;//刻度文字画笔
    private int scaleColor;//刻度文字颜色
    private float scaleTextSize;//刻度文字大小
    /**
     * Filled only by setMaxMoney; until then it is an empty Rect with height 0, so the
     * end-of-scale labels sit right at the arc end height.
     */
    private Rect textBounds;//文本内容area

    /**
     * 控制是否使用抗锯齿
     */
    private boolean antiAlias;

    /**
     * Kept for obtainStyledAttributes and dp conversion during initView.
     */
    private Context context;

    /**
     * Zero until onSizeChanged sets it to the smaller padded size divided by 2.5.
     */
    private float radius;//圆的半径

    /**
     * Centre of the whole view, not of the padded area; padding only shrinks the radius.
     */
    private Point center; //圆心坐标

    /**
     * Oval passed to every drawArc call; its half-side is radius plus half of the wider stroke.
     */
    private RectF arcBounds; //圆的外接矩形

    /**
     * 提示
     */
    private Point currentPoint;
    /**
     * Top-left positions for the scaled tip bitmaps, recomputed on every draw from the animated
     * fractions.
     */
    private Point nextPoint;//当前的坐标和下一个的坐标
    /**
     * Starts from the XML attribute, then is rewritten each animation frame as currentFraction *
     * maxValue. The tip prints this number with "%" appended; with the default maxValue of 100 the
     * number equals the percentage.
     */
    private float currentValue;//当前的值
    /**
     * Never read from attributes, so it stays 0 until setNextValue is called.
     */
    private float nextValue;//下一个值
    private float maxValue;//最大值
    private int precision;//精度
    /**
     * Built from precision and passed to String.format with one float argument for both tip texts.
     */
    private String valueFormat;//格式化
    /**
     * Decoded once in initView; currentBitmap's width and height also size the view in onMeasure
     * and onSizeChanged.
     */
    private Bitmap currentBitmap;//当前提示背景图
    private Bitmap nextBitmap;//下一个提示背景图
    /**
     * Shared by both tip drawers; each branch resets it before scaling and translating, so no
     * transform leaks between tips.
     */
    private Matrix tipMatrix;//图画变换矩阵
    private Paint bitmapPaint;//图片画笔

    /**
     * 中间的文字
     */
    private CharSequence title;
    private int titleColor;
    private float titleSize;
    private TextPaint titlePaint;

    private TextPaint valuePaint;//文字画笔
    private int valueColor;
    private float valueSize;
    private TextPaint unitPaint;//单位画笔
    private TextPaint percentPaint;//百分比画笔

    /**
     * 弧
     */
    private float startAngle;//起始位置
    /**
     * The tip placement branches split the range 0–270 into 45° bands, which match the default
     * start of 135 and sweep of 270.
     */
    private float sweepAngle;//跨越角度
    private float arcWidth;//圆弧宽度
    private Paint currentArcPaint;//当前值的画笔
    private Paint nextArcPaint;//下一个值的画笔
    private Paint bgArcPaint;//背景弧画笔
    private int bgArcColor;//背景弧颜色
    private float bgArcWidth;//背景弧宽度
    /**
     * Fraction of the radius by which the title baseline is raised above the centre.
     */
    private float labelRatio;

    /**
     * 记录 value 当前的百分比
     */
    private float currentFraction = 0;
    /**
     * 记录nextValue当前的百分比
     */
    private float nextFraction = 0;

    private float valueY;// value y坐标

    private float titleY;//title y坐标

    /**
     * Both animateCurrent and animateNext assign this field, so it refers to whichever animation
     * started last.
     */
    private ValueAnimator animator;//动画

    /**
     * Duration in milliseconds for both animations, read from attribute index 0 with a default of
     * 1000.
     */
    private long animDuration; //动画时长

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Order matters: the bitmaps must exist before onMeasure reads their size, attributes must
     * load before initPaints uses their colours and sizes, and maxValue must be loaded before
     * setCurrentValue divides by it. The last two calls animate from 0 to the attribute value and
     * to 0 respectively.
     */
    private void initView(Context context, AttributeSet attrs) {
        currentBitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.ic_tips_current);
        nextBitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.ic_tips_next);
        this.context = context;
        // Base content size of 200dp; onMeasure adds room for a tip bitmap on each side.
        tipSize = MeasureUtils.dp2px(this.context,200);
        animator = new ValueAnimator();
        arcBounds = new RectF();
        center = new Point();
        currentPoint = new Point();
        nextPoint = new Point();
        tipMatrix = new Matrix();
        tempRect = new RectF();
        loadAttributes(attrs);
        initPaints();
        setCurrentValue(currentValue);
        setNextValue(nextValue);
    }

    /**
     * 初始化所有自定义属性
     *
     * @param attrs
     */
    private void loadAttributes(AttributeSet attrs) {
        // Values are read by raw index into the generated R.styleable.CircleProgressBar array. If
        // that array changes, these fields pick up the wrong attributes.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        antiAlias = array.getBoolean(1, true);
        title = array.getString(6);
        titleColor = array.getColor(7, Color.parseColor("#DEDEDE"));
        titleSize = array.getDimension(8, ConvertUtils.dp2px(10));
        currentValue = array.getFloat(17, 16);
        maxValue = array.getFloat(9, 100);
        precision = array.getInt(10, 0);
        // Computed once here; setPrecision rebuilds it when precision changes.
        valueFormat = MeasureUtils.getPrecisionFormat(precision);
        valueColor = array.getColor(18, Color.parseColor("#43A4FC"));
        valueSize = array.getDimension(19, ConvertUtils.sp2px(30));
        scaleColor = array.getColor(15, Color.parseColor("#DDDDDD"));
        scaleTextSize=array.getDimension(16, ConvertUtils.sp2px(16));//刻度文字大小
        arcWidth = array.getDimension(3, ConvertUtils.dp2px(10));
        startAngle = array.getFloat(11, 135);
        sweepAngle = array.getFloat(12, 270);
        bgArcColor = array.getColor(4, Color.parseColor("#EAEAEA"));
        bgArcWidth = array.getDimension(5, ConvertUtils.dp2px(10));
        labelRatio = array.getFloat(13, 0.33f);
        animDuration = array.getInt(0, 1000);
        // The TypedArray must not be touched after recycle, so every attribute read happens above
        // this line.
        array.recycle();
    }

    /**
     * Every text paint is centre-aligned, so each x passed to drawText is the middle of the text.
     * The unit and percent paints use fixed sizes rather than attributes.
     */
    private void initPaints() {

        //初始化title画笔
        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(antiAlias);
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(titleColor);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        //初始化value的文字画笔
        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        //初始化单位的文字画笔
        unitPaint = new TextPaint();
        unitPaint.setAntiAlias(antiAlias);
        // The ¥ sign shares valueColor with the amount but has its own fixed 15sp size.
        unitPaint.setTextSize(ConvertUtils.sp2px(15));
        unitPaint.setColor(valueColor);
        unitPaint.setTypeface(Typeface.DEFAULT_BOLD);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        //初始化百分比画笔
        percentPaint=new TextPaint();
        percentPaint.setAntiAlias(antiAlias);
        // White text drawn over the tip bitmaps.
        percentPaint.setTextSize(ConvertUtils.dp2px(10));
        percentPaint.setColor(Color.WHITE);
        percentPaint.setTextAlign(Paint.Align.CENTER);

        //初始化刻度画笔
        scaleTextPaint=new TextPaint();
        scaleTextPaint.setAntiAlias(antiAlias);
        scaleTextPaint.setTextSize(scaleTextSize);
        scaleTextPaint.setColor(scaleColor);
        scaleTextPaint.setTextAlign(Paint.Align.CENTER);

        //初始化Rect
        textBounds=new Rect();

        //初始化当前值的画笔
        currentArcPaint = new Paint();
        currentArcPaint.setAntiAlias(antiAlias);
        currentArcPaint.setStyle(Paint.Style.STROKE);
        currentArcPaint.setStrokeWidth(arcWidth);
        // A round cap extends each arc end by half the stroke width past its angle.
        currentArcPaint.setStrokeCap(Paint.Cap.ROUND);
        currentArcPaint.setColor(Color.parseColor("#4697FB"));

        //初始化下一个值的画笔
        nextArcPaint = new Paint();
        nextArcPaint.setAntiAlias(antiAlias);
        nextArcPaint.setStyle(Paint.Style.STROKE);
        nextArcPaint.setStrokeWidth(arcWidth);
        nextArcPaint.setStrokeCap(Paint.Cap.ROUND);
        nextArcPaint.setColor(Color.parseColor("#97CAF3"));

        //初始化背景弧画笔
        bgArcPaint = new Paint();
        bgArcPaint.setAntiAlias(antiAlias);
        bgArcPaint.setColor(bgArcColor);
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setStrokeWidth(bgArcWidth);
        bgArcPaint.setStrokeCap(Paint.Cap.ROUND);


        //初始化提示板的画笔
        bitmapPaint=new Paint();
        bitmapPaint.setAntiAlias(antiAlias);
    }

    /**
     * Assigned in initView before any measure pass.
     */
    private int tipSize;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each axis requests tipSize plus two bitmap widths or heights, one per side. For example,
        // 200dp at density 3 is 600px, and with a 100px bitmap that gives 800px.
        setMeasuredDimension(MeasureUtils.measure(widthMeasureSpec, tipSize+currentBitmap.getWidth()*2),
                MeasureUtils.measure(heightMeasureSpec, tipSize+currentBitmap.getHeight()*2));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "onSizeChanged: w = " + w + "; h = " + h + "; oldw = " + oldw + "; oldh = " + oldh);
        //计算所需数据
        float maxArcWidth = Math.max(arcWidth, bgArcWidth);
        // This takes the smaller of the usable width and height after padding, the stroke on both
        // sides and one tip bitmap on each side. maxArcWidth is cast to int before doubling, so a
        // 10.5px stroke subtracts 20, not 21. Example: w = h = 1000, no padding, stroke 30, bitmap
        // 100 gives 1000 - 60 - 200 = 740.
        int min = (int) (Math.min(w - getPaddingLeft() - getPaddingRight() - (int) maxArcWidth * 2-currentBitmap.getWidth()*2,
                h - getPaddingTop() - getPaddingBottom() - (int) maxArcWidth * 2-currentBitmap.getHeight()*2));
        Log.i(TAG, "onSizeChanged: mArcWidth::" + arcWidth + "\n mBgArcWidth::" + bgArcWidth + "\n maxArcWidth::" + maxArcWidth + "\n minSize::" + min);
        // Dividing by 2.5 instead of 2 leaves a margin around the ring for tips and labels. For
        // example, min 740 gives a radius of 296.
        radius = (float) (min / 2.5);
        center.x = w / 2;
        center.y = h / 2;
        // The stroke is centred on this oval, so when a stroke is maxArcWidth wide its inner edge
        // lies exactly at radius. With radius 296 and width 30 the half-side is 311.
        arcBounds.left = center.x - radius - maxArcWidth / 2;
        arcBounds.top = center.y - radius - maxArcWidth / 2;
        arcBounds.right = center.x + radius + maxArcWidth / 2;
        arcBounds.bottom = center.y + radius + maxArcWidth / 2;
        // Baseline moved down by half the font height that MeasureUtils.getFontHeight reports, so
        // the amount sits roughly centred vertically.
        valueY = center.y + getHalfTextHeight(valuePaint);//value的Y坐标
        // The title baseline is raised by radius * labelRatio, then lowered by half its font
        // height. With radius 296 and ratio 0.33 it sits about 98px above the centre before that
        // adjustment.
        titleY = center.y - radius * labelRatio + getHalfTextHeight(titlePaint);//label的Y坐标
        Log.d(TAG, "onSizeChanged: 控件大小 = (" + w + ", " + h + ")" + "圆心坐标 = " + center.toString() + ";" + "圆半径 = " + radius + ";" + "圆的外接矩形 = " + arcBounds.toString());
    }

    /**
     * 获取文字高度的一半
     *
     * @param paint
     * @return
     */
    private float getHalfTextHeight(Paint paint) {
        return MeasureUtils.getFontHeight(paint) / 2.0F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw order sets stacking: text first, then arcs, then the tips, so the tip bitmaps cover
        // the arcs.
        drawCenterText(canvas);
        drawArcs(canvas);
        drawCurrentTip(canvas);//画当前值的坐标
        drawNextTip(canvas);//画下一个值的坐标
    }
    private RectF tempRect;
    private String currentMoney="";//当前的金额
    /**
     * 绘制中间字体
     *
     * @param canvas
     */
    private void drawCenterText(Canvas canvas) {
         // TextUtils.isEmpty is true for null as well, so both null and "" are stored back as "0".
         if(TextUtils.isEmpty(currentMoney)){
          currentMoney="0";
          }
        // Measured on the unformatted string and used only to place the ¥ sign.
        float width=valuePaint.measureText(currentMoney);
       
        String money= MoneyFormatter.format(currentMoney);
        canvas.drawText(money, center.x, valueY, valuePaint);
        
        // The ¥ centre is center.x - width/2 - 8dp; for example, 500 - 60 - 24 gives 416. The
        // scale labels that follow sit at 45° below the horizontal on each side, about 209px from
        // the centre at radius 296, and are lowered by twice the maxMoney text height.
        canvas.drawText("¥",center.x-width/2-ConvertUtils.dp2px(8),valueY,unitPaint);
        
        
         //绘制刻度文字
        //最小值
        canvas.drawText("0",(int)(center.x-Math.cos(Math.PI/180*45)*radius),
                (int)(center.y+Math.sin(Math.PI/180*45)*radius+textBounds.height()*2),
                scaleTextPaint);
        //最大值
        canvas.drawText(MoneyFormatter.format(maxMoney),(int)(center.x+Math.cos(Math.PI/180*45)*radius),
                (int)(center.y+Math.sin(Math.PI/180*45)*radius+textBounds.height()*2),
                scaleTextPaint);
        // The title text is a fixed string drawn with titlePaint at titleY.
        canvas.drawText("已经获金额(元)", center.x, titleY, titlePaint);
    }

   

    //绘值驱动画
    private void drawArcs(Canvas canvas) {
        // The canvas is rotated by startAngle so that arc angles count from the start of the
        // gauge. restore undoes the rotation, which is why the tips can use unrotated coordinates.
        canvas.save();
        // For example, a fraction of 0.5 with a sweep of 270 gives 135°.
        float currentAngle = sweepAngle * currentFraction;
        float nextAngle = sweepAngle * nextFraction;
        canvas.rotate(startAngle, center.x, center.y);
        // The track is drawn only from the current end to the gauge end. With current at 0.25 it
        // starts at 67.5° and spans 202.5°. The next arc goes on top, and the current arc goes
        // last, covering any part of the next arc below it.
        canvas.drawArc(arcBounds, currentAngle, sweepAngle - currentAngle, false, bgArcPaint);
        canvas.drawArc(arcBounds, 0, nextAngle, false, nextArcPaint);
        canvas.drawArc(arcBounds, 0, currentAngle, false, currentArcPaint);
        canvas.restore();
    }

   

    /**
     * Chooses a 45° band around the gauge, finds the arc point with sine and cosine measured from
     * the nearest axis, and then shifts it by the bitmap size and arcWidth so the tip lands
     * outside the ring. The "==" bands use exact float equality, so they run only on exact
     * products, such as 270 when the fraction is 1.0.
     */
    private void drawCurrentTip(Canvas canvas) {
        float currentAngle = sweepAngle * currentFraction;//获取角度
        if (currentAngle < 45) {
            // Below the left horizontal by (45 - angle) degrees. At angle 0 the point is cx -
            // 0.707r, cy + 0.707r, moved left by a full bitmap width plus half the stroke.
            currentPoint.x = (int) (center.x - Math.cos(Math.PI / 180 * (45 - currentAngle)) * radius - currentBitmap.getWidth() - arcWidth / 2);
            currentPoint.y = (int) (center.y + Math.sin(Math.PI / 180 * (45 - currentAngle)) * radius);
            tipMatrix.reset();
            // Scale comes before translate, so the scaled bitmap's top-left lands on currentPoint.
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x , currentPoint.y );
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            // Adding width/2.5 (0.4 times the width) centres the text on the bitmap scaled to 0.8,
            // whose half-width is 0.4 times the original width.
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth()/2.5), (int) (currentPoint.y + currentBitmap.getHeight() / 2), percentPaint);
           }else if (currentAngle == 45) {
            // Exactly at the leftmost point of the ring, at the centre's height.
            currentPoint.x = (int) (center.x - radius - currentBitmap.getWidth());
            currentPoint.y = (int) center.y;
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x , currentPoint.y );
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth()/2.5), (int) (currentPoint.y + currentBitmap.getHeight() / 2), percentPaint);
        } else if (currentAngle > 45 && currentAngle <= 90) {
            // Above the left horizontal by (angle - 45) degrees, moved left by a bitmap width plus
            // a full stroke.
            currentPoint.x = (int) (center.x - Math.cos(Math.PI / 180 * (currentAngle - 45)) * radius - currentBitmap.getWidth() - arcWidth);
            currentPoint.y = (int) (center.y - Math.sin(Math.PI / 180 * (currentAngle - 45)) * radius);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x , currentPoint.y );
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth()/2.5), (int) (currentPoint.y + currentBitmap.getHeight() / 2), percentPaint);
        } else if (currentAngle > 90 && currentAngle < 135) {
            // Measured from the top by (135 - angle) degrees, with x centred on the bitmap.
            currentPoint.x = (int) (center.x - Math.sin(Math.PI / 180 * (135 - currentAngle)) * radius - currentBitmap.getWidth() /2);
            currentPoint.y = (int) (center.y - Math.cos(Math.PI / 180 * (135 - currentAngle)) * radius - arcWidth);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            // This band also lifts the bitmap by height/1.4 plus arcWidth, so it sits above the
            // ring near the top.
            tipMatrix.postTranslate(currentPoint.x, (float) (currentPoint.y - currentBitmap.getHeight()/1.4 - arcWidth));
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth()/2.5), currentPoint.y - currentBitmap.getHeight()+arcWidth, percentPaint);   
        } else if (currentAngle == 135) {
            // Exactly at the top of the ring, with the bitmap centred horizontally.
            currentPoint.x = (int) (center.x - currentBitmap.getWidth()/2   );
            currentPoint.y = (int) (center.y- radius - arcWidth );
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x , (float) (currentPoint.y - currentBitmap.getHeight()/1.4 - arcWidth));
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth()/2.5), currentPoint.y - currentBitmap.getHeight()/2-arcWidth/2, percentPaint);
        } else if (currentAngle > 135 && currentAngle < 180) {
            // Right of the top by (angle - 135) degrees, raised by one bitmap width.
            currentPoint.x = (int) (center.x + Math.sin(Math.PI / 180 * (currentAngle-135)) * radius-currentBitmap.getWidth()/2);
            currentPoint.y = (int) (center.y - Math.cos(Math.PI / 180 * (currentAngle-135)) * radius - currentBitmap.getWidth());
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x, currentPoint.y);
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth()/2.5), (int) (currentPoint.y + currentBitmap.getHeight() / 2), percentPaint);
        } else if (currentAngle == 180) {
            // At 180°, 45° above the right horizontal, raised by width/1.4.
            currentPoint.x = (int) (center.x + Math.cos(Math.PI / 180 * (currentAngle-135)) * radius);
            currentPoint.y = (int) (center.y - Math.sin(Math.PI / 180 * (currentAngle-135)) * radius-currentBitmap.getWidth()/1.4);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x, currentPoint.y);
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth() / 2.5), (int) (currentPoint.y + currentBitmap.getHeight() / 2), percentPaint);
        } else if (currentAngle > 180 && currentAngle < 225) {
            // Above the right horizontal by (225 - angle) degrees, moved right and up by half a
            // bitmap width.
            currentPoint.x = (int) (center.x + Math.cos(Math.PI / 180 * (225 - currentAngle)) * radius + currentBitmap.getWidth() / 2);
            currentPoint.y = (int) (center.y - Math.sin(Math.PI / 180 * (225 - currentAngle)) * radius-currentBitmap.getWidth()/2);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x , currentPoint.y);
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x +  currentBitmap.getWidth()/2.5), (int) (currentPoint.y + currentBitmap.getHeight() / 2), percentPaint);
        } else if (currentAngle==225) {
            // Exactly at the rightmost point, just outside the stroke.
            currentPoint.x = (int) (center.x + radius+arcWidth);
            currentPoint.y = (int) (center.y);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x, currentPoint.y);
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth()/2.5), (int) (currentPoint.y + currentBitmap.getHeight() / 2), percentPaint);
        }  else if (currentAngle > 225 && currentAngle < 270) {
            // Below the right horizontal by (angle - 225) degrees.
            currentPoint.x = (int) (center.x + Math.cos(Math.PI / 180 * (currentAngle-225)) * radius + currentBitmap.getWidth() / 2);
            currentPoint.y = (int) (center.y + Math.sin(Math.PI / 180 * (currentAngle-225)) * radius-currentBitmap.getWidth()/2);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x , currentPoint.y );
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth()/2.5), (int) (currentPoint.y + currentBitmap.getHeight() / 2), percentPaint);
        } else if (currentAngle==270){
            // The full-sweep end: the same formula as the band above, plus half a stroke on each
            // axis, with the text centred at width/2.3.
            currentPoint.x = (int) (center.x + Math.cos(Math.PI / 180 * (currentAngle-225)) * radius + currentBitmap.getWidth() / 2+arcWidth/2);
            currentPoint.y = (int) (center.y + Math.sin(Math.PI / 180 * (currentAngle-225)) * radius-currentBitmap.getWidth()/2+arcWidth/2);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(currentPoint.x, currentPoint.y);
            canvas.drawBitmap(currentBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, currentValue)+"%", (float) (currentPoint.x + currentBitmap.getWidth()/2.3), (int) (currentPoint.y + currentBitmap.getHeight() / 2), percentPaint);
        }

    }

    private void drawNextTip(Canvas canvas){
        float nextAngle = sweepAngle * nextFraction;
        // Same band layout as drawCurrentTip, but for nextFraction and nextBitmap. Here the band
        // from 225 to 270 includes 270, and an angle above 270 draws no tip.
        if (nextAngle < 45) {
            nextPoint.x = (int) (center.x - Math.cos(Math.PI / 180 * (45 - nextAngle)) * radius - nextBitmap.getWidth() - arcWidth / 2);
            nextPoint.y = (int) (center.y + Math.sin(Math.PI / 180 * (45 - nextAngle)) * radius);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x , nextPoint.y );
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x + nextBitmap.getWidth()/2.5), (int) (nextPoint.y + nextBitmap.getHeight() / 2), percentPaint);

        }else if (nextAngle == 45) {
            nextPoint.x = (int) (center.x - radius - nextBitmap.getWidth());
            nextPoint.y = (int) center.y;
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x, nextPoint.y);
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x + nextBitmap.getWidth()/2.5), (int) (nextPoint.y + nextBitmap.getHeight() / 2), percentPaint);
        } else if (nextAngle > 45 && nextAngle <= 90) {
            nextPoint.x = (int) (center.x - Math.cos(Math.PI / 180 * (nextAngle - 45)) * radius - nextBitmap.getWidth() - arcWidth);
            nextPoint.y = (int) (center.y - Math.sin(Math.PI / 180 * (nextAngle - 45)) * radius);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x, nextPoint.y);
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x + nextBitmap.getWidth()/2.5), (int) (nextPoint.y + nextBitmap.getHeight() / 2), percentPaint);
        } else if (nextAngle > 90 && nextAngle < 135) {
            nextPoint.x = (int) (center.x - Math.sin(Math.PI / 180 * (135 - nextAngle)) * radius - nextBitmap.getWidth() /2);
            nextPoint.y = (int) (center.y - Math.cos(Math.PI / 180 * (135 - nextAngle)) * radius - arcWidth);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x, (float) (nextPoint.y - nextBitmap.getHeight()/1.4 - arcWidth));
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x + nextBitmap.getWidth()/2.5), nextPoint.y - nextBitmap.getHeight()/2+arcWidth, percentPaint);
        } else if (nextAngle == 135) {
            nextPoint.x = (int) (center.x- nextBitmap.getWidth()/2   );
            nextPoint.y = (int) (center.y- radius - arcWidth );
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x , (float) (nextPoint.y - nextBitmap.getHeight()/1.4 - arcWidth));
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x + nextBitmap.getWidth()/2.5), nextPoint.y - nextBitmap.getHeight()/2-arcWidth/2, percentPaint);
        } else if (nextAngle > 135 && nextAngle < 180) {
            nextPoint.x = (int) (center.x + Math.sin(Math.PI / 180 * (nextAngle-135)) * radius-nextBitmap.getWidth()/2);
            nextPoint.y = (int) (center.y - Math.cos(Math.PI / 180 * (nextAngle-135)) * radius - nextBitmap.getWidth());
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x, nextPoint.y);
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x + nextBitmap.getWidth()/2.5), (int) (nextPoint.y + nextBitmap.getHeight() / 2), percentPaint);
        } else if (nextAngle == 180) {
            nextPoint.x = (int) (center.x + Math.cos(Math.PI / 180 * (nextAngle-135)) * radius);
            nextPoint.y = (int) (center.y - Math.sin(Math.PI / 180 * (nextAngle-135)) * radius-nextBitmap.getWidth()/1.4);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x, nextPoint.y);
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x + nextBitmap.getWidth() / 2.5), (int) (nextPoint.y + nextBitmap.getHeight() / 2), percentPaint);
        } else if (nextAngle > 180 && nextAngle < 225) {
            // The x offset here uses currentBitmap's width.
            nextPoint.x = (int) (center.x + Math.cos(Math.PI / 180 * (225 - nextAngle)) * radius + currentBitmap.getWidth() / 2);
            nextPoint.y = (int) (center.y - Math.sin(Math.PI / 180 * (225 - nextAngle)) * radius-nextBitmap.getWidth()/2);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x , nextPoint.y);
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x +  nextBitmap.getWidth()/2.5), (int) (nextPoint.y + nextBitmap.getHeight() / 2), percentPaint);
        } else if (nextAngle==225) {
            nextPoint.x = (int) (center.x + radius+arcWidth);
            nextPoint.y = (int) (center.y);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x, nextPoint.y);
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x + nextBitmap.getWidth()/2.5), (int) (nextPoint.y + nextBitmap.getHeight() / 2), percentPaint);
        } else if (nextAngle > 225 && nextAngle <= 270) {
            // Includes 270, so a next value clamped to maxValue still gets a tip.
            nextPoint.x = (int) (center.x + Math.cos(Math.PI / 180 * (nextAngle-225)) * radius + nextBitmap.getWidth() / 2);
            nextPoint.y = (int) (center.y + Math.sin(Math.PI / 180 * (nextAngle-225)) * radius-nextBitmap.getWidth()/2);
            tipMatrix.reset();
            tipMatrix.postScale(0.8f, 0.8f);
            tipMatrix.postTranslate(nextPoint.x , nextPoint.y);
            canvas.drawBitmap(nextBitmap, tipMatrix, bitmapPaint);
            canvas.drawText(String.format(valueFormat, nextValue)+"%", (float) (nextPoint.x + nextBitmap.getWidth()/2.5), (int) (nextPoint.y + nextBitmap.getHeight() / 2), percentPaint);
        }
    }

    
    /**
     * Only stores the text and requests a redraw, with no animation; null shows as "0" on the next
     * draw.
     */
    public void setCurrentMoney(String currentMoney){
        this.currentMoney=currentMoney;
        invalidate();
    }
    
    
    /**
     * The argument must not be null, because length() is called on it. Its text height, measured
     * with scaleTextPaint, sets how far below the arc ends both scale labels are drawn.
     */
    public void setMaxMoney(String maxMoney){
        this.maxMoney = maxMoney;
        scaleTextPaint.getTextBounds(maxMoney,0,maxMoney.length(),textBounds);
        invalidate();
    }

   

    /**
     * Returns the animated value, so during an animation it is the in-between value rather than
     * the target.
     */
    public float getValue() {
        return currentValue;
    }

    /**
     * 设置进度
     *
     * @param value 进度（0~maxValue）
     */
    public void setCurrentValue(float value) {
        // Only the upper bound is clamped. With maxValue 100, 150 becomes a fraction of 1.0 and 40
        // becomes 0.4. A maxValue of 0 makes the division yield NaN or an infinity. The animation
        // starts from the fraction on screen, so a new call continues from where the arc currently
        // is.
        float fraction = value > maxValue ? maxValue : value;
        animateCurrent(currentFraction, fraction / maxValue, animDuration);
    }

    /**
     * 执行动画
     *
     * @param from     起始百分比（0~1）
     * @param to       最终百分比（0~1）
     * @param duration 动画时长
     */
    private void  animateCurrent(float from, float to, long duration) {
        // The listener's parameter shadows the field of the same name; each frame writes the
        // fraction and calls invalidate, which schedules onDraw.
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                currentFraction = (float) animator.getAnimatedValue();
                // The value is derived back from the fraction, so a target of 40 with max 100 ends
                // at 40 (within float rounding).
                currentValue = currentFraction * maxValue;
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Mirror of animateCurrent for nextFraction and nextValue.
     */
    private void animateNext(float from, float to, long duration){
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                nextFraction = (float) animator.getAnimatedValue();
                nextValue = nextFraction * maxValue;
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * 设置nextValue进度
     *
     * @param value 进度（0~maxValue）
     */
    public void setNextValue(float value) {
        float fraction = value > maxValue ? maxValue : value;
        // Animates from the next arc's present fraction, so repeated calls continue smoothly.
        animateNext(nextFraction, fraction / maxValue, animDuration);
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Only stores the new maximum, with no redraw. Existing fractions keep their values, and the
     * values are recomputed against the new max on the next animation frame.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public int getPrecision() {
        return precision;
    }

    /**
     * The new format applies to the tip text on the next draw; nothing here triggers a redraw.
     */
    public void setPrecision(int precision) {
        this.precision = precision;
        this.valueFormat = MeasureUtils.getPrecisionFormat(precision);
    }

}
