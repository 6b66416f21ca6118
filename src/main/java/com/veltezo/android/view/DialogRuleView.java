/*
 * Non-cancelable dialog at 80% of the screen width that shows a fixed rules layout and closes
 * through its close icon.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.veltezo.android.R;

public class DialogRuleView extends Dialog {

    private ImageView ivClose;

    public DialogRuleView(@NonNull Context context) {
        super(context, R.style.dialog_bg);
    }

    public DialogRuleView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule_layout);
        WindowManager.LayoutParams params= getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        setCanceledOnTouchOutside(false);
        // Back-key cancel and outside taps are both disabled, so the close icon's dismiss is the
        // only way out built into this class.
        setCancelable(false);
        initView();
    }

    private void initView() {

        ivClose = findViewById(R.id.iv_dialog_close);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
