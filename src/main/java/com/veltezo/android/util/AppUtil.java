/*
 * Checks through the package manager whether a package is installed. Also opens one fixed package
 * by its launch intent, or shows a toast when it has none.
 */
package com.veltezo.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ToastUtils;

/**
 * <pre>
 *     desc   : 手机相关工具类
 * </pre>
 */
public class AppUtil {
    /**
     * 判断app是否安装
     *
     * @param packageName 包名
     * @return 已安装返回 true
     */
    public static boolean checkAppInstalled(Context context, String packageName) {

        // A null or empty name counts as not installed, and the package manager is never queried
        // for it.
        if (packageName == null || "".equals(packageName))
            return false;

        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        // Null here means the lookup threw NameNotFoundException, so the result is false.
        if (packageInfo == null) {

            return false;

        } else {

            return true;

        }

    }

    public static void openApk(Context context) {
        PackageManager pckManager = context.getPackageManager();
        Intent intent = new Intent();
        // This replaces the empty intent built above. It is null when that package is absent or
        // has no launcher activity.
        intent = pckManager.getLaunchIntentForPackage("com.forlink.shjh.trade");
        if (intent == null) {
            ToastUtils.showShort("应用未安装");
        } else {
            context.startActivity(intent);
        }
    }
}
