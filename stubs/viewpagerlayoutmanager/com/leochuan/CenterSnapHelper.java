/* Stand-in for ViewPagerLayoutManager (com.leochuan): only the members this app calls. */
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

/** Brings the page nearest the centre to the centre when a scroll or fling ends. */
public class CenterSnapHelper extends LinearSnapHelper {
}
