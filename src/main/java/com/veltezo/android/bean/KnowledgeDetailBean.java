package com.veltezo.android.bean;

/**
 * One knowledge item in full (legacy api/knowledge/hotKnowledgeDetail).
 */
public class KnowledgeDetailBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String title;
        public String subTitle;
        public int bannerType;
        public String bannerUrl;
        /** Comma-separated image URLs of the article body. */
        public String contentPicImageUrl;
        public int previewCount;
        public String previewCountStr;
        public String pubDate;
    }
}
