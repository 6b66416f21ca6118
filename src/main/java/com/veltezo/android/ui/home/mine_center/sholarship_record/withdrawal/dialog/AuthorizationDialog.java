/*
 * Confirmation dialog shown before a payout account is linked. It shows the chosen channel's icon
 * and opens the agreement page on request. On confirm it passes the same icon id back through
 * OnConfirmListener and closes.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.veltezo.android.R;
import com.veltezo.android.databinding.AuthorizationDialogBinding;

public class AuthorizationDialog extends BaseDialog implements View.OnClickListener {

    private AuthorizationDialogBinding binding;
    private int iconRes;
    private OnConfirmListener listener;

    public AuthorizationDialog(Context context, int iconRes, OnConfirmListener listener) {
        super(context);
        this.iconRes = iconRes;
        this.listener = listener;
        // show() is called from the constructor, so creating the dialog displays it at once;
        // iconRes and listener are assigned first because setUiBeforShow reads them.
        show();
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        binding = AuthorizationDialogBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.dialog_authorization, null));
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.arrowIv.setImageResource(iconRes);
        // Data binding routes the dialog's buttons to this onClick.
        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss_bt:
                dismiss();
                break;

            case R.id.agreement_bt:
                ARouter.getInstance().build("/agreement/AgreementActivity")
                        .withInt("agreement", 101).navigation();
                break;

            case R.id.determine_bt:
                // listener must not be null; it receives the icon id as the channel choice, the
                // same kind of id that authorize compares.
                listener.onConfirm(iconRes);
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(int iconRes);
    }
}
