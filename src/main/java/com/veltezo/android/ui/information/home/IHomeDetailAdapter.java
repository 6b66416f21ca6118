/*
 * Shows each URL as an image scaled to the list's width. The activity sets itemWidth once, from
 * the list's measured width, before any data arrives. Each bound row loads its URL as a bitmap
 * with Glide, showing a default picture while loading or when the URL is null. When the bitmap is
 * ready, the ImageView is resized to that width, with a height that keeps the image's aspect
 * ratio.
 */
package com.veltezo.android.ui.information.home;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;

public class IHomeDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Stays 0 until setItemWidth is called, and both the width and the height computed from it
     * would then be 0.
     */
    private int itemWidth;

    public IHomeDetailAdapter() {
        super(R.layout.i_item_home_detail);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        loadImage(holder, s);
    }

    protected void loadImage(BaseViewHolder holder, String imageUrl) {
        Glide.with(mContext)
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into(new BitmapImageViewTarget(holder.getView(R.id.iv)) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        showBitmap(resource, transition);
                    }

                    // Scales the image to the item width, keeping its aspect ratio
                    public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Uses the holder captured when this row was bound.
                        ImageView iv = holder.getView(R.id.iv);
                        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                        layoutParams.width = itemWidth;
                        float ratio = ((float) itemWidth / resource.getWidth());
                        // For example, an item width of 1080 and a 540×900 bitmap give a ratio of
                        // 2.0 and a height of 1800; the cast drops any fraction.
                        layoutParams.height = (int) (resource.getHeight() * ratio);
                        iv.setLayoutParams(layoutParams);

                        iv.setImageBitmap(resource);
                    }
                });
    }
}
