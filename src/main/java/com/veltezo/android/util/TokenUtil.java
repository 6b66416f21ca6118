/*
 * Logs the user out locally by blanking the stored session keys and clearing WeChat data, then
 * opens LoginActivity.
 */
package com.veltezo.android.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.ui.login.LoginActivity;
import com.evdazo.ynh_base.net.HttpManager;

public class TokenUtil {


    public static void startLogin(Context context) {
        // Keys are overwritten with empty strings rather than removed, so later reads return "".
        SPUtils.getInstance().put("accessToken", "");
        SPUtils.getInstance().put("authToken", "");
        SPUtils.getInstance().put("phone", "");
        SPUtils.getInstance().put("userId", "");
        SPUtils.getInstance().put("user_data", "");
        SPUtils.getInstance().put("invoiceCode", "");
        CleanWXDataUtil.cleanData();
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing LoginActivity in the
        // task instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private static HttpManager httpManager;

    public interface onTokenSuccessCallBack {

        void onTokenSuccessNext();
    }


}
