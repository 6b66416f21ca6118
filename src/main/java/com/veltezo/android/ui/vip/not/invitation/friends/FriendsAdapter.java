/*
 * Fills each item_friend row from a FriendItem. Name and number are always set, while the time and
 * VIP-time rows appear only when those strings are non-empty.
 */
package com.veltezo.android.ui.vip.not.invitation.friends;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;

public class FriendsAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is not parameterized, so items arrive as Object, and anything other than a
        // FriendItem throws ClassCastException here.
        FriendItem friendName = (FriendItem) item;
        bindItem(helper, friendName);
    }

    public FriendsAdapter() {
        super(R.layout.item_friend);
    }

    protected void bindItem(BaseViewHolder helper, FriendItem item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.number_tv, item.getNumber());

        TextView timeTitleTv = (TextView) helper.getView(R.id.time_title_tv);
        TextView timeTv = (TextView) helper.getView(R.id.time_tv);
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides both the
        // label and the value. Both branches set visibility explicitly because RecyclerView reuses
        // holders, and a row hidden for one friend would otherwise stay hidden for the next.
        if (TextUtils.isEmpty(item.getTime())) {
            timeTitleTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
        } else {
            timeTv.setText(item.getTime());
            timeTitleTv.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.VISIBLE);
        }
        TextView vipName = (TextView) helper.getView(R.id.vip_time_title_tv);
        TextView vipTime = (TextView) helper.getView(R.id.vip_time_tv);
        if (TextUtils.isEmpty(item.getVipTime())) {
            vipName.setVisibility(View.GONE);
            vipTime.setVisibility(View.GONE);
        } else {
            vipTime.setText(item.getVipTime());
            vipName.setVisibility(View.VISIBLE);
            vipTime.setVisibility(View.VISIBLE);
        }
    }
}
