package com.veltezo.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.bean.KnowledgeBean;

import java.util.List;

/**
 * Rows of the old hot knowledge list: banner image, title, subtitle and view count. The list is
 * the caller's own, which it changes in place before notifyDataSetChanged().
 */
public class HotKnowledgeAdapter extends BaseQuickAdapter<KnowledgeBean.DataBean, BaseViewHolder> {

    public HotKnowledgeAdapter(Context context, List<KnowledgeBean.DataBean> data) {
        super(R.layout.i_item_home, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, KnowledgeBean.DataBean item) {
        Glide.with(mContext)
                .load(item.bannerUrl)
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into((ImageView) holder.getView(R.id.image_iv));
        holder.setText(R.id.title_tv, item.title)
                .setText(R.id.content_tv, item.subTitle)
                .setText(R.id.number_tv, item.previewCountStr);
    }
}
