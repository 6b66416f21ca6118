/*
 * Shows a dialog from dialog_auto_vip with a close icon and a share button, forwarding their
 * clicks to optional listeners. The close icon calls the delete listener and dismisses, while the
 * share button calls the share listener and leaves the dialog open.
 */
package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltezo.android.R;

/**
 * 描述： 自动晋升VIP弹窗
 */

public class AutoVipDialog extends AlertDialog {

    public interface ShareListener
    {
        void onShare();
    }

    public interface DeleteListener
    {
        void onDelete();
    }

    public AutoVipDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    private ShareListener shareListener;
    private DeleteListener deleteListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auto_vip);
        // Must follow setContentView, since binding looks up the click targets in the content just
        // set.
        ButterKnife.bind(this);
        // Back and outside touches both cancel, which does not call the delete listener.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    @OnClick({R.id.iv_share_red_delete, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_red_delete:
                if(deleteListener!=null)
                {
                    deleteListener.onDelete();
                }
                // Dismiss runs even when no listener is set.
                dismiss();
                break;
            case R.id.btn_share:
                if(shareListener != null)
                {
                    shareListener.onShare();
                }
                break;
        }
    }

    public void setShareListener(ShareListener listener)
    {
        this.shareListener = listener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
