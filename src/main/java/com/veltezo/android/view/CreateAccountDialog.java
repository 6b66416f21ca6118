/*
 * Two-button confirmation dialog, 80% of the screen width, that outside taps cannot close. Its
 * message and button labels can be set, and cancel and submit taps are forwarded to a listener.
 * Views are looked up in onCreate, so setContent, setCancelText and setSubmitText only work after
 * the dialog has been created, for example after show().
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.veltezo.android.R;

public class CreateAccountDialog extends Dialog implements View.OnClickListener {
    public TextView mTvTop;
    public View mLien1;
    public Button mBtnCancel;
    public Button mBtnSubmit;
    private OnDlialogClickListener listener;

    public CreateAccountDialog(@NonNull Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_account);

        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Example: a 1080-pixel-wide screen gives an 864-pixel-wide dialog; the height wraps the
        // content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        setCanceledOnTouchOutside(false);
        init();
    }

    private void init() {
        mTvTop = (TextView) findViewById(R.id.tv_top);
        mLien1 = (View) findViewById(R.id.lien1);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnCancel.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    public void setContent(String content) {
        mTvTop.setText(content);
    }


    public void setCancelText(String cancelText) {
        mBtnCancel.setText(cancelText);
    }

    public void setSubmitText(String submitText) {
        mBtnSubmit.setText(submitText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The dialog dismisses itself only after notifying a listener. With no listener
                // set, taps on either button do nothing.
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

    public interface OnDlialogClickListener {

        public void onCancel();
        public void onSubmit();
    }

    /**
     * Takes a dialog listener, not a View.OnClickListener. The buttons' own click listener is the
     * dialog itself, which routes each tap by view id.
     */
    public void setOnClickListener(OnDlialogClickListener listener){
       this.listener = listener;

    }
}
