/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What a header or footer shows: its view, the theme colours and the layout's state. */
public interface RefreshInternal {

    View getView();

    /** colors[0] is the background colour, colors[1] (if given) the accent colour. */
    void setPrimaryColors(int... colors);

    /** The header or footer is shown offset pixels deep; height is its own height. */
    void onMoving(int offset, int height);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
