package com.veltezo.android.umeng.share;

/**
 * A shared web page with its thumbnail: a drawable resource id or an image URL.
 */
public class ShareImageBean extends ShareBean {
    private Object image;

    public Object getImage() {
        return image;
    }

    public void setImage(int resId) {
        image = resId;
    }

    public void setImage(String url) {
        image = url;
    }
}
