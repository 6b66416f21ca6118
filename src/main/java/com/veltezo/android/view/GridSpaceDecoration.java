/*
 * Item decoration that pads every RecyclerView item with fixed offsets of 2.5 dp on the left and
 * right and 5 dp on the top and bottom, converted to pixels on each call.
 */
package com.veltezo.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpace;
    private int horizontalSpace;

    public GridSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets from neighboring items add up, so adjacent items end up 5 dp apart side by side
        // and 10 dp apart vertically.
        outRect.left = SizeUtils.dp2px(2.5f);
        outRect.right = SizeUtils.dp2px(2.5f);
        outRect.bottom = SizeUtils.dp2px(5f);
        outRect.top = SizeUtils.dp2px(5f);
    }
}
