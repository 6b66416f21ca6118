/*
 * Non-cancelable dialog at 80% of the screen width that shows a title, a description and a button
 * label passed to the constructor, and hands button taps to an OnBtnClick callback. Tapping the
 * button does not dismiss the dialog, so closing it is left to the callback or other caller code.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.veltezo.android.R;

public class DialogMissionComplete extends Dialog {

    private TextView tvTitle, tvDes;
    private Button btn;

    private String title, des, btnTitle;

    private Context context;

    public DialogMissionComplete(@NonNull Context context, String title, String des, String btnTitle) {
        super(context, R.style.dialog_bg);
        // The texts are only stored here; initView applies them to the views when onCreate runs.
        this.title = title;
        this.des = des;
        this.btnTitle = btnTitle;
    }

    public DialogMissionComplete(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // This constructor stores the context but sets no texts, so title, des and btnTitle stay
        // null.
        this.context = context;
    }

    private OnBtnClick onBtnClick;

    /**
     * Set this before the dialog can be tapped, because the click handler calls onBtnClick
     * directly.
     */
    public void setClickEvent(OnBtnClick onBtnClick) {
        this.onBtnClick = onBtnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mission_complete_layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        setCanceledOnTouchOutside(false);
        // Together with the line above, this means neither outside taps nor the back key close the
        // dialog.
        setCancelable(false);
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvDes = findViewById(R.id.tv_des);
        btn = findViewById(R.id.btn_complete);

        tvTitle.setText(title);
        tvDes.setText(des);
        btn.setText(btnTitle);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnClick.BtnClickEvent();
            }
        });

    }

    public interface OnBtnClick {
        void BtnClickEvent();
    }


}
