/*
 * Bottom-sheet dialog that reports a claimed right, showing a title line and a content line. Any
 * click routed to it simply closes it.
 */
package com.veltezo.android.ui.vip.is.rights.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.veltezo.android.R;
import com.veltezo.android.databinding.DialogReceiveRightsSuccessBinding;

public class ReceiveSuccessDialog extends AlertDialog implements View.OnClickListener {

    private Context context;
    private String title, content;
    private DialogReceiveRightsSuccessBinding binding;

    /**
     * Unlike the claim dialogs, this constructor does not call show(), so the caller must show the
     * dialog. onCreate, which fills the views from title and content, runs only then.
     */
    public ReceiveSuccessDialog(Context context, String title, String content) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogReceiveRightsSuccessBinding.bind(View.inflate(context, R.layout.dialog_receive_rights_success, null));
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Every view bound to the click handler in the layout reaches onClick.
        binding.setClickHandler(this);

        binding.typeTv.setText(title);
        binding.numberTv.setText(content);
    }

    @Override
    public void onClick(View v) {
        // No view id is checked, so any bound view closes the dialog.
        dismiss();
    }
}
