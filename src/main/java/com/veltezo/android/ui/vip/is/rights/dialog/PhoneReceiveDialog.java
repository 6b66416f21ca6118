/*
 * Bottom-sheet dialog that confirms a right will go to the phone number saved in SPUtils under
 * "phone". It shows that number masked, plus a note and an agreement link. Confirming hands the
 * unmasked stored number to the listener; the agreement link opens the agreement page through
 * ARouter.
 */
package com.veltezo.android.ui.vip.is.rights.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.databinding.PhoneReceiveRightsDialogBinding;

public class PhoneReceiveDialog extends AlertDialog implements View.OnClickListener {

    private PhoneReceiveListener listener;
    private Context context;
    private String note, agreementUrl, agreementTitle;
    private PhoneReceiveRightsDialogBinding binding;

    /**
     * Shows itself on construction. All fields are assigned before show(), because onCreate runs
     * during the first show and reads them.
     */
    public PhoneReceiveDialog(Context context, String note, String agreementTitle, String agreementUrl, PhoneReceiveListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.listener = listener;
        this.note = note;
        this.agreementTitle = agreementTitle;
        this.agreementUrl = agreementUrl;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PhoneReceiveRightsDialogBinding.bind(View.inflate(context, R.layout.dialog_phone_receive_rights, null));
        setContentView(binding.getRoot());

        // Pins the window to the bottom edge at full width and content height.
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // The layout's click bindings route to onClick below.
        binding.setOnClickListener(this);

        // The action line shows the saved phone only after MoneyFormatter.maskPhone has processed
        // it; the raw value is sent only on confirm.
        binding.actionTv.setText(Html.fromHtml(context.getString(R.string.receive_phone, MoneyFormatter.maskPhone(SPUtils.getInstance().getString("phone")))));
        binding.phoneTv.setText(Html.fromHtml(context.getString(R.string.receive_note, note)));
        binding.titleTv.setText(Html.fromHtml(context.getString(R.string.receive_agreement_phone, agreementTitle)));
    }

    public interface PhoneReceiveListener {
        void onPhoneSelected(String phoneNumber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss_bt:
                dismiss();
                break;
            case R.id.qq_receive_bt:
                // This button id confirms in the phone dialog as well. It passes the stored phone
                // to the listener and then closes.
                listener.onPhoneSelected(SPUtils.getInstance().getString("phone"));
                dismiss();
                break;
            case R.id.agreement_tv:
                // Opens the agreement page with its title and URL as extras and leaves this dialog
                // open.
                ARouter.getInstance().build("/agreement/AgreementActivity").
                        withString("agreement_title", agreementTitle).
                        withString("agreement_url", agreementUrl).
                        navigation();
                break;

        }
    }
}
