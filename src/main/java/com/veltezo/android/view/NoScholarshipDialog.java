/*
 * A two-button dialog with content text. Each button dismisses the dialog and then calls the
 * matching listener, if one is set. Only outside touches are ignored, so the back key still
 * cancels the dialog. That path calls neither listener, because they run only from button taps.
 * Texts and colors can be changed through setters once the views are bound.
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

public class NoScholarshipDialog extends AlertDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private OnSureListener sureListener;
    private OnCancelListener cancelListener;

    public NoScholarshipDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_scholarship);
        // Binding must follow setContentView, since the required views are looked up in the
        // content just set.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Each setter does nothing while the views are unbound, as they are until onCreate runs on
     * first show, so call them afterwards.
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
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed and may open another dialog.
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

    /**
     * Called only for the cancel button. It is a separate type from
     * DialogInterface.OnCancelListener and is never registered with the dialog itself.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnSureListener {
        void onSure();
    }
}
