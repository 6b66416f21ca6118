/*
 * Non-dismissable dialog that shows the purchase-success layout sized to its content. The
 * constructor calls show itself, which leads to onCreate inflating the layout and setting the
 * window size to wrap content. Cancel, outside taps and every key are blocked, so the dialog
 * closes only when code dismisses it.
 */
package com.veltezo.android.ui.home.get_scholarship.buy_vip.success_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.veltezo.android.R;

public class BuySuccessDialog extends Dialog {
    public BuySuccessDialog(@NonNull Context context) {
        super(context, R.style.dialog_bg);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_success);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Returning true consumes every key event, the back key included.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }
}
