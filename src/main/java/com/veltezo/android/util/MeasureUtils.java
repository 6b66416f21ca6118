package com.veltezo.android.util;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

/**
 * Sizes for custom views: dp to pixels, text height and measure specs.
 */
public final class MeasureUtils {

    private MeasureUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The height of one line of text drawn with this paint.
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /**
     * A String.format pattern for a float with this many decimals, e.g. 1 gives "%.1f".
     */
    public static String getPrecisionFormat(int precision) {
        return "%." + Math.max(precision, 0) + "f";
    }

    /**
     * The size for onMeasure: the spec's size when it is exact, the wanted size otherwise,
     * capped by an AT_MOST spec.
     */
    public static int measure(int measureSpec, int wanted) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(wanted, size);
        }
        return wanted;
    }
}
