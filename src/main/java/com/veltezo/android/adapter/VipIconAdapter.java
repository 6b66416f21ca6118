/*
 * Loads each VipIconModel's icon into an item_vip_icon row with Glide, showing default_head while
 * it loads and when the icon is null.
 */
package com.veltezo.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

/**
 * The row of VIP membership icons on the mine page; default_head shows for a missing icon.
 */
public class VipIconAdapter extends BaseQuickAdapter<VipIconModel, BaseViewHolder> {

    /**
     * Starts with no data, so the icons must be given to the adapter afterwards.
     */
    public VipIconAdapter() {
        super(R.layout.item_vip_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipIconModel item) {
        Glide.with(mContext)
                .load(item.getIcon())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.icon_iv));
    }
}
