package com.veltezo.android.util;

import android.view.View;

import com.youth.banner.transformer.ABaseTransformer;

/**
 * Banner page animation in depth: the current page slides away on top while the next one waits
 * behind it in place, fading in and growing to full size. The banner draws pages in reverse
 * order, so the page on the left is the one on top.
 */
public class StatHelper extends ABaseTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    protected void onTransform(View page, float position) {
        if (position > 0f && position < 1f) {
            // The page behind: held in place against the default slide.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
            page.setTranslationX(-page.getWidth() * position);
            page.setAlpha(1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            // The page on top, or a page out of sight: the default slide.
            page.setTranslationX(0f);
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
