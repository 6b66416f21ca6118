/* Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer): only the members this app calls. */
package com.dueeeke.videoplayer.player;

import java.util.ArrayList;
import java.util.List;

/** Holds the global config and every VideoView that has a player open. */
public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private static VideoViewConfig config;
    private final List<VideoView> videoViews = new ArrayList<>();

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }

    public static VideoViewConfig getConfig() {
        if (config == null) {
            config = VideoViewConfig.newBuilder().build();
        }
        return config;
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    void add(VideoView videoView) {
        if (!videoViews.contains(videoView)) {
            videoViews.add(videoView);
        }
    }

    void remove(VideoView videoView) {
        videoViews.remove(videoView);
    }

    /** Releases the player of every managed VideoView. */
    public void removeAll() {
        for (VideoView videoView : new ArrayList<>(videoViews)) {
            videoView.release();
        }
        videoViews.clear();
    }
}
