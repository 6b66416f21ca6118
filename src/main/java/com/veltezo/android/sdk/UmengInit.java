/*
 * Starts the Umeng common SDK as a phone device under channel "jxj" with its push secret, then
 * registers the WeChat app id and secret.
 */
package com.veltezo.android.sdk;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UmengInit {
    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "jxj", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }
}
