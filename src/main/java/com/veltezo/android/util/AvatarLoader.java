package com.veltezo.android.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veltezo.android.R;

import java.io.File;

/**
 * Loads an avatar or photo into an ImageView with Glide; default_head shows while loading and
 * when there is nothing to load.
 */
public final class AvatarLoader {

    private AvatarLoader() {
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(imageView);
    }

    public static void load(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(imageView);
    }
}
