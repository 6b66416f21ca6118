/*
 * Clears stored login state from shared preferences in two ways. logout wipes the session keys,
 * calls CleanWXDataUtil.cleanData and opens LoginActivity. handleTokenExpired acts only while
 * isLogin is true: it resets a slightly different key set, routes to the home and unlogin screens,
 * and then posts a TOKEN_LOSE event after a short delay.
 */
package com.veltezo.android.util;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.ui.login.LoginActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {

    public static void logout(Context context) {
        SPUtils.getInstance().put("accessToken", "");
        SPUtils.getInstance().put("authToken", "");
        SPUtils.getInstance().put("phone", "");
        SPUtils.getInstance().put("userId", "");
        SPUtils.getInstance().put("user_data", "");
        SPUtils.getInstance().put("invoiceCode", "");
        SPUtils.getInstance().put("accountId", -1);
        SPUtils.getInstance().put("is_vip", false);
        SPUtils.getInstance().put("isLogin", false);
        CleanWXDataUtil.cleanData();
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task to the front and
        // finishes the activities above it, instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * token失效处理
     */
    public static void handleTokenExpired() {
        // Guarding on isLogin makes repeat calls do nothing: the first call sets it to false, so
        // later expired-token responses skip the reset and both navigations.
        if (SPUtils.getInstance().getBoolean("isLogin")) {
            SPUtils.getInstance().put("userId", "");
            SPUtils.getInstance().put("authToken", "");
            SPUtils.getInstance().put("phone", "");
            SPUtils.getInstance().put("accountId", -1);
            SPUtils.getInstance().put("accountCode", "");
            SPUtils.getInstance().put("isLogin", false);
            SPUtils.getInstance().put("selector_id", -1);
            SPUtils.getInstance().put("is_vip", false);
            ARouter.getInstance().build("/home/HomeActivity").navigation();
            ARouter.getInstance().build("/unlogin/UnLoginActivity")
                    .withBoolean("token_lose",true)
                    .navigation();
            // The TOKEN_LOSE event is posted 100 ms later on the timer's scheduler thread, not in
            // step with the navigation calls above.
            Observable.timer(100L, TimeUnit.MILLISECONDS).subscribe(aLong -> postLoginExpiredEvent(aLong));
        }
    }


    private static void postLoginExpiredEvent(Long aLong) throws Exception {
        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.TOKEN_LOSE));
    }
}
