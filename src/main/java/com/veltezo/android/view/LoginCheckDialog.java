/*
 * Shows a slider check before login and notifies an OnLoginVerifiedListener once the slide
 * succeeds. onCreate inflates the layout and registers this dialog as the SliderView's listener. A
 * successful slide dismisses the dialog and then notifies the listener, while a reset changes
 * nothing.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.veltezo.android.R;

public class LoginCheckDialog extends Dialog implements SliderView.OnSlideVerifyListener {

    private TextView titleView;
    private TextView contentView;
    private SliderView slider;

    private OnLoginVerifiedListener listener;
    public void setListener(OnLoginVerifiedListener listener) {
        this.listener = listener;
    }

    public LoginCheckDialog(Context context) {
        super(context, R.style.dialog_bg);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_check);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the screen width, e.g. 864 px on a 1080 px screen.
        attributes.width = (int) (ScreenUtils.getScreenWidth()*0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        setCanceledOnTouchOutside(false);

        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title_login_check);
        contentView = findViewById(R.id.tv_content);
        slider = findViewById(R.id.slide_view);

        slider.setmListener(this);
    }

    @Override
    public void onSlideSuccess() {
        // With no listener set, a successful slide leaves the dialog open and reports nothing.
        if (listener != null) {
            dismiss();
            listener.onVerified();
        }
    }

    @Override
    public void onSlideReset() {

    }

    public interface OnLoginVerifiedListener {
        void onVerified();
    }
}
