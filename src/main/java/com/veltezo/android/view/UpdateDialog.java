/*
 * Reuses the dialog_no_scholarship layout and replaces its content text and both button labels in
 * onCreate, so those texts are set only when the dialog is first shown.
 */
package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.veltezo.android.R;

/**
 * 版本更新提示："立即更新" 交给 CancelListener 处理后关闭，"以后再说" 直接关闭。
 */
public class UpdateDialog extends AlertDialog {
    private CancelListener cancelListener;

    public UpdateDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_scholarship);
        // A touch outside does not close the dialog, so it ends through its buttons. The back key
        // is not disabled.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_content)).setText("发现新版本，是否立即更新？");
        Button btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setText("以后再说");
        btnCancel.setOnClickListener(v -> dismiss());
        Button btnSure = findViewById(R.id.btn_sure);
        btnSure.setText("立即更新");
        // The listener is read at click time, so one set after show still runs. It runs before the
        // dialog is dismissed.
        btnSure.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelListener {
        void onCancel();
    }
}
