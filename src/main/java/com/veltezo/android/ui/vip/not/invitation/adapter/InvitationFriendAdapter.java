/*
 * Binds VipIconModel items into item_invite_friend rows. The list library calls convert for each
 * visible item, which casts it and hands it to bindVipView to load the icon image and set the name
 * text.
 */
package com.veltezo.android.ui.vip.not.invitation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

public class InvitationFriendAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        VipIconModel vipIcon = (VipIconModel) item;
        bindVipView(helper, vipIcon);
    }

    public InvitationFriendAdapter() {
        super(R.layout.item_invite_friend);
    }

    protected void bindVipView(BaseViewHolder helper, VipIconModel item) {
        ImageView headImg = helper.getView(R.id.iv_vip_logo);
        // Glide shows default_head while the icon loads, and also when getIcon returns null,
        // because fallback covers a null model.
        Glide.with(mContext).load(item.getIcon()).placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head).into(headImg);
        helper.setText(R.id.tv_vip_name, item.getName());
    }
}
