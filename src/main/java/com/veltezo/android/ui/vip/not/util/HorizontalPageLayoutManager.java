/*
 * Positions RecyclerView items in pages of rows x columns equal cells, scrolled by one horizontal
 * offset, offsetX, which fill turns into on-screen positions. onMeasure sizes the list from its
 * first item when the height is not fixed. Layout and every scroll clamp offsetX to the last
 * page's start and rebuild only the visible views. The scroll offset, range and extent methods
 * report offsetX, page count times page width, and one page width.
 */
package com.veltezo.android.ui.vip.not.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns cells, page after page from left to right, and
 * scrolls horizontally. Each page is as wide as the list. With a height that is not exact, the
 * list is as tall as rows of the first item.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    private int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        // Counts below 1 are raised to 1, so pageSize and the cell-size divisions never divide by
        // zero.
        this.rows = Math.max(rows, 1);
        this.columns = Math.max(columns, 1);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // An exact height is kept as is. Otherwise the first item, measured at one cell's width,
        // sets the height of every row. Example: an item 80 px tall, 2 rows and 8 px padding top
        // and bottom give 176 px, capped by the given size under AT_MOST.
        if (heightMode != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / columns;
            first.measure(View.MeasureSpec.makeMeasureSpec(Math.max(cellWidth, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int wanted = first.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
            // The measuring view is never added to the list, so it goes straight back to the pool.
            recycler.recycleView(first);
            height = heightMode == View.MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter clears all views and resets the offset, so the next items start on the
        // first page.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        // Pre-layout does nothing, so no predictive item animations are laid out.
        if (state.isPreLayout()) {
            return;
        }
        // Clamped here so the offset stays valid after items are removed or the width shrinks.
        offsetX = Math.min(offsetX, maxOffset());
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The new offset is clamped to 0..maxOffset, and only the part actually moved is returned
        // so the list can detect the edge. Example: offsetX 900, maxOffset 1000 and dx 300 give
        // 100 consumed.
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the page that holds position. With 2 x 4 cells and 500 px pages,
        // position 9 is on page 1, so the offset becomes 500.
        offsetX = Math.min(position / pageSize() * pageWidth(), maxOffset());
        requestLayout();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return pageCount() * pageWidth();
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    /**
     * Number of pages the items fill; the last one may be partly empty.
     */
    public int pageCount() {
        // Rounds up: 9 items at 8 per page give 2 pages, and 0 items give 0 pages.
        return (getItemCount() + pageSize() - 1) / pageSize();
    }

    private int pageSize() {
        return rows * columns;
    }

    private int pageWidth() {
        return Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), 0);
    }

    private int maxOffset() {
        // Zero with no items or a single page, so offsetX cannot move in those cases.
        return Math.max(pageCount() - 1, 0) * pageWidth();
    }

    /**
     * Lays out the items of the cells that show at the current offset and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every view is scrapped first and the visible ones taken back, so each fill rebuilds the
        // screen from offsetX alone.
        detachAndScrapAttachedViews(recycler);
        int pageWidth = pageWidth();
        int cellWidth = pageWidth / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        // Only the horizontal span decides visibility, so the window is unbounded downward.
        Rect visible = new Rect(offsetX, 0, offsetX + pageWidth, Integer.MAX_VALUE);
        Rect cell = new Rect();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / pageSize();
            int index = i % pageSize();
            // Cells fill row by row within a page. With 4 columns and 100 px cells, index 5 is
            // column 1 of row 1, so left is the page start plus 100.
            int left = page * pageWidth + (index % columns) * cellWidth;
            int top = (index / columns) * cellHeight;
            cell.set(left, top, left + cellWidth, top + cellHeight);
            if (!Rect.intersects(visible, cell)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // The child is measured with all but one cell's width and height counted as used, then
            // laid out into the full cell bounds whatever size it measured.
            measureChildWithMargins(child, getWidth() - cellWidth, getHeight() - cellHeight);
            layoutDecorated(child,
                    getPaddingLeft() + cell.left - offsetX, getPaddingTop() + cell.top,
                    getPaddingLeft() + cell.right - offsetX, getPaddingTop() + cell.bottom);
        }
        // Scrapped views not taken back are off-screen and return to the pool. The list is copied
        // to an array first because recycleView changes the scrap list.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }
}
