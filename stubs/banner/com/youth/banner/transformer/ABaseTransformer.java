/* Stand-in for Banner 1.4.x (com.youth.banner): only the members this app calls. */
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A page transformer split in steps: onTransform, then onPostTransform. */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
        onPostTransform(page, position);
    }

    protected void onPostTransform(View page, float position) {
    }
}
