/*
 * Modal notice after a withdrawal, showing an icon and a text message. The back key, an outside
 * touch and cancel cannot dismiss it, so only a call to dismiss() closes it.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltezo.android.R;

public class WithdrawalSuccessDialog extends Dialog {

    private int iconRes;
    private String content;

    /**
     * @param context  上下文
     */
    public WithdrawalSuccessDialog(@NonNull Context context) {
        super(context, R.style.dialog_bg);
    }

    /**
     * Both setters must run before the first show, because onCreate reads iconRes and content only
     * once.
     */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal_success);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Wrapping both dimensions makes the dialog size itself to its layout.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        ImageView iconIv = findViewById(R.id.icon_iv);
        TextView contentTv = findViewById(R.id.content_tv);
        iconIv.setImageResource(iconRes);
        contentTv.setText(content);
    }
}
