/*
 * Shows toasts in two ways: directly with a caller's Context, or through makeToast. makeToast
 * cancels the toast it created last and builds the next one on the JxjApplication instance, so
 * rapid calls replace each other instead of queuing. currentToast is the state those calls share.
 */
package com.veltezo.android.util;

import android.content.Context;
import android.widget.Toast;

import com.veltezo.android.JxjApplication;

public class ToastUtils2 {

    private static Toast lastToast = null;
    private static Toast sharedToast = null;

    public static void showToast(Context context, String msg) {
        // This path bypasses currentToast, so its toasts neither cancel nor get cancelled by the
        // others.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    private static Toast currentToast = null;// 当前显示的Toast对象

    // 取消上一个Toast后，用应用上下文创建新的Toast
    private static Toast makeToast(CharSequence text, int duration) {
        // Cancelling before replacing keeps at most one makeToast toast pending; currentToast is
        // null only before the first call.
        if (currentToast != null) {
            currentToast.cancel();
        }

        currentToast = Toast
                .makeText(JxjApplication.getInstance(), text, duration);
        currentToast.setDuration(duration);
        return currentToast;
    }

    public static void showShortToast(CharSequence text) {
        makeToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToastRes(int textId) {
        makeToast(JxjApplication.getInstance().getResources().getText(textId), Toast.LENGTH_SHORT)
                .show();
    }

    public static void showLongToast(CharSequence text) {
        makeToast(text, Toast.LENGTH_LONG).show();
    }

    public static void showLongToastRes(int textId) {
        makeToast(JxjApplication.getInstance().getResources().getText(textId), Toast.LENGTH_LONG)
                .show();
    }

    public static void showToastWithDuration(CharSequence text, int duration) {
        makeToast(text, duration).show();
    }

    public static void showToastRes(Context context, int textId, int duration) {
        makeToast(context.getResources().getText(textId), duration).show();
    }
}
