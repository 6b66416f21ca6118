package com.veltezo.android.proxy;

import android.content.Context;

/**
 * Video cache proxy of the home feed. Here it is a pass-through: the player streams each video
 * straight from the URL it is given, and the caching calls only note which page the feed is on.
 */
public class ProxyCacheManager {
    private static ProxyCacheManager instance;
    private final Context context;
    private int currentPosition = -1;
    private boolean scrollUp;
    private boolean caching;

    private ProxyCacheManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ProxyCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyCacheManager(context);
        }
        return instance;
    }

    /** The URL the player should open for this video: the video's own URL. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** The pager settled on position; scrollUp is true when it moved toward earlier videos. */
    public void startCaching(int position, boolean scrollUp) {
        this.currentPosition = position;
        this.scrollUp = scrollUp;
        this.caching = true;
    }

    /** A swipe is in progress away from position. */
    public void stopCaching(int position, boolean scrollUp) {
        this.currentPosition = position;
        this.scrollUp = scrollUp;
        this.caching = false;
    }

    public boolean isCaching() {
        return caching;
    }
}
