/*
 * Bottom-anchored dialog that lists the descriptions from a GradeTypeBean in a non-cyclic wheel
 * and, on confirm, passes the picked item's flagCode and description to a listener. All the work
 * happens in Builder.create, which inflates the layout, shows the dialog, docks it full width at
 * the bottom, fills the wheel and wires the handlers. The title, data and listener setters must be
 * called before create, because create reads them. The wheel's current index lives in the
 * builder's position field and is read when confirm is tapped.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.veltezo.android.R;
import com.veltezo.android.bean.GradeTypeBean;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends Dialog {



    public BottomListDialog(@NonNull Context context) {
        super(context);
    }

    public BottomListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    public static class Builder {
        private Context context;

        private onListItemClickListener onClickWithPosition;

        /**
         * These view fields are assigned in create and refer to the most recently created dialog.
         */
        private WheelView wheelView;
        private TextView tvTitle;
        private TextView tvConfirm;

        private GradeTypeBean gradeTypeBean;
        private String value = "";
        private String code = "";

        private String title;

        /**
         * Index of the wheel's current item. It starts at 0, so confirming without scrolling picks
         * the first entry.
         */
        private int position = 0;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleString(String title) {
            this.title = title;
            return this;
        }

        public Builder setGradeTypeBean(GradeTypeBean gradeTypeBean) {
            this.gradeTypeBean = gradeTypeBean;
            return this;

        }

        public Builder setOnClickWithPosition(onListItemClickListener onClickWithPosition) {
            this.onClickWithPosition = onClickWithPosition;
            return this;
        }

        public BottomListDialog create() {
            BottomListDialog dialog = new BottomListDialog(context, R.style.dialog_bg);


            View layout = View.inflate(context, R.layout.dialog_bottom_list_layout, null);

            wheelView = layout.findViewById(R.id.wheelview);
            tvTitle = layout.findViewById(R.id.tv_dialog_title);
            tvConfirm = layout.findViewById(R.id.tv_dialog_confirm);

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // The dialog is shown here, before its window attributes change, so callers receive a
            // dialog that is already visible and need not call show().
            dialog.show();

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
            // full-width strip at the bottom of the screen.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);

            tvTitle.setText(title);

            wheelView.setCyclic(false);

            // The wheel lists descriptions in the same order as gradeTypeBean.data, so one index
            // addresses both.
            List mOptionsItems = new ArrayList();
            for (GradeTypeBean.DataBean typeBean : gradeTypeBean.data) {
                mOptionsItems.add(typeBean.description);
            }
            wheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));

            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    position = index;
                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: if the wheel stops on index 2, value is the third description and
                    // code is data.get(2).flagCode. Confirm does not dismiss the dialog; it only
                    // calls the listener with (code, value).
                    value = (String) mOptionsItems.get(position);
                    code = gradeTypeBean.data.get(position).flagCode;
                    onClickWithPosition.onListItemClickListener(code,value);

                }
            });

            return dialog;
        }
    }

    public interface onListItemClickListener{
        void onListItemClickListener(String code,String value);
    }

}
