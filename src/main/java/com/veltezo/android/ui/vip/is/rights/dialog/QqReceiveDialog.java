/*
 * Bottom-sheet dialog that asks for a QQ account number and passes it to the listener on confirm.
 * It also shows an agreement line whose link opens the agreement page through ARouter. The window
 * is made focusable with the keyboard showing so the number can be typed at once.
 */
package com.veltezo.android.ui.vip.is.rights.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veltezo.android.R;
import com.veltezo.android.databinding.QqReceiveRightsDialogBinding;
import com.veltezo.android.util.ToastUtils2;

public class QqReceiveDialog extends AlertDialog implements View.OnClickListener {

    private QqReceiveListener listener;
    private QqReceiveRightsDialogBinding binding;
    private Context context;
    private String agreementUrl, agreementTitle;

    /**
     * Shows itself on construction. The fields are set before show(), since onCreate runs during
     * the first show and reads the agreement title.
     */
    public QqReceiveDialog(Context context, String agreementTitle, String agreementUrl, QqReceiveListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.listener = listener;
        this.agreementTitle = agreementTitle;
        this.agreementUrl = agreementUrl;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = QqReceiveRightsDialogBinding.bind(View.inflate(context, R.layout.dialog_qq_receive_rights, null));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (null != window) {
            // let the account input receive focus and bring up the soft keyboard
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Asks for the soft keyboard to be visible as soon as the window gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Pins the window to the bottom edge at full width and content height.
            lp.gravity = Gravity.BOTTOM;
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // The layout's click bindings route to onClick below.
        binding.setOnClickListener(this);

        binding.closeTv.setText(Html.fromHtml(context.getString(R.string.receive_agreement, agreementTitle)));
    }

    public interface QqReceiveListener {
        void onQqSelected(String qq);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss_bt:
                dismiss();
                break;
            case R.id.qq_receive_bt:
                // The text is read as typed, without trimming.
                String account = binding.accountEt.getText().toString();
                // Only zero-length input is refused: a toast appears and the dialog stays open.
                // Input made only of spaces passes on to the listener.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils2.showLongToast("请填写您的QQ号");
                    break;
                }
                listener.onQqSelected(account);
                dismiss();
                break;
            // Opens the agreement page with its title and URL as extras and leaves this dialog
            // open.
            case R.id.agreement_tv:
                ARouter.getInstance().build("/agreement/AgreementActivity").
                        withString("agreement_title", agreementTitle).
                        withString("agreement_url", agreementUrl).
                        navigation();
                break;
        }
    }
}
