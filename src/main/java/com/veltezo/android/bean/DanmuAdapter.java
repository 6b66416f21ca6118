package com.veltezo.android.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orzangleli.xdanmuku.XAdapter;
import com.veltezo.android.R;

/**
 * Builds the view of one danmu: the avatar in a circle and the text beside it. A finished
 * danmu's view is reused when the container offers one.
 */
public class DanmuAdapter extends XAdapter<DanmuEntity> {
    private final Context context;

    public DanmuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(DanmuEntity model, View convertView) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
        TextView contentTv = view.findViewById(R.id.tv_content);
        ImageView avatarIv = view.findViewById(R.id.iv_avatar);
        contentTv.setText(model.getContent());
        Glide.with(context)
                .load(model.getImgUrl())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into(avatarIv);
        return view;
    }
}
