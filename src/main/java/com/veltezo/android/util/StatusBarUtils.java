/*
 * Switches an Activity's status bar icons between dark and light, trying two vendor-specific
 * reflection paths before the standard View flag. applyStatusBarDarkMode(Activity) probes in
 * order: the MiuiWindowManager extra flag, then the MEIZU_FLAG_DARK_STATUS_BAR_ICON field, then
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on API 23 and above. The first path that succeeds maps to type
 * 1, 2 or 3. The typed overloads apply or clear only that path, so clearStatusBarDarkMode needs
 * the same type to undo the change.
 */
package com.veltezo.android.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 1,设置状态栏黑色字体图标，
 * 2， 适配4.4以上版本MIUIV、Flyme和6.0以上版本其他Android
 *
 */

public class StatusBarUtils {

    /**
     * 设置Flyme状态栏字体图标深色或浅色
     * @param window  需要设置的窗口
     * @return   true表示修改成功
     */
    public static boolean setMeizuStatusBarDark(Window window, boolean darkIcon) {
        // Returns true only if every reflective step succeeded; where these fields are absent,
        // getDeclaredField throws and the empty catch leaves false.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, so getInt(null) reads its bit, and only that bit of
                // meizuFlags is set or cleared while the other bits stay as they were.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the modified LayoutParams back through setAttributes makes the window
                // apply the changed flags.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏字体图标深色或浅色
     *
     * @param window      需要设置的窗口
     * @return true表示修改成功
     */
    public static boolean setMiuiStatusBarDark(Window window, boolean isDarkMode) {
        boolean result = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // The flag always goes in as the second argument; the first argument is the flag
                // to turn dark mode on and 0 to turn it off.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isDarkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置状态栏图标为深色
     *
     * @param activity activity
     */
    public static void applyStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            // Each probe already applies dark icons when it returns true, and the typed call that
            // follows applies the same path once more.
            if (setMiuiStatusBarDark(activity.getWindow(), true)) {
                applyStatusBarDarkMode(activity, 1);
            } else if (setMeizuStatusBarDark(activity.getWindow(), true)) {
                applyStatusBarDarkMode(activity, 2);
            } else if (Build.VERSION.SDK_INT >= 23) {
                applyStatusBarDarkMode(activity, 3);
            }
        }
    }

    /**
     * 设置状态栏图标为深色
     *
     * @param activity activity
     */
    public static void applyStatusBarDarkMode(Activity activity, int type) {
        if (type == 1) {
            setMiuiStatusBarDark(activity.getWindow(), true);
        } else if (type == 2) {
            setMeizuStatusBarDark(activity.getWindow(), true);
        } else if (type == 3) {
            // LAYOUT_FULLSCREEN is set together with the light-status-bar flag, so content is laid
            // out under the status bar; clearing with 0 drops both flags.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 取消状态栏深色图标
     *
     * @param activity activity
     */
    public static void clearStatusBarDarkMode(Activity activity, int type) {
        if (type == 1) {
            setMiuiStatusBarDark(activity.getWindow(), false);
        } else if (type == 2) {
            setMeizuStatusBarDark(activity.getWindow(), false);
        } else if (type == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);

        }
    }

}
