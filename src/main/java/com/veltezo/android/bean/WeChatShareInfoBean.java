package com.veltezo.android.bean;

/**
 * Web page to share to WeChat: link, title, description and icon URL.
 */
public class WeChatShareInfoBean {
    private String link;
    private String title;
    private String descInfo;
    private String icon;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public String getIcon() {
        return icon;
    }
}
