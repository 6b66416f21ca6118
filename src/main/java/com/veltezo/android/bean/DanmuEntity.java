/*
 * Mutable holder for one danmu, filled through its setters; DanmuAdapter reads content as the text
 * and imgUrl as the circular avatar, showing the default head image while loading or when imgUrl
 * is null.
 */
package com.veltezo.android.bean;

/**
 * One danmu (bullet comment) line: text and avatar URL, shown by DanmuAdapter.
 */
public class DanmuEntity {
    private String content;
    private String imgUrl;
    private int type;
    private int showTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }
}
