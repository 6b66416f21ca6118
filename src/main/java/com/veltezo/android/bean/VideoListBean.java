package com.veltezo.android.bean;

/**
 * One short video of the feed: id (sent back with watch reports) and its video URL.
 */
public class VideoListBean {
    private int id;
    private String styleUrl;

    public int getId() {
        return id;
    }

    public String getStyleUrl() {
        return styleUrl;
    }
}
