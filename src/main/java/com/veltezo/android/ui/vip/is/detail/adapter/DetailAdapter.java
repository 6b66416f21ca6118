/*
 * Binds each ExchangeRecord into a single row layout showing its name, account number, time and
 * count.
 */
package com.veltezo.android.ui.vip.is.detail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.vip.is.detail.entity.ExchangeRecord;

public class DetailAdapter extends BaseQuickAdapter<ExchangeRecord, BaseViewHolder> {

    public DetailAdapter() {
        super(R.layout.item_rights_detail2);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecord item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, ExchangeRecord item) {

        // The count is followed by a fixed suffix, so a count of 3 shows as 3张. The other fields
        // are set as given, with no formatting here.
        holder.setText(R.id.name_tv, item.getName())
                .setText(R.id.number_tv, item.getAccountNumber())
                .setText(R.id.time_tv, item.getTime())
                .setText(R.id.ues_tv, item.getCount() + "张");

    }
}
