/*
 * Binds RightsItem entries into rows of the item_puy_vip_top layout. convert passes each row to
 * bindVipTop, which loads the item's image link with Glide and sets the title and content text.
 */
package com.veltezo.android.ui.vip.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

public class BuyVipTobAdapter extends BaseQuickAdapter<RightsItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RightsItem item) {
        bindVipTop(baseViewHolder, item);
    }

    public BuyVipTobAdapter() {
        super(R.layout.item_puy_vip_top);
    }

    /**
     * The default_head image is shown while the image loads and in place of a null link. Title and
     * content are set as given, with no formatting.
     */
    protected void bindVipTop(BaseViewHolder helper, RightsItem item) {
        Glide.with(mContext)
                .load(item.getImageLink())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.icon_iv));
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.content_tv, item.getContent());

    }
}
