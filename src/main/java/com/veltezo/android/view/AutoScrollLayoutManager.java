/*
 * A linear layout manager whose smooth scrolls move at a fixed speed per pixel.
 * smoothScrollToPosition builds a scroller that takes its direction from this manager and its
 * timing from calculateSpeedPerPixel.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class AutoScrollLayoutManager extends LinearLayoutManager {

    public AutoScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext())
        {
            /**
             * 实现这个方法，自定义smoothScrollToPosition
             * @return 指定移动的方向
             */
            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Defers to LinearLayoutManager, which gives the direction along its orientation
                // toward the target.
                return AutoScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            /**
             * 返回滑过1px所需的时间（毫秒）
             */
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at density 3 this is 5 ms, so a 200 px scroll takes
                // about one second.
                return 15f / displayMetrics.density;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
