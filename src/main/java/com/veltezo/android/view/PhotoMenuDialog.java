/*
 * Full-width menu offering the tv_cream option, an album pick and a cancel entry, and reports the
 * choice to an OnPhotoMenuListener. Each of the two choices calls the listener first and then
 * dismisses, while cancel only dismisses. Touching outside the window also closes the dialog.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veltezo.android.R;

public class PhotoMenuDialog extends Dialog {

    private OnPhotoMenuListener listener;
    public void setListener(OnPhotoMenuListener listener) {
        this.listener = listener;
    }

    private TextView creamButton;
    private TextView albumButton;
    private TextView cancelButton;

    public PhotoMenuDialog(@NonNull Context context) {
        super(context, R.style.dialog_bg_no_back);
    }

    public PhotoMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_photo_layout);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width fills the screen, and the height follows the content.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        // Outside taps close the dialog without calling the listener.
        setCanceledOnTouchOutside(true);

        initViews();
    }

    private void initViews() {
        creamButton = findViewById(R.id.tv_cream);
        albumButton = findViewById(R.id.tv_album);
        cancelButton = findViewById(R.id.tv_cancel);

        creamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so a listener must be set before either option is
                // tapped; the dismissal follows the callback.
                listener.onCreamSelected();
                dismiss();
            }
        });
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAlbumSelected();
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports nothing to the listener.
                dismiss();
            }
        });
    }

    public interface OnPhotoMenuListener {
        void onCreamSelected();
        void onAlbumSelected();
    }
}
