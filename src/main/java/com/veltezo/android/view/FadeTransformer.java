/*
 * Banner page transformer that fades each page by its distance from the center: fully opaque at
 * position 0, fading linearly to transparent at ±1.
 */
package com.veltezo.android.view;

import android.view.View;

import com.youth.banner.transformer.ABaseTransformer;

public class FadeTransformer extends ABaseTransformer {
    private float alphaOffset = 0;

    @Override
    protected void onTransform(View page, float position) {
        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(alphaOffset);
        } else if (position == 0.0f) {
            page.setAlpha(1.0f);
        } else {
            // alphaOffset is 0, so this is 1 - |position|; e.g. position -0.25 gives alpha 0.75.
            page.setAlpha(1.0f - Math.abs(position - alphaOffset));
        }
    }
}
