/*
 * A confirmation dialog with a title, content text and two buttons that the user can close only
 * through those buttons. Callers set texts, colors and listeners. Each button tap first dismisses
 * the dialog and then calls the matching listener, if one is set. The nested listener interfaces
 * are this class's own and are separate from the platform's dialog listeners.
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

public class JustLoginDialog extends AlertDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OnSureListener sureListener;
    private OnCancelListener cancelListener;

    public JustLoginDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_just_login);
        ButterKnife.bind(this);
        // Neither an outside touch nor the back key closes the dialog, so the user must tap one of
        // the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Must be called after onCreate has bound the views, i.e. after show, since tvTitle is null
     * before then and this setter does not check for it.
     */
    public void setTitle(String title) {
        this.tvTitle.setText(title);
    }

    /**
     * Before onCreate binds the views they are null, and this setter and the ones after it then do
     * nothing. Texts and colors must therefore be set after show.
     */
    public void setContent(String content) {
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    public void setCancelText(String cancel){
        if(btnCancel != null){
            btnCancel.setText(cancel);
        }
    }

    public void setCancelTextColor(int color){
        if(btnCancel != null){
            btnCancel.setTextColor(color);
        }
    }

    public void setSureText(String sureText){
        if(btnSure != null){
            btnSure.setText(sureText);
        }
    }

    public void setSureTextColor(int color){
        if(btnSure != null){
            btnSure.setTextColor(color);
        }
    }

    public void setSureListener(OnSureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id; any other id reaches
        // default and does nothing.
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Dismissing first means the listener runs with the dialog already closed and may
                // show another dialog in its place.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            case R.id.btn_sure:
                dismiss();
                if (sureListener != null) {
                    sureListener.onSure();
                }
                break;
            default:
                break;
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnSureListener {
        void onSure();
    }
}
