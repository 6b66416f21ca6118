/*
 * Clears six wx_ prefixed values by storing empty strings under their keys in the default SPUtils
 * store, so the keys remain present.
 */
package com.veltezo.android.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * 清除微信登陆获取数据
 */
public class CleanWXDataUtil {

    public static void cleanData() {
        SPUtils.getInstance().put("wx_unionid", "");
        SPUtils.getInstance().put("wx_city", "");
        SPUtils.getInstance().put("wx_gender", "");
        SPUtils.getInstance().put("wx_iconurl", "");
        SPUtils.getInstance().put("wx_name", "");
        SPUtils.getInstance().put("wx_openid", "");
    }
}
