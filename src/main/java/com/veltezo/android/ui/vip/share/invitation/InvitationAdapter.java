/*
 * Binds share items into a carousel. Each row loads its background image with Glide and, once it
 * arrives, fills in the item's QR code, avatar bitmap and the saved nickname.
 */
package com.veltezo.android.ui.vip.share.invitation;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.vip.share.ShareItem;

public class InvitationAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    public InvitationAdapter() {
        super(R.layout.item_vip_invitation);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder holder, final ShareItem item) {
        // Tagging the row with its item lets the async callback tell whether the row still shows
        // that item.
        holder.itemView.setTag(R.id.image_iv, item);
        Glide.with(mContext).asBitmap().load(item.getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Rows are recycled. If a row bound to item A is rebound to item B before A's
                // image arrives, the tag now holds B, so A's result is dropped instead of
                // overwriting B.
                if (holder.itemView.getTag(R.id.image_iv) != item) {
                    return;
                }
                ImageView backgroundIv = holder.getView(R.id.image_iv);
                backgroundIv.setImageBitmap(resource);

                ImageView codeIv = holder.getView(R.id.code_iv);
                // The QR code and avatar are set only together with the background, so a failed
                // load leaves all three unset.
                codeIv.setImageBitmap(item.getCodeBitmap());

                ImageView headIv = holder.getView(R.id.head_image_iv);
                headIv.setImageBitmap(item.getHeadBitmap());

                holder.setText(R.id.nick_name_tv, SPUtils.getInstance().getString("nickName"));
            }
        });
    }
}
