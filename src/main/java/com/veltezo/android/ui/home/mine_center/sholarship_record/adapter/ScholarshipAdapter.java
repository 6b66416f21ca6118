/*
 * Binds one scholarship record to an item_scholarship row: reason, amount, type description, trade
 * number and time. The amount and its prefix are coloured color_ff8647 when the record is positive
 * and color_b9b9b9 otherwise. The icon depends on whether the change type is 0, and the
 * video-power line appears only when that text is non-empty.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.home.mine_center.sholarship_record.bean.ScholarshipRecord;

public class ScholarshipAdapter extends BaseQuickAdapter<ScholarshipRecord, BaseViewHolder> {

    public ScholarshipAdapter() {
        super(R.layout.item_scholarship);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScholarshipRecord item) {
        // convert only forwards to bindItem, so a subclass can override bindItem to change the
        // binding.
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ScholarshipRecord scholarshipRecord) {
        helper.setText(R.id.title_tv, scholarshipRecord.getChangeReason())
                .setText(R.id.amount_add_tv, scholarshipRecord.isPositive() ? "+" : "")
                .setText(R.id.amount_tv, scholarshipRecord.getAmount())
                .setText(R.id.type_tv, "类别：" + scholarshipRecord.getChangeTypeDesc())
                .setText(R.id.number_tv, "流水号：" + scholarshipRecord.getTradeNumber())
                .setText(R.id.time_tv, "时间：" + scholarshipRecord.getCreateTime());

        if (scholarshipRecord.isPositive()) {
            helper.setTextColor(R.id.amount_add_tv, ContextCompat.getColor(mContext, R.color.color_ff8647));
            helper.setTextColor(R.id.amount_tv, ContextCompat.getColor(mContext, R.color.color_ff8647));
        } else {
            helper.setTextColor(R.id.amount_add_tv, ContextCompat.getColor(mContext, R.color.color_b9b9b9));
            helper.setTextColor(R.id.amount_tv, ContextCompat.getColor(mContext, R.color.color_b9b9b9));
        }

        // Change type 0 uses the balance icon; every other value uses the reward icon.
        helper.setImageResource(R.id.type_iv, scholarshipRecord.getChangeType() == 0 ? R.mipmap.ic_balance : R.mipmap.ic_reward_record);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line with GONE and
        // frees its space.
        helper.getView(R.id.video_power_tv).setVisibility(TextUtils.isEmpty(scholarshipRecord.getVideoWatchPower()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.video_power_tv, scholarshipRecord.getVideoWatchPower());
    }
}
