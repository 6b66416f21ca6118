/*
 * Shows a two-button confirmation dialog from dialog_bind_wechat with a settable message and
 * settable button texts and colors. Both buttons dismiss the dialog and then call their own
 * optional listener.
 */
package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltezo.android.R;

/**
 * 描述： 绑定微信弹窗
 */

public class BindWeChatDialog extends AlertDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    public BindWeChatDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_wechat);
        ButterKnife.bind(this);
        // Outside taps are ignored; back still cancels without calling either listener.
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Every setter here is a no-op until onCreate has bound the views, so call them after show().
     */
    public void setContent(String content)
    {
        if(tvContent!=null)
        {
            tvContent.setText(content);
        }
    }

    public void setCancelText(String input)
    {
        if(btnCancel!=null)
        {
            btnCancel.setText(input);
        }
    }

    public void setCancelTextColor(int color)
    {
        // Expects an ARGB color int such as Color.RED, not a resource id.
        if(btnCancel!=null)
        {
            btnCancel.setTextColor(color);
        }
    }

    public void setSureText(String input)
    {
        if(btnSure!=null)
        {
            btnSure.setText(input);
        }
    }

    public void setSureTextColor(int color)
    {
        if(btnSure!=null)
        {
            btnSure.setTextColor(color);
        }
    }

    /**
     * Both start null; a button with no listener only dismisses.
     */
    private SureListener sureListener;
    private CancelListener cancelListener;

    /**
     * Separate interfaces with the same shape let each button's listener be set on its own.
     */
    public interface SureListener
    {
        void onClick();
    }

    public interface CancelListener
    {
        void onClick();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Dismiss comes before the listener, so the dialog is already closing when
                // cancelListener runs.
                dismiss();
                if(cancelListener!=null)
                {
                    cancelListener.onClick();
                }
                break;
            case R.id.btn_sure:
                dismiss();
                if(sureListener!=null)
                {
                    sureListener.onClick();
                }
                break;
        }
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
