/*
 * Binds a list of VipIconModel entries into rows of the item_puy_vip_bottom layout. convert hands
 * each row to bindVipIcon, which loads the icon through Glide and fills the name, content and
 * formatted amount text views.
 */
package com.veltezo.android.ui.vip.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

import java.text.DecimalFormat;

public class BuyVipBottomAdapter extends BaseQuickAdapter<VipIconModel,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, VipIconModel item) {
        bindVipIcon(helper,item);
    }

    public BuyVipBottomAdapter() {
        super(R.layout.item_puy_vip_bottom);
    }

    /**
     * Shows default_head while the icon loads and when the icon value is null. The amount passes
     * through MoneyFormatter.toNumber and then the "0.##" pattern, which keeps at most two
     * decimals and drops trailing zeros, so 12.50 shows as 12.5 and 3.00 as 3.
     */
    protected void bindVipIcon(BaseViewHolder helper, VipIconModel item) {
        Glide.with(mContext)
                .load(item.getIcon())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.icon_iv));
        helper.setText(R.id.name_tv,item.getName())
                .setText(R.id.content_tv,item.getContent())
                .setText(R.id.amount_tv,new DecimalFormat("0.##").format(MoneyFormatter.toNumber(item.getAmount())));

    }
}
