/*
 * A View subclass whose three constructors only pass their arguments to View. It overrides no
 * drawing or measuring, so it shows as a plain view with its background.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HomeArcView extends View {

    private Paint paint;

    public HomeArcView(Context context) {
        super(context);
    }

    public HomeArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
