/*
 * Builds a two-button dialog: the Builder stores the text, colours and click listeners, and
 * create() makes the dialog, fills the message and wires each button through bindButton. Unset
 * button texts and colours keep what the layout gives, and an unset listener makes its button
 * close the dialog.
 */
package com.evdazo.ynh_base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veltezo.android.R;

/**
 * A centred dialog with a message and a left and a right button, built by {@link Builder}.
 */
public class BaseDialog extends Dialog {

    /**
     * Private so dialogs come only from Builder.create(); the content view is set here so create()
     * can find the views right after.
     */
    private BaseDialog(Context context) {
        super(context, R.style.dialog_bg);
        setContentView(R.layout.ynh_dialog_base);
    }

    public static class Builder {
        private final Context context;
        private String content1;
        private String btnLeftText;
        private String btnRightText;
        /**
         * Integer rather than int so that null can mean no colour was set, leaving the layout's
         * own colour.
         */
        private Integer btnLeftColor;
        private Integer btnRightColor;
        private View.OnClickListener leftOnClick;
        private View.OnClickListener rightOnClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent1(String content1) {
            this.content1 = content1;
            return this;
        }

        public Builder setBtnLeftText(String text) {
            btnLeftText = text;
            return this;
        }

        public Builder setBtnRightText(String text) {
            btnRightText = text;
            return this;
        }

        public Builder setBtnLeftColor(int color) {
            btnLeftColor = color;
            return this;
        }

        public Builder setBtnRightColor(int color) {
            btnRightColor = color;
            return this;
        }

        /** Without a listener the button just closes the dialog. */
        public Builder setLeftOnClick(View.OnClickListener listener) {
            leftOnClick = listener;
            return this;
        }

        public Builder setRightOnClick(View.OnClickListener listener) {
            rightOnClick = listener;
            return this;
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(context);
            ((TextView) dialog.findViewById(R.id.ynh_dialog_content)).setText(content1);
            // Both buttons go through one helper, so the left and right rules stay the same.
            bindButton(dialog, R.id.ynh_dialog_left, btnLeftText, btnLeftColor, leftOnClick);
            bindButton(dialog, R.id.ynh_dialog_right, btnRightText, btnRightColor, rightOnClick);
            return dialog;
        }

        private void bindButton(BaseDialog dialog, int id, String text, Integer color, View.OnClickListener listener) {
            TextView button = dialog.findViewById(id);
            if (text != null) {
                button.setText(text);
            }
            if (color != null) {
                button.setTextColor(color);
            }
            // A given listener replaces the dismiss, so a listener that should also close the
            // dialog must dismiss it itself.
            button.setOnClickListener(listener != null ? listener : v -> dialog.dismiss());
        }
    }
}
