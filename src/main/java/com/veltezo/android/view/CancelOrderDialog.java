/*
 * Asks the user to confirm cancelling an order. It shows a fixed prompt with a caller-supplied
 * amount inserted, and forwards the cancel or confirm tap to an OnCancelOrderListener. Neither tap
 * dismisses the dialog here, so closing it is up to the listener or the caller.
 */
package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.veltezo.android.R;

public class CancelOrderDialog extends AlertDialog implements View.OnClickListener {

    private TextView contentView;

    private OnCancelOrderListener listener;
    public void setListener(OnCancelOrderListener listener) {
        this.listener = listener;
    }

    public CancelOrderDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scholarship_layout);

        contentView = findViewById(R.id.tv_content);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);

    }

    /**
     * contentView is looked up in onCreate, so the dialog must be shown before this is called; the
     * message is spliced unchanged between the two fixed phrases.
     */
    public void setCancelMessage(String message) {
        contentView.setText(
                "取消订单，将扣除您支付时使用的招生币的".concat(message)
                        .concat("作为应邀人的补偿。 是否确认取消？")
        );
    }

    @Override
    public void onClick(View view) {
        // Both ids come from the layout inflated in onCreate; taps on any other view are ignored,
        // and a missing listener turns both taps into no-ops.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
        }
    }

    public interface OnCancelOrderListener {
        void onCancelClick();
        void onConfirmClick();
    }
}
