/*
 * Web link share content. Its thumb goes through ShareHelper's buildImage, so a null thumb yields
 * the launcher icon.
 */
package com.veltezo.android.sdk.share;

public class WebShareContent extends ShareContent {
    private Object thumb;

    public Object getThumb() {
        return thumb;
    }

    public void setThumb(Object thumb) {
        this.thumb = thumb;
    }
}
