/* Stand-in for UMeng share (com.umeng.socialize): only the members this app calls. */
package com.umeng.socialize;

/** The WeChat app id used for sharing and sign-in. */
public class PlatformConfig {
    private static String weixinAppId;

    /** The secret is only needed by WeChat's web API, which this stand-in does not call. */
    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
