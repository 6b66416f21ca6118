package com.veltezo.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;

import java.util.List;

/**
 * Icons of the VIP memberships on the feed's VIP banner. The row never ends: positions past the
 * last icon start over from the first, so the banner can keep scrolling forward.
 */
public class IconAdapter extends BaseQuickAdapter<WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean, BaseViewHolder> {

    public IconAdapter(List<WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean> data) {
        super(R.layout.item_vip_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean item) {
        Glide.with(mContext)
                .load(item.getImageLink())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.icon_iv));
    }

    @Override
    public int getItemCount() {
        return getData().isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean getItem(int position) {
        List<WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean> data = getData();
        return data.isEmpty() || position < 0 ? null : data.get(position % data.size());
    }
}
