/* Stand-in for ViewPagerLayoutManager (com.leochuan): only the members this app calls. */
package com.leochuan;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out in one horizontal row of pages, each centred on its slot, one page per
 * item width plus itemSpace. Items away from the centre are scaled down towards minScale.
 * Reports the page that is in the centre when a scroll comes to rest.
 */
public class ViewPagerLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private final int itemSpace;
    private float minScale = 1f;
    private boolean infinite;
    private OnPageChangeListener onPageChangeListener;
    private float offset;
    private int childWidth;
    private int childHeight;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int selectedPosition;

    public ViewPagerLayoutManager(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    /** Whether the row wraps round, so the first page follows the last. */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /** The adapter position of the page in the centre. */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0 || interval() == 0) {
            return 0;
        }
        int position = Math.round(offset / interval());
        return infinite ? ((position % count) + count) % count : Math.max(0, Math.min(position, count - 1));
    }

    private float interval() {
        return childWidth + itemSpace;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Always horizontal in this stub, with no orientation setting. The library's
        // ViewPagerLayoutManager can also lay pages out vertically.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        childWidth = getDecoratedMeasuredWidth(first);
        childHeight = getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * interval();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offset = clamp(offset);
        layoutItems(recycler);
    }

    private float clamp(float value) {
        return infinite ? value : Math.max(0, Math.min(value, (getItemCount() - 1) * interval()));
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        float interval = interval();
        if (count == 0 || interval <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - childHeight) / 2;
        int range = (int) Math.ceil((getWidth() / 2f + childWidth / 2f) / interval);
        int center = Math.round(offset / interval);
        // The centre page is added last, so it is drawn over its neighbours.
        for (int i = center - range; i < center; i++) {
            layoutItem(recycler, i, centerX, top);
        }
        for (int i = center + range; i >= center; i--) {
            layoutItem(recycler, i, centerX, top);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void layoutItem(RecyclerView.Recycler recycler, int slot, float centerX, int top) {
        int count = getItemCount();
        int position = infinite ? ((slot % count) + count) % count : slot;
        if (position < 0 || position >= count) {
            return;
        }
        View view = recycler.getViewForPosition(position);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        float itemCenter = centerX + slot * interval() - offset;
        int left = Math.round(itemCenter - childWidth / 2f);
        layoutDecorated(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
        float fraction = Math.min(1f, Math.abs(itemCenter - centerX) / interval());
        float scale = 1f - (1f - minScale) * fraction;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        float target = clamp(offset + dx);
        int scrolled = target == offset + dx ? dx : Math.round(target - offset);
        offset = target;
        layoutItems(recycler);
        return scrolled;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Brings the target page to the centre rather than just into view.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        return new PointF(Math.signum(targetPosition * interval() - offset), 0);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        offset = 0;
        selectedPosition = 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (onPageChangeListener == null) {
            return;
        }
        onPageChangeListener.onPageScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && getCurrentPosition() != selectedPosition) {
            selectedPosition = getCurrentPosition();
            onPageChangeListener.onPageSelected(selectedPosition);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
