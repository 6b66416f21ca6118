/*
 * Shows a full-width sheet anchored to the bottom of the screen, whose layout actions share one
 * click handler. The tapped view is passed back to the caller's listener after the dialog
 * dismisses. Constructing the dialog also shows it.
 */
package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import com.veltezo.android.R;
import com.veltezo.android.databinding.CustomerServiceDialogBinding;

public class CustomerServiceDialog extends AlertDialog {

    private View.OnClickListener clickListener;
    private Context context;

    public CustomerServiceDialog(Context context,View.OnClickListener clickListener){
        super(context, R.style.dialog_bg_no_back);
        this.clickListener=clickListener;
        this.context=context;
        // show() runs onCreate right away, and onCreate inflates the layout with context, so both
        // fields must be assigned before this call.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomerServiceDialogBinding binding=CustomerServiceDialogBinding.bind(View.inflate(context, R.layout.dialog_customer_service,null));
        setContentView(binding.getRoot());

        Window window = getWindow();
        if(window!=null){
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity=Gravity.BOTTOM;
            params.width=LayoutParams.MATCH_PARENT;
            params.height=LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        // Sets the layout's data-binding click variable; views that use it route their taps to
        // onActionClick.
        binding.setOnClickListener(this::onActionClick);

    }

    public void onActionClick(View view) {
        // Dismisses first, then passes the view through so the caller can tell the actions apart
        // by its id.
        dismiss();
        clickListener.onClick(view);
    }
}
