/*
 * Holds one openId string, read through its getter.
 */
package com.veltezo.android.bean;

public class WxDataQueryOpenidBean {
    private String openId;

    public String getOpenId() {
        return openId;
    }
}
