/* Stand-in for Android-PickerView 3.x / wheelview (com.contrarywind): only the members this app calls. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items with the selected one in the middle. Drag it to turn it, or tap an
 * item above or below the middle to select that one. A changed selection is reported.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private final int touchSlop;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private String label;
    private boolean centerLabel = true;
    private int currentItem;
    private float scrollOffset;
    private int downItem;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize * 0.9f);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        itemHeight = (int) (textSize * 2.2f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Text drawn after the items: on the middle one only, or after every item. */
    public void setLabel(String label, boolean centerOnly) {
        this.label = label;
        this.centerLabel = centerOnly;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The library's setCurrentItem only moves the wheel. This stub also reports a changed item to
     * the listener through select, so the listeners in the pickers run on setDate and on linked
     * updates.
     */
    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        select(Math.max(0, Math.min(index, count - 1)));
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void select(int index) {
        scrollOffset = 0;
        invalidate();
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    /** The item index at this many rows from the middle, or -1 past the ends of a non-cyclic wheel. */
    private int indexAt(int row) {
        int count = getCount();
        int index = currentItem + row;
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (int i = 0; i < getCount(); i++) {
            width = Math.max(width, (int) centerPaint.measureText(textOf(i, true)));
        }
        width += getPaddingLeft() + getPaddingRight() + itemHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * The library shows an IPickerViewData item by its getPickerViewText(). This stub always uses
     * String.valueOf on the item.
     */
    private String textOf(int index, boolean center) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : String.valueOf(item);
        if (label != null && (center || !centerLabel)) {
            text += label;
        }
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = indexAt(row);
            if (index < 0) {
                continue;
            }
            float y = centerY + row * itemHeight - scrollOffset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? centerPaint : outerPaint;
            canvas.drawText(textOf(index, center), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downItem = currentItem;
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(lastY - event.getY());
                }
                lastY = event.getY();
                return true;
            // This stub has no fling. On release the wheel stops at once on the middle item,
            // whereas the library keeps turning it with the finger's speed and then settles.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    scrollOffset = 0;
                    invalidate();
                    if (currentItem != downItem && onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(currentItem);
                    }
                } else {
                    int row = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    int index = indexAt(row);
                    if (index >= 0) {
                        select(index);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the wheel by dy pixels; the middle item follows without reporting until release. */
    private void scrollBy(float dy) {
        scrollOffset += dy;
        while (scrollOffset > itemHeight / 2f && indexAt(1) >= 0) {
            currentItem = indexAt(1);
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2f && indexAt(-1) >= 0) {
            currentItem = indexAt(-1);
            scrollOffset += itemHeight;
        }
        scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
        invalidate();
    }
}
