/*
 * Copies six profile values from the map into shared preferences under keys prefixed wx_, and does
 * nothing when the map is null.
 */
package com.veltezo.android.util;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.bean.LoginBean;

import java.util.Map;

public class WxUserInfoUtils {
    public static void saveWxUserInfo(Map<String, String> data, LoginBean loginBean){
        if(data != null){
            // Each value is read with Map.get, so a key absent from the map passes null to put.
            SPUtils.getInstance().put("wx_unionid", data.get("unionid"));
            SPUtils.getInstance().put("wx_city", data.get("city"));
            SPUtils.getInstance().put("wx_gender", data.get("gender"));
            SPUtils.getInstance().put("wx_iconurl", data.get("iconurl"));
            SPUtils.getInstance().put("wx_name", data.get("name"));
            SPUtils.getInstance().put("wx_openid", data.get("openid"));
        }
    }
}
