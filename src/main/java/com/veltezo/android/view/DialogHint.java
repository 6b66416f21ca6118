/*
 * Dialog at 80% of the screen width that shows a fixed hint layout. Outside taps are disabled, so
 * it closes through its close icon or the back key.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.veltezo.android.R;

public class DialogHint extends Dialog {

    private ImageView ivClose;

    public DialogHint(@NonNull Context context) {
        super(context, R.style.dialog_bg);
    }

    public DialogHint(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_layout);

        Window win = getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        // Example: on a 1080-pixel-wide screen the width is 864 pixels. The height wraps the
        // content, and setAttributes applies both.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);

        init();
    }

    private void init() {
        // The close icon is the only view this class touches; it just dismisses the dialog.
        ivClose = findViewById(R.id.iv_close);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
