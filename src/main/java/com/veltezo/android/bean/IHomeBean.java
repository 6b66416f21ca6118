package com.veltezo.android.bean;

/**
 * Flat public record for one content or banner entry. Many fields are Object, so callers must
 * check their runtime type before use.
 */
public class IHomeBean {

    public Object authToken;
    public Object content;
    public String contentPicImageUrl;
    public String createTime;
    public String id;
    public Object phone;
    public Object praise;
    public Object praiseCount;
    /**
     * An int count with a separate string form in previewCountStr; nothing here keeps the two in
     * step.
     */
    public int previewCount;
    public String pubDate;
    public int recordStatus;
    public String tablePic;
    public String title;
    public Object userId;
    public Object contentMap;
    public String subTitle;
    public String previewCountStr;
    public Object productCode;
    public String bannerUrl;
    public int bannerType;
    public Object pubDateEnd;
}
