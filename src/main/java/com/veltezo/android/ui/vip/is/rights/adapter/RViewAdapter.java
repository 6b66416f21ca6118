/*
 * Binds each RightsItem into the rights list row: icon, title, content, a cost line and two
 * clickable buttons whose visibility depends on the item's permission and buy flags.
 */
package com.veltezo.android.ui.vip.is.rights.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

public class RViewAdapter extends BaseQuickAdapter<RightsItem, BaseViewHolder> {

    public RViewAdapter(){
        super(R.layout.layout_vip_rights);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsItem item) {
        bindRight(helper, item);
    }

    protected void bindRight(BaseViewHolder helper, RightsItem item) {
        // The default head image shows while the image loads and also when the URL is null.
        Glide.with(mContext)
                .load(item.getImageUrl())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into((ImageView)helper.getView(R.id.icon_iv));
        // 标题
        helper.setText(R.id.icon_title_tv, item.getTitle());
        // 内容
        helper.setText(R.id.content_tv, item.getContent());

        // Builds the cost line by wrapping the item title in a fixed prefix and suffix.
        helper.setText(R.id.tv_content,"兑换".concat(item.getTitle()).concat("共需要1张兑换券"));

        /// 事件
        helper.addOnClickListener(R.id.detail_bt).
                addOnClickListener(R.id.receive_bt);
        // With permission, showBuyButton picks exactly one of the two buttons; for example, true
        // shows receive and the cost line and hides detail. Without permission, both buttons and
        // the cost line are hidden. INVISIBLE keeps the row layout stable.
        if (item.hasPermission()){
            helper.getView(R.id.detail_bt).setVisibility(item.isShowBuyButton() ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.receive_bt).setVisibility(item.isShowBuyButton() ? View.VISIBLE : View.INVISIBLE);
            helper.setVisible(R.id.tv_content,item.isShowBuyButton()? true:false);
        } else {
            helper.getView(R.id.detail_bt).setVisibility(View.INVISIBLE);
            helper.getView(R.id.receive_bt).setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.tv_content,false);
        }
    }

}
