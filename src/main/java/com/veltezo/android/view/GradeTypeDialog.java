/*
 * Lists grade options from a GradeTypeBean in a RecyclerView and reports the tapped option's flag
 * code and description to an OnGradeSelectListener. The bean comes from the first constructor and
 * is read in onCreate, when the list is built; without it the dialog shows an empty list. The
 * dialog does not close itself when an option is selected.
 */
package com.veltezo.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltezo.android.R;
import com.veltezo.android.adapter.UsualAdapter;
import com.veltezo.android.bean.GradeTypeBean;

public class GradeTypeDialog extends Dialog {
    private RecyclerView recyclerView;
    private UsualAdapter adapter;
    private Context context;

    private GradeTypeBean gradeType;

    private OnGradeSelectListener listener;
    public void setListener(OnGradeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The list's data source; only this constructor takes it, so the themed constructor leaves
     * gradeType null and the list empty.
     */
    public GradeTypeDialog(@NonNull Context context, GradeTypeBean gradeType) {
        super(context, R.style.dialog_bg);
        this.gradeType = gradeType;
    }

    public GradeTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usual_recycle_layout);

        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        // Width is 80% of the screen width, e.g. 720 px on a 900 px screen; the height wraps the
        // list.
        param.width=(int) (ScreenUtils.getScreenWidth()*0.8);
        param.height= ViewGroup.LayoutParams.WRAP_CONTENT;

        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Same effect as setListener; both assign the one listener field.
     */
    public void setItemListener(OnGradeSelectListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.usual_rv);
        // With no bean, no adapter is attached and the RecyclerView stays empty.
        if (gradeType == null) {
            return;
        }

        adapter = new UsualAdapter(gradeType.data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes gradeType.data directly, which matches the adapter built from
                // that same list; a listener must be set before any tap.
                listener.onItemSelected(gradeType.data.get(position).flagCode, gradeType.data.get(position).description);
            }
        });
    }

    public interface OnGradeSelectListener {
        void onItemSelected(String flagCode, String flagValue);
    }


}
