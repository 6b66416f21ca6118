/*
 * Binds each withdrawal option into a row of the item_withdrawal_pay layout: its icon, title and
 * content, a selected or unselected marker picture, and a faded look for options that are not
 * enabled.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.bean.WithdrawalItem;

public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalItem, BaseViewHolder> {
    public WithdrawalAdapter() {
        super(R.layout.item_withdrawal_pay);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawalItem item) {
        // Disabled items are drawn at half opacity and enabled ones reset to full, so a recycled
        // row that was faded is restored.
        holder.itemView.setAlpha(item.isEnabled() ? 1 : 0.5f);
        holder.setImageResource(R.id.pay_image_iv, item.getIconRes())
                .setText(R.id.pay_title_iv, item.getTitle())
                .setText(R.id.pay_content_tv, item.getContent())
                .setImageResource(R.id.selector_iv, item.isSelected() ? R.mipmap.ic_pay_selector_yse : R.mipmap.ic_pay_selector_no);
    }
}
