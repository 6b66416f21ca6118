/* Stand-in for UMeng share (com.umeng.socialize): only the members this app calls. */
package com.umeng.socialize.media;

/** A video to share, by its URL. */
public class UMVideo {
    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
