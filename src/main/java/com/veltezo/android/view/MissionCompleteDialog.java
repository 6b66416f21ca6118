/*
 * Shows a title, a description and one button for a completed mission, and calls an
 * OnMissionCompleteListener when the button is tapped. The constructor stores the texts and
 * onCreate applies them, so they are fixed for each dialog instance. Neither the back key nor
 * outside taps close it, and the button does not dismiss it either, so closing is left to the
 * listener or the caller.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.veltezo.android.R;

public class MissionCompleteDialog extends Dialog {

    private TextView titleView;
    private TextView descriptionView;
    private Button completeButton;

    private String title;
    private String description;
    private String buttonText;

    private Context context;

    private OnMissionCompleteListener listener;
    public void setListener(OnMissionCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * These texts are only read in initViews; the themed constructor leaves all three null, so the
     * views show no text.
     */
    public MissionCompleteDialog(@NonNull Context context, String title, String description, String buttonText) {
        super(context, R.style.dialog_bg);
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
    }

    public MissionCompleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mission_complete_layout);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (ScreenUtils.getScreenWidth()*0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        setCanceledOnTouchOutside(false);
        // Blocks the back key as well as outside taps.
        setCancelable(false);

        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        descriptionView = findViewById(R.id.tv_des);
        completeButton = findViewById(R.id.btn_complete);

        titleView.setText(title);
        descriptionView.setText(description);
        completeButton.setText(buttonText);

        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so a listener must be set before the button can be
                // tapped.
                listener.onComplete();
            }
        });
    }

    public interface OnMissionCompleteListener {
        void onComplete();
    }
}
