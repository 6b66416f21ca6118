/* Stand-in for ViewPagerLayoutManager (com.leochuan): only the members this app calls. */
package com.leochuan;

import android.content.Context;

/** A horizontal carousel: pages itemSpace pixels apart, the side pages scaled by minScale. */
public class CarouselLayoutManager extends ViewPagerLayoutManager {

    public CarouselLayoutManager(Context context, int itemSpace) {
        super(itemSpace);
    }
}
