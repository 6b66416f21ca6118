/*
 * Shows a centred dialog that tells the user a maintenance window is in effect, filling in the
 * begin and end times. Tapping the text closes it.
 */
package com.veltezo.android.ui.vip.is.rights.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.veltezo.android.R;

public class MaintenanceDialog extends BaseDialog {
    private TextView contentView;
    private String beginTime;
    private String endTime;

    /**
     * The times are stored before show(), because showing builds the view and setUiBeforShow reads
     * them.
     */
    public MaintenanceDialog(Context context, String beginTime, String endTime) {
        super(context);
        this.beginTime = beginTime;
        this.endTime = endTime;
        show();
    }

    @Override
    public View onCreateView() {
        // The dialog takes 80 percent of the screen width.
        widthScale(0.8f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_maintenance, null);
        contentView = view.findViewById(R.id.content_tv);
        // Tapping the message itself dismisses the dialog.
        view.findViewById(R.id.content_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Runs after onCreateView, so contentView is already assigned here.
     */
    @Override
    public void setUiBeforShow() {
        contentView.setText(Html.fromHtml(mContext.getString(R.string.dialog_maintenance, beginTime, endTime)));
    }

}
