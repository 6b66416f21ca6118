/*
 * A NestedScrollView whose height is always measured as at most 370 dp, so longer content scrolls
 * inside that limit.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;

public class MaxHeightScrollView extends NestedScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //dp转为px
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(370), MeasureSpec.AT_MOST);
        // The parent's height spec is replaced by this AT_MOST limit while the width spec passes
        // through unchanged. At density 3 the view takes its content height up to about 1110 px
        // and scrolls beyond that.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
