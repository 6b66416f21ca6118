/*
 * Shows a confirm-style dialog with a title, a divider and cancel/submit buttons, and reports the
 * tapped button to an OnAccountActionListener. onCreate inflates the layout, sizes the window and
 * then binds the views, so the text setters only work once the dialog has been shown; before that
 * the view fields are still null. Each button calls the listener and then dismisses, but only
 * while a listener is set.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.veltezo.android.R;

public class AccountCreateDialog extends Dialog implements View.OnClickListener {
    public TextView titleView;
    public View lineView;
    public Button cancelButton;
    public Button submitButton;
    private OnAccountActionListener listener;
    /**
     * Callback for the two buttons; each method runs before the dialog dismisses itself.
     */
    public interface OnAccountActionListener {
        void onSubmit();
        void onCancel();
    }

    public AccountCreateDialog(@NonNull Context context) {
        super(context, R.style.dialog_bg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_account);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the screen width, truncated to int; e.g. a 1080 px screen gives 864 px,
        // while the height follows the content.
        attributes.width = (int) (ScreenUtils.getScreenWidth()*0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        // Taps outside the window do not close it; the back key keeps the default behavior.
        setCanceledOnTouchOutside(false);

        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_top);
        lineView = findViewById(R.id.lien1);
        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);

        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setSubmitText(String text) {
        submitButton.setText(text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Without a listener the tap is ignored and the dialog stays open.
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
                break;
            case R.id.btn_submit:
                if (listener != null) {
                    listener.onSubmit();
                    dismiss();
                }
                break;
        }
    }

    public void setListener(OnAccountActionListener listener) {
        this.listener = listener;
    }

}
