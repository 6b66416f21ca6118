/*
 * Stores the signed-in account's phone, user id and two tokens in the default SPUtils store, taken
 * from either a login response or a WeChat binding response.
 */
package com.veltezo.android.util;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.bean.BindWxBean;
import com.veltezo.android.bean.LoginBean;

public class SavePersonDataUtil {

    public static void saveData(LoginBean loginBean, BindWxBean bindWxBean) {

        // The login response wins when both are given, and nothing is written when both are null.
        // TokenUtil.startLogin blanks these same keys.
        if (loginBean != null) {
            SPUtils.getInstance().put("phone", loginBean.data.phone);
            // The id is turned into a string by concatenating it with an empty string.
            SPUtils.getInstance().put("userId", loginBean.data.id + "");
            SPUtils.getInstance().put("accessToken", loginBean.data.accessToken);
            SPUtils.getInstance().put("authToken", loginBean.data.authToken);
        } else if (bindWxBean != null) {
            SPUtils.getInstance().put("phone", bindWxBean.data.account.phone);
            SPUtils.getInstance().put("userId", bindWxBean.data.account.id + "");
            SPUtils.getInstance().put("accessToken", bindWxBean.data.account.accessToken);
            SPUtils.getInstance().put("authToken", bindWxBean.data.account.authToken);
        }

    }
}
