package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.veltezo.android.R;

/**
 * The red envelope offered from the feed's friend heads: opening it leads to sharing the feed
 * (the listener decides), closing it just dismisses.
 */
public class RedPackageDialog extends AlertDialog {
    private OpenListener openListener;

    public interface OpenListener {
        void onOpen();
    }

    public RedPackageDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_package);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.btn_open).setOnClickListener(v -> {
            if (openListener != null) {
                openListener.onOpen();
            } else {
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void setOpenListener(OpenListener openListener) {
        this.openListener = openListener;
    }
}
