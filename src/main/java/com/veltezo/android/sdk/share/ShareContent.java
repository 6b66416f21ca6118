/*
 * Plain holder for the title, description and URL that ShareHelper reads. Subclasses add the
 * payload, and the subclass type decides which share path ShareHelper takes.
 */
package com.veltezo.android.sdk.share;

public class ShareContent {
    private String title;
    private String description;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
