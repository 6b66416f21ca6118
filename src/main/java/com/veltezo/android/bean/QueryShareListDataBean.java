/*
 * Read-only share data: a share URL, a share code and two description strings, one for the image
 * and one for the card. The sample in the doc comment shows all four empty.
 */
package com.veltezo.android.bean;

public class QueryShareListDataBean {

    /**
     * shareUrl :
     * shareCode :
     * imageDescribe:
     * cardDescribe:
     */

    private String shareUrl;
    private String shareCode;
    private String imageDescribe;
    private String cardDescribe;

    public String getShareCode() {
        return shareCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getImageDescribe() {
        return imageDescribe;
    }

    public String getCardDescribe() {
        return cardDescribe;
    }
}
