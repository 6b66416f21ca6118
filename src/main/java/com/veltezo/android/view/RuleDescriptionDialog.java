/*
 * Shows a given description text with one button that closes it, built on the flyco BaseDialog
 * hooks. Creating the dialog also shows it.
 */
package com.veltezo.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.veltezo.android.R;
import com.veltezo.android.databinding.DialogRuleDescriptionBinding;

public class RuleDescriptionDialog extends BaseDialog {

    private DialogRuleDescriptionBinding binding;
    private String description;

    public RuleDescriptionDialog(Context context,String description) {
        super(context);
        this.description=description;
        // description is assigned before show() because the view setup hooks read it.
        show();
    }

    @Override
    public View onCreateView() {
        // The dialog width is 85% of the screen width.
        widthScale(0.85f);
        binding=DialogRuleDescriptionBinding.bind(LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_rule_description, null));
        return binding.getRoot();
    }

    /**
     * Reads binding, so it relies on onCreateView having created it first.
     */
    @Override
    public void setUiBeforShow() {
        binding.contentTv.setText(description);
        binding.determineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
