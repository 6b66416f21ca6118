/*
 * Builds a fresh map of the common request fields read from SPUtils preferences, so each caller
 * can add its own entries without affecting other requests.
 */
package com.evdazo.ynh_base.net;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class BasicMapParams {
    public static Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        String phone = SPUtils.getInstance().getString("phone");
        // userId, authToken and device_token fall back to an empty string when they are unset.
        String userId = SPUtils.getInstance().getString("userId","");
        final String authToken = SPUtils.getInstance().getString("authToken","");
        final String mDeviceToken = SPUtils.getInstance().getString("device_token","");
        params.put("userId", userId);
        params.put("phone", phone);
        params.put("authToken", authToken);
        params.put("device_type", "1");
        params.put("device_token", mDeviceToken);
        return params;
    }
}
