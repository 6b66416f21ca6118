/*
 * Read-only holder for three strings: wechatOpenId, alipayUserId and payInfo. Nothing in the class
 * assigns them, so each stays null until set from outside.
 */
package com.veltezo.android.bean;

public class MakeAlipayAuthInfoBean {


    /**
     * wechatOpenId : ghq0jfr7a7
     * alipayUserId : 12iuuoi21zf2j
     * payInfo : hadygqyu2gy2k
     */

    private String wechatOpenId;
    private String alipayUserId;
    private String payInfo;

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }
}
