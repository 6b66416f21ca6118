package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import com.veltezo.android.R;

/**
 * Shown when the feed is swiped while its red pack is still running: keep watching, or move on
 * anyway. The box asks not to be reminded again today.
 */
public class WatchVideoTipDialog extends AlertDialog {
    private CheckBox tipCheckBox;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public interface CancelListener {
        /** The user moves on to another video. */
        void onCancel();
    }

    public interface ConfirmListener {
        /** The user keeps watching this video. */
        void onConfirm();
    }

    public WatchVideoTipDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_watch_video_tip);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tipCheckBox = findViewById(R.id.cb_tip);
        findViewById(R.id.btn_leave).setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        findViewById(R.id.btn_keep_watching).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    /** Available once the dialog has been shown. */
    public CheckBox getTipCheckBox() {
        return tipCheckBox;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
