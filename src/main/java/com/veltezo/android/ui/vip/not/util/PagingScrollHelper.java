/*
 * Snaps a horizontally scrolling RecyclerView to whole pages. When a drag starts, the scroll
 * listener records the offset. A fling then picks its target from that recorded offset plus the
 * fling direction, and the idle state either snaps a partial offset or reports the page it settled
 * on. setUpRecycleView must be called before anything else, because pageWidth and scrollToPage
 * read the stored recyclerView.
 */
package com.veltezo.android.ui.vip.not.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView move a whole page at a time: a fling goes one page
 * in its direction, a drag settles on the nearest page. Reports each new page to the listener.
 * A page is the list's visible width (its scroll extent).
 */
public class PagingScrollHelper {
    private RecyclerView recyclerView;
    private OnPageChangeListener onPageChangeListener;
    /**
     * A fling is measured from the offset where the drag began rather than from the current one,
     * so one fling moves at most one page.
     */
    private int dragStartOffset;
    private int currentPage;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        currentPage = 0;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int width = pageWidth();
                if (width <= 0) {
                    return false;
                }
                // With width 1000 and a drag that started at 2000, the start page is 2. A positive
                // velocityX makes it 3, a negative one makes it 1, and zero keeps it at 2.
                int page = Math.round(dragStartOffset / (float) width) + Integer.signum(velocityX);
                scrollToPage(page);
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragStartOffset = rv.computeHorizontalScrollOffset();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int width = pageWidth();
                    if (width <= 0) {
                        return;
                    }
                    int offset = rv.computeHorizontalScrollOffset();
                    // With width 1000, an offset of 1400 rounds to page 1 and scrolls back to
                    // 1000, while 1600 rounds to page 2.
                    if (offset % width != 0) {
                        scrollToPage(Math.round(offset / (float) width));
                    } else {
                        // When a smoothScrollBy ends exactly on a page, it returns here and
                        // reports that page.
                        onPageReached(offset / width);
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    private int pageWidth() {
        return recyclerView.computeHorizontalScrollExtent();
    }

    private void scrollToPage(int page) {
        int width = pageWidth();
        // The page count is the ceiling of range over width, so a range of 2500 with width 1000
        // gives 3 pages, numbered 0 to 2.
        int pages = (recyclerView.computeHorizontalScrollRange() + width - 1) / width;
        page = Math.max(0, Math.min(page, pages - 1));
        int dx = page * width - recyclerView.computeHorizontalScrollOffset();
        // A dx of 0 starts no scroll and so produces no idle event, which means the page has to be
        // reported here.
        if (dx == 0) {
            onPageReached(page);
        } else {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    private void onPageReached(int page) {
        // The listener hears only about changes, and setUpRecycleView resets currentPage to 0, so
        // the first page is never reported.
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChange(page);
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageChange(int index);
    }
}
