/*
 * Binds each home list entry into an i_item_home row: the banner image loaded by Glide, with a
 * default picture while loading or when the URL is null, plus the title, subtitle and preview
 * count text.
 */
package com.veltezo.android.ui.information.home.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.bean.IHomeBean;

public class IHomeAdapter extends BaseQuickAdapter<IHomeBean, BaseViewHolder> {

    public IHomeAdapter() {
        super(R.layout.i_item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, IHomeBean item) {
        Glide.with(mContext)
                .load(item.bannerUrl)
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into(((ImageView) holder.getView(R.id.image_iv)));
        // The preview count is shown as the string it arrives as; nothing is formatted here.
        holder.setText(R.id.title_tv, item.title)
                .setText(R.id.content_tv, item.subTitle)
                .setText(R.id.number_tv, item.previewCountStr);

    }
}
