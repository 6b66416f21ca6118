/*
 * Opens WeChat through an SDK handle created with the build's WeChat app id, and shows a short
 * toast when WeChat cannot be opened.
 */
package com.veltezo.android.util;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltezo.android.BuildConfig;

/**
 * 微信相关操作
 */
public class WeChatUtils {

    /**
     * 打开微信客户端，未安装时提示
     */
    public static void openWeChat(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, BuildConfig.WECHAT_APP_ID);
        // openWXApp runs only when WeChat is installed, and a failed open shows the same toast.
        if (!api.isWXAppInstalled() || !api.openWXApp()) {
            ToastUtils.showShort("您还未安装微信客户端");
        }
    }
}
