/*
 * Shows a short-duration toast with the given text in the given context.
 */
package com.veltezo.android.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {


    public static void toastShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
