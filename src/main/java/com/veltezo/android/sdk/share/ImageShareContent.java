/*
 * Image share content; the image may be a Bitmap, String, File or Integer, which are the types
 * ShareHelper's buildImage accepts.
 */
package com.veltezo.android.sdk.share;

public class ImageShareContent extends ShareContent {
    private Object image;

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }
}
