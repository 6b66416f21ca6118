/*
 * Share content whose prepared UMVideo ShareHelper attaches as is, with no title or text added.
 */
package com.veltezo.android.sdk.share;

import com.umeng.socialize.media.UMVideo;

public class VideoShareContent extends ShareContent {
    private UMVideo video;

    public UMVideo getVideo() {
        return video;
    }

    public void setVideo(UMVideo video) {
        this.video = video;
    }


}
