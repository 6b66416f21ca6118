/*
 * Copies WeChat profile fields (union id, city, gender, avatar URL, name and open id) into SPUtils
 * under wx_ keys. They come from a raw key-value map, a login response, or both.
 */
package com.veltezo.android.util;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.bean.LoginBean;

import java.util.Map;

public class SaveWXDataUtil {

    public static void saveData(Map<String, String> data, LoginBean loginBean) {

        if (data != null) {
            SPUtils.getInstance().put("wx_unionid", data.get("unionid"));//unionid
            SPUtils.getInstance().put("wx_city", data.get("city"));//city
            SPUtils.getInstance().put("wx_gender", data.get("gender"));//gender
            SPUtils.getInstance().put("wx_iconurl", data.get("iconurl"));//iconurl
            SPUtils.getInstance().put("wx_name", data.get("name"));// name
            SPUtils.getInstance().put("wx_openid", data.get("openid"));//openid
        }
        // Unlike SavePersonDataUtil, both sources are applied when both are non-null. The login
        // response is written second, so its values overwrite the ones just taken from the map.
        if (loginBean != null) {
            SPUtils.getInstance().put("wx_unionid", loginBean.data.unionId);//unionid
            SPUtils.getInstance().put("wx_city", loginBean.data.wxCity);//city
            SPUtils.getInstance().put("wx_gender", loginBean.data.gender);//gender
            SPUtils.getInstance().put("wx_iconurl", loginBean.data.avatarUrl);//iconurl
            SPUtils.getInstance().put("wx_name", loginBean.data.nickName);// name
            SPUtils.getInstance().put("wx_openid", loginBean.data.openId);//openid
        }

    }
}
