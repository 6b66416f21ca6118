/*
 * Extends RecyclerView so that horizontal fling speed can be scaled by a factor set from outside.
 * While a vertical LinearLayoutManager is attached, touch events are not passed on at all.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private double flingScale;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The factor is read on every later fling. Values below 1 slow horizontal flings and values
     * above 1 speed them up.
     */
    public void setflingScale(double scale) {
        flingScale = scale;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only the horizontal velocity is scaled, and the cast truncates toward zero: 3001 at
        // scale 0.5 becomes 1500.
        return super.fling((int) (velocityX * flingScale), velocityY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The layout manager must be a LinearLayoutManager or null, or this cast throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                // Returning true without calling super marks the event as consumed but hands it to
                // no child and to no scroll handling.
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

}
