/*
 * Builds a system-styled alert with a title, a message and one positive button that only dismisses
 * it.
 */
package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 登录失效提示
 */
public class TokenLoseDialog extends AlertDialog {

    public TokenLoseDialog(Context context) {
        super(context);
        setTitle("登录失效");
        setMessage("您的登录已失效，请重新登录");
        setButton(BUTTON_POSITIVE, "知道了", (dialog, which) -> dismiss());
    }
}
