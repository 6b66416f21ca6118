/*
 * Banner page transformer that flips pages around their vertical center axis. Each page of scroll
 * turns 180 degrees, and only the page less than half a page from the center is shown.
 */
package com.veltezo.android.view;

import android.view.View;

import com.youth.banner.transformer.ABaseTransformer;

public class FlipTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
        final float rotation = 180f * position;
        // Hides the back face: at position 0.6 the rotation is 108 degrees, so alpha drops to 0.
        view.setAlpha(rotation > 90f || rotation < -90f ? 0 : 1);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(rotation);
    }

    @Override protected void onPostTransform(View view, float position) {
        super.onPostTransform(view, position);
        // At exactly ±0.5 the rotation is 90 degrees and alpha is 1 above, but the page is still
        // made invisible here.
        if (position > -0.5f && position < 0.5f) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

}
