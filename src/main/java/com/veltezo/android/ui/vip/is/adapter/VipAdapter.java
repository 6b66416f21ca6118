/*
 * Binds VipItem rows of two view types to their layouts. Type 0 rows are inflated but get no data.
 * Type 1 rows get an image, two texts and one of two buttons, and taps on those buttons go to the
 * adapter's child-click listener.
 */
package com.veltezo.android.ui.vip.is.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.vip.is.model.VipItem;

public class VipAdapter extends BaseMultiItemQuickAdapter<VipItem, BaseViewHolder> {


    public VipAdapter() {
        // The list starts with no data. Rows arrive later through setNewData or addData, and each
        // item's getItemType picks one of the two layouts registered below.
        super(null);
        addItemType(0, R.layout.item_rights_01);
        addItemType(1, R.layout.item_rights_02);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, VipItem item) {
        if (item.getItemType() == 1) {
            // Both the placeholder, shown while the image loads, and the fallback, shown when the
            // image model is null, use the default head icon.
            Glide.with(mContext)
                    .load(item.getImage())
                    .placeholder(R.mipmap.default_head)
                    .fallback(R.mipmap.default_head)
                    .into((ImageView) holder.getView(R.id.icon_iv));
            // The two visibility flags are opposites, so a shared item shows only the share button
            // and an unshared one shows only the use button.
            holder.setText(R.id.name_tv, item.getName())
                    .setText(R.id.content_tv, item.getContent())
                    .setVisible(R.id.share_bt,item.isShared())
                    .setVisible(R.id.use_bt,!item.isShared());
            // Registers both buttons so taps reach the host's OnItemChildClickListener with the
            // button id and the row position.
            holder.addOnClickListener(R.id.share_bt).addOnClickListener(R.id.use_bt);
        }
    }
}
