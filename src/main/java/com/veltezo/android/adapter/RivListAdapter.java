package com.veltezo.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;

import java.util.List;

/**
 * Round friend heads scrolling in one slot of a video page. The list never ends: positions past
 * the last head start over from the first, so the slot can keep scrolling.
 */
public class RivListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RivListAdapter(List<String> data) {
        super(R.layout.item_riv_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext)
                .load(item)
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.riv_head));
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
    public String getItem(int position) {
        List<String> data = getData();
        return data.isEmpty() || position < 0 ? null : data.get(position % data.size());
    }
}
