/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls. */
package com.shuyu.gsyvideoplayer.listener;

/** Player events; override the ones wanted. */
public class GSYSampleCallBack {

    /** The video is prepared and starts playing. objects holds the title. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player left full screen. objects holds the title. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
