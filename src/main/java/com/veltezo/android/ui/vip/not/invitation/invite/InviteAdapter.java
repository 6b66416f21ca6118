/*
 * Renders each VipIconModel as an item_invite row, loading its icon into icon_iv with Glide and
 * putting its name into name_tv.
 */
package com.veltezo.android.ui.vip.not.invitation.invite;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

public class InviteAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so any item that is not a VipIconModel throws ClassCastException
        // here.
        VipIconModel vipIcon = (VipIconModel) item;
        bindVipView(helper, vipIcon);
    }

    public InviteAdapter() {
        super(R.layout.item_invite);
    }

    protected void bindVipView(BaseViewHolder helper, VipIconModel item) {
        ImageView headImg = helper.getView(R.id.icon_iv);
        // default_head shows while the image loads and also when getIcon returns null.
        Glide.with(mContext).load(item.getIcon()).placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head).into(headImg);
        helper.setText(R.id.name_tv, item.getName());
    }
}
