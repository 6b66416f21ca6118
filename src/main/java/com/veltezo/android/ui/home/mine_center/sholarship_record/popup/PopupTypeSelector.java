/*
 * Drop-down list of scholarship types in which the first entry stands for the current selection.
 * Picking any other entry closes the popup and moves that entry to the front of the list it was
 * given. It then reports the entry to the listener and redraws the rows, so the new first entry is
 * highlighted. Picking the first entry only closes the popup. The list belongs to the caller, so
 * the caller also sees the new order.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.databinding.DialogScholarshipTypeBinding;
import com.veltezo.android.ui.home.mine_center.sholarship_record.bean.ScholarshipType;

import java.util.List;

public class PopupTypeSelector implements BaseQuickAdapter.OnItemClickListener {

    private PopupWindow popupWindow;

    /**
     * The caller's list itself, reordered in place on each selection.
     */
    private List<ScholarshipType> types;
    private TypeAdapter adapter = new TypeAdapter();
    private OnTypeSelectedListener listener;

    public PopupTypeSelector(Context context, List<ScholarshipType> types, OnTypeSelectedListener listener) {

        // Inflating with a null parent works here because the view becomes the popup's content,
        // and the PopupWindow's WRAP_CONTENT dimensions size it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_scholarship_type, null);

        DialogScholarshipTypeBinding binding = DialogScholarshipTypeBinding.bind(view);

        this.listener = listener;
        this.types = types;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(types);
        adapter.setOnItemClickListener(this);

        // The last argument makes the window focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(binding.getRoot(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

    }

    public void show(View clickView) {
        // Anchors the popup directly below clickView with no offset.
        popupWindow.showAsDropDown(clickView, 0, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popupWindow.dismiss();
        // Position 0 is already the selection, so only other positions change anything. For
        // example, with [A, B, C], clicking position 2 gives [C, A, B] and reports C.
        if (position > 0) {
            ScholarshipType selectedType = this.types.get(position);
            this.types.remove(position);
            this.types.add(0, selectedType);
            // The listener runs before the rows are redrawn. It must not be null once a non-first
            // entry is picked.
            listener.onTypeSelected(selectedType);

            this.adapter.notifyDataSetChanged();
        }
    }

    private class TypeAdapter extends BaseQuickAdapter<ScholarshipType, BaseViewHolder> {

        TypeAdapter() {
            super(R.layout.item_scholarship_type, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScholarshipType item) {
            bindType(helper, item);
        }

        protected void bindType(BaseViewHolder helper, ScholarshipType bean) {
            // Highlighting follows adapter position, not a stored selection. Row 0 gets
            // color_757575 and the check icon; every other row gets color_C5B8B8 with the icon
            // hidden.
            if (helper.getAdapterPosition() == 0) {
                helper.setTextColor(R.id.type_tv, ContextCompat.getColor(mContext, R.color.color_757575));
                helper.setVisible(R.id.type_iv, true);
            } else {
                helper.setTextColor(R.id.type_tv, ContextCompat.getColor(mContext, R.color.color_C5B8B8));
                helper.setVisible(R.id.type_iv, false);
            }

            // The divider is hidden only on the last row.
            helper.setVisible(R.id.line, helper.getAdapterPosition() != getItemCount() - 1);

            helper.setText(R.id.type_tv, bean.getName());
        }
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(ScholarshipType selectedType);
    }
}
