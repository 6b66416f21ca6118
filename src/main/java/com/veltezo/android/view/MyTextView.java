/*
 * A text view that paints its own text as one centered line, filled with a horizontal two-color
 * gradient as wide as the view. Because onDraw skips super, the normal TextView text drawing does
 * not happen.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {
    private int viewWidth = 0;
    private Paint paint;
    private Rect textBounds = new Rect();
    private LinearGradient gradient;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getMeasuredWidth();
        paint = this.getPaint();
        String mString = this.getText().toString();
        paint.getTextBounds(mString,  0, mString.length(), textBounds);
        // The gradient is rebuilt on every draw, so it follows the current measured width.
        gradient =
                new LinearGradient(0, 0, viewWidth , 0, new int[]{
                        0xff3e2000, 0xffb78d4b}, null, Shader.TileMode.REPEAT);
        // The shader is set on the view's own text paint and stays there after this draw.
        paint.setShader(gradient);
        // Centering uses integer halves: in a 300 px wide view with text bounds 120 px wide, x is
        // 150 - 60 = 90. The baseline sits half the text height below the middle.
        canvas.drawText(mString,  getMeasuredWidth() / 2 - textBounds.width() / 2 ,
                getMeasuredHeight() / 2 + textBounds.height() / 2 ,
                paint);
    }

}
