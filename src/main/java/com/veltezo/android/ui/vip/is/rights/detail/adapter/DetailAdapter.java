/*
 * Renders each RightsDetailItem into the item_rights_detail row layout; convert forwards to
 * bindItem, which loads the icon with Glide and sets the title, name, number label, number, time
 * text and status image.
 */
package com.veltezo.android.ui.vip.is.rights.detail.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.vip.is.rights.detail.bean.RightsDetailItem;

public class DetailAdapter extends BaseQuickAdapter<RightsDetailItem,BaseViewHolder> {
    public DetailAdapter() {
        // Passing the layout id lets BaseQuickAdapter inflate the same row layout for every item.
        super(R.layout.item_rights_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RightsDetailItem item) {
            // bindItem is protected, so a subclass can change the row binding without replacing
            // convert. Glide shows the default image while loading and when the URL is null.
            bindItem(helper, item);
    }


    /**
     * 绑定Item数据
     */
    protected void bindItem(BaseViewHolder helper, RightsDetailItem item) {
        // 头像
        Glide.with(mContext).load(item.getIconUrl())
                .placeholder(R.mipmap.default_head).fallback(R.mipmap.default_head)
                .into(((ImageView) helper.getView(R.id.icon_iv)));
        // 标题
        helper.setText(R.id.icon_title_tv, item.getIconTitle());
        // 名称
        helper.setText(R.id.name_tv, item.getName());
        // 领取手机号（领取QQ号）
        helper.setText(R.id.number_title_tv, item.getNumberTitle())
                // 账号
                .setText(R.id.number_tv, item.getNumber())
                // 领取时间
                .setText(R.id.time_tv, item.getTime());

        // 是否领取
        helper.setImageResource(R.id.type_iv, item.getTypeResId());
    }
}
