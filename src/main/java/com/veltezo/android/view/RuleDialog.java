/*
 * Shows a fixed rules layout at 80% of the screen width, which only its close icon can dismiss.
 * The back key and outside taps are both disabled in onCreate before the close icon is wired.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.veltezo.android.R;

public class RuleDialog extends Dialog {

    private ImageView closeButton;

    public RuleDialog(@NonNull Context context) {
        super(context, R.style.dialog_bg);
    }

    public RuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule_layout);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the screen width, truncated to int, e.g. 576 px on a 720 px screen.
        attributes.width = (int) (ScreenUtils.getScreenWidth()*0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initViews();
    }

    private void initViews() {
        closeButton = findViewById(R.id.iv_dialog_close);

        // Given the settings in onCreate, this is the only path that dismisses the dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
