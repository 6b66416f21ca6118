/*
 * Adapter that inflates item_invite_record for each RecordItem, loading its image with Glide and
 * setting its name, number and time texts. It gets its data from RecordActivity through
 * setNewData.
 */
package com.veltezo.android.ui.vip.not.invitation.invite.record;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;

public class RecordAdapter extends BaseQuickAdapter<RecordItem, BaseViewHolder> {

    public RecordAdapter() {
        super(R.layout.item_invite_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordItem item) {
        // Binding goes through bindItem so that a subclass can change how a row is filled by
        // overriding that one method.
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, RecordItem item) {
        // default_head is shown while the image loads and also when the image link is null.
        Glide.with(mContext)
            .load(item.getImageLink())
            .placeholder(R.mipmap.default_head)
            .fallback(R.mipmap.default_head)
            .into((ImageView) helper.getView(R.id.icon_iv));
        helper.setText(R.id.name_tv, item.getName());
        // The number is already a formatted string, built by RecordPresenter with MoneyFormatter.
        helper.setText(R.id.number_tv, item.getNumber());
        helper.setText(R.id.time_tv, item.getCreateTime());
    }
}
