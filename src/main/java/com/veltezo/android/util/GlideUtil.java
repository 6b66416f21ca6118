/*
 * Thin wrappers around Glide that load an image from a URL string, a resource id or a file
 * straight into an ImageView, each as one chained request bound to the given context. One variant
 * decodes a resource at a fixed 50 by 50 pixels. The fit-width loader also attaches a listener.
 * Once the image is ready, the listener stretches it with FIT_XY and resets the view's height so
 * the image keeps its aspect ratio at the view's current width.
 */
package com.veltezo.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class GlideUtil {


    /**
     * glide 框架 加载图片地址
     *
     * @param context
     * @param resid
     * @param view
     */
    public static void loadUrl(Context context, String resid, ImageView view) {
        Glide.with(context).load(resid).into(view);
    }

    /**
     * glide 框架 加载本地图片
     *
     * @param context
     * @param resid
     * @param view
     */
    public static void loadRes(Context context, int resid, ImageView view) {
        Glide.with(context).load(resid).into(view);
    }

    /**
     * glide 加载指定大小本地图片
     *
     * @param context
     * @param resid
     * @param view
     */
    public static void loadResw(Context context, int resid, ImageView view) {
        // override(50, 50) makes Glide decode the resource at 50 by 50 pixels whatever the view's
        // own size is.
        Glide.with(context).load(resid).override(50, 50).into(view);
    }

    /**
     * glide 加载文件
     *
     * @param context
     * @param file
     * @param view
     */
    public static void loadFile(Context context, File file, ImageView view) {
        Glide.with(context).load(file).into(view);
    }

    /**
     * 加载网络图片,  根据图片长宽比,  适应 宽度, 来设置  控件的长宽
     *
     * @param context   上下文,
     * @param url       图片路径,
     * @param imageView 显示图片的 控件对象
     */

    public static void loadIntoUseFitWidth(Context context, String url, ImageView imageView) {

        Glide.with(context).load(url)

                .diskCacheStrategy(DiskCacheStrategy.DATA)

                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Usable width is the measured width minus the horizontal padding. Before
                        // layout, getWidth() is 0, which makes the scale 0 and leaves only the
                        // vertical padding as the height.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();

                        float scale = (float) vw / (float) resource.getIntrinsicWidth();

                        // Example: a usable width of 680 and a 340x200 image give a scale of 2.0,
                        // so the view height becomes 400 plus the top and bottom padding.
                        int vh = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();

                        params.height = vh;
                        imageView.setLayoutParams(params);
                        // Returning false still lets Glide set the drawable on the view after the
                        // resize above.
                        return false;
                    }
                }).into(imageView);
    }


}
