/* Stand-in for UMeng share (com.umeng.socialize): only the members this app calls. */
package com.umeng.socialize.bean;

/** The platforms this app shares to: WeChat chat, WeChat Moments and SMS. */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈"),
    SMS("短信");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The name shown on the share board. */
    public String getShowWord() {
        return showWord;
    }
}
