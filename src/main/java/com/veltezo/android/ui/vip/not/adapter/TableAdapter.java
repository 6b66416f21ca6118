/*
 * Shows a horizontal row of rights icons where one position is marked as selected. Each icon is
 * loaded from its URL with Glide, and the app logo stands in while loading, on error, or when the
 * URL is null. The row at selectedPosition is drawn at full scale with its arrow visible. Other
 * rows are scaled to 0.8 and hide their arrow.
 */
package com.veltezo.android.ui.vip.not.adapter;

import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

public class TableAdapter extends BaseQuickAdapter<RightsItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is the selected one until set otherwise.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, RightsItem item) {
        bindItem(helper, item);
    }

    public TableAdapter() {
        super(R.layout.item_99_vip_table);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows already on screen keep their scale and arrow until they are
     * bound again, for example after a notify call.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    protected void bindItem(BaseViewHolder helper, RightsItem item) {
        ImageView icon = helper.getView(R.id.icon_iv);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImageUrl())
                .error(R.mipmap.ic_logo)
                .fallback(R.mipmap.ic_logo)
                .placeholder(R.mipmap.ic_logo)
                .into(icon);
        // The selected icon is shown at full size, the others slightly shrunk
        if (helper.getAdapterPosition() == selectedPosition) {
            // A zero duration applies the scale at once, so recycled views never keep a shrunk or
            // enlarged size from an earlier position.
            ViewCompat.animate(icon).setDuration(0).scaleX(1.0f).scaleY(1.0f).start();
        } else {
            ViewCompat.animate(icon).setDuration(0).scaleX(0.8f).scaleY(0.8f).start();
        }

        helper.setVisible(R.id.arrow_iv, helper.getAdapterPosition() == selectedPosition);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The dp_15 dimension is converted to pixels, and every row gets it as a left margin.
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_15);
        // The last item also gets a right margin
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            // Example with 3 items: rows 0 and 1 get only the left margin, and row 2 gets it on
            // both sides, so the last icon does not touch the edge.
            layoutParams.setMargins(margin, 0, margin, 0);
        } else {
            layoutParams.setMargins(margin, 0, 0, 0);
        }
        helper.itemView.setLayoutParams(layoutParams);
    }
}
