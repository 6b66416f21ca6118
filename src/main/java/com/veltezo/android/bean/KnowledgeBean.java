package com.veltezo.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of hot knowledge (legacy api/knowledge/hotKnowledgeList).
 */
public class KnowledgeBean {

    public int code;
    public String message;
    public int totalPage;
    public List<DataBean> data;

    /**
     * One knowledge item. Serializable, because the list passes it to the detail screen as an
     * extra ("knowledgeitem").
     */
    public static class DataBean implements Serializable {
        public String id;
        public String title;
        public String subTitle;
        /** 1 = bannerUrl is a video, anything else = an image. */
        public int bannerType;
        public String bannerUrl;
        public int previewCount;
        public String previewCountStr;
        public String pubDate;
        /** Comma-separated image URLs. */
        public String contentPicImageUrl;
    }
}
