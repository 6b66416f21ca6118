/*
 * A vertical tab cell built in code: a 24dp icon centered above a 12sp black title, drawn over the
 * theme's borderless ripple background. Its selected state also recolors the title. BottomBar
 * assigns its index through setTabPosition, which selects index 0 right away.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.veltezo.android.R;

/**
 * 底部Bar-Tab
 */

public class BottomBarTab extends LinearLayout {

    private Context context;
    private ImageView icon;
    private TextView title;
    /**
     * -1 until BottomBar assigns the tab's index.
     */
    private int tabPosition = -1;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        this(context, null, icon, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int icon, String title) {
        this(context, attrs, 0, icon, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int icon, String title) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        init(context, icon, title);
        setVerticalGravity(Gravity.CENTER_VERTICAL);
    }

    private void init(Context context, int iconResId, String titleText) {
        this.context = context;
        // Reads a single theme attribute for the ripple background and recycles the TypedArray
        // once the drawable is taken.
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(ta.getDrawable(0));
        ta.recycle();

        //icon
        icon = new ImageView(context);
        // Converts 24dp to pixels; at density 3.0 this gives a 72 px square icon.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LayoutParams iconParams = new LayoutParams(px, px);
        iconParams.gravity = Gravity.CENTER;
        icon.setImageResource(iconResId);
        icon.setLayoutParams(iconParams);
        addView(icon);

        //title
        title = new TextView(context);
        // The single-argument setTextSize uses sp units.
        title.setTextSize(12);
        title.setTextColor(Color.BLACK);
        title.setText(titleText);

        LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.gravity = Gravity.CENTER;
        title.setLayoutParams(tvParams);
        addView(title);
    }

    /**
     * 重设icon
     *
     * @param iconResId 图标资源id
     */
    public void setIcon(int iconResId) {
        icon.setImageResource(iconResId);
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass runs first so the view's selected state updates; the title then turns
        // color_ea631c when selected and black otherwise.
        super.setSelected(selected);
        if (selected) {
            title.setTextColor(ContextCompat.getColor(context, R.color.color_ea631c));
        } else {
            title.setTextColor(Color.BLACK);
        }
    }

    public void setTabPosition(int position) {
        tabPosition = position;
        // Only index 0 selects itself; other positions keep their current state until a click
        // changes it.
        if (position == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
