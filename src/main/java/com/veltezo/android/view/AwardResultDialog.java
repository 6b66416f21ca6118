/*
 * Shows a message dialog with content and mark text, closed by tapping view_dismiss or pressing
 * back.
 */
package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltezo.android.R;

/**
 * 描述：提示弹窗
 */

public class AwardResultDialog extends AlertDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_mark)
    TextView tvMark;

    public AwardResultDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_award_result);
        ButterKnife.bind(this);
        // Outside taps do nothing, but back still cancels since cancelable stays at its default.
        this.setCanceledOnTouchOutside(false);
    }

    public void setContent(String content)
    {
        // The views are bound only in onCreate, so text set before the dialog is first shown is
        // dropped.
        if(tvContent!=null)
        {
            tvContent.setText(content);
        }
    }

    public void setMark(String mark)
    {
        if(tvMark!=null)
        {
            tvMark.setText(mark);
        }
    }

    @OnClick({R.id.view_dismiss})
    public void onViewClicked() {
        dismiss();
    }
}
