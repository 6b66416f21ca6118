package com.veltezo.android.adapter;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.bean.RecordListBean;

import java.util.List;

/**
 * Rows of red-packet records (item_red_record_list) or scholarship records
 * (item_scholarship_record), both from RecordListBean.ListBean: a title, the time and the amount,
 * which arrives in fen.
 */
public class RedRecordListAdapter extends BaseQuickAdapter<RecordListBean.ListBean, BaseViewHolder> {
    private final boolean readRecord;

    /**
     * readRecord true binds red-packet rows, false scholarship rows; layoutId must match.
     */
    public RedRecordListAdapter(@LayoutRes int layoutId, @Nullable List<RecordListBean.ListBean> data, boolean readRecord) {
        super(layoutId, data);
        this.readRecord = readRecord;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean.ListBean item) {
        String title;
        String status;
        if (readRecord) {
            title = "视频红包";
            status = item.getVideoRedPackPowerDesc();
        } else {
            title = TextUtils.isEmpty(item.getOrganName()) ? "奖学金" : item.getOrganName();
            status = item.getCompleteStatusDesc();
        }
        helper.setText(R.id.title_tv, TextUtils.isEmpty(status) ? title : title + " · " + status);
        helper.setText(R.id.time_tv, item.getCreateTime());
        helper.setText(R.id.amount_tv, "+" + MoneyFormatter.format(item.getMoney()));
    }
}
