/* Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib): only the members this app calls. */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an activity's content so that dragging it in from a tracked screen edge moves it away;
 * dragged past the threshold and released, it slides off and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;
    public static final int STATE_IDLE = ViewDragHelper.STATE_IDLE;

    private static final float SCROLL_THRESHOLD = 0.3f;

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private int edgeFlags = EDGE_LEFT;
    private int trackingEdge;
    private float scrollPercent;
    private boolean overThreshold;
    private View content;
    private Activity activity;

    public interface SwipeListener {
        /** The drag state (ViewDragHelper.STATE_*) changed; scrollPercent is how far (0..1). */
        void onScrollStateChange(int state, float scrollPercent);

        /** A drag started at this edge. */
        void onEdgeTouch(int edgeFlag);

        /** The drag went past the point where releasing finishes the activity. */
        void onScrollOverThreshold();
    }

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /** Which edges (EDGE_* flags) start a swipe. */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Moves the activity's window content into this layout; a finished swipe finishes it. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        // The moved view keeps its own background, while the library's SwipeBackLayout gives it
        // the theme's window background so the activity below does not show through.
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null) {
            content = child;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * Only the settle animation is driven. No edge shadow or scrim is drawn beside the moving
     * content, while the library draws a shadow along the tracked edge and dims the layer behind
     * it.
     */
    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            if (child != content || !dragHelper.isEdgeTouched(edgeFlags, pointerId)) {
                return false;
            }
            for (int edge : new int[]{EDGE_LEFT, EDGE_RIGHT, EDGE_BOTTOM}) {
                if ((edgeFlags & edge) != 0 && dragHelper.isEdgeTouched(edge, pointerId)) {
                    trackingEdge = edge;
                    break;
                }
            }
            overThreshold = false;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onEdgeTouch(trackingEdge);
            }
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return (edgeFlags & (EDGE_LEFT | EDGE_RIGHT)) != 0 ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return (edgeFlags & EDGE_BOTTOM) != 0 ? getHeight() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (trackingEdge == EDGE_LEFT) {
                return Math.max(0, Math.min(left, getWidth()));
            }
            if (trackingEdge == EDGE_RIGHT) {
                return Math.min(0, Math.max(left, -getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return trackingEdge == EDGE_BOTTOM ? Math.min(0, Math.max(top, -getHeight())) : 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            scrollPercent = trackingEdge == EDGE_BOTTOM
                    ? Math.abs((float) top / Math.max(1, getHeight()))
                    : Math.abs((float) left / Math.max(1, getWidth()));
            if (scrollPercent >= SCROLL_THRESHOLD && !overThreshold) {
                overThreshold = true;
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onScrollOverThreshold();
                }
            }
            if (scrollPercent >= 1f && activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Only the distance dragged decides whether the content slides off, and fling velocity
            // is ignored. In the library, a fling away from the edge finishes the swipe even below
            // the threshold.
            boolean away = scrollPercent > SCROLL_THRESHOLD;
            int left = 0;
            int top = 0;
            if (away && trackingEdge == EDGE_LEFT) {
                left = getWidth();
            } else if (away && trackingEdge == EDGE_RIGHT) {
                left = -getWidth();
            } else if (away && trackingEdge == EDGE_BOTTOM) {
                top = -getHeight();
            }
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
