/*
 * Configures a TakePhoto instance. One method turns on the setWithOwnGallery option, and the other
 * sets Luban compression limits derived from the screen width.
 */
package com.veltezo.android.util;

import com.blankj.utilcode.util.ScreenUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TakePhotoOptions;

public class TakePhotoUtil {


    /**
     * 配置拍照选项
     */
    public static void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置take photo 压缩
     */
    public static void configCompress(TakePhoto takePhoto) {
        // Example: on a 1080-pixel-wide screen, maxSize is 864 and leastSize is 691 (864 × 0.8 =
        // 691.2, truncated). They become the maximum width and the maximum height.
        int maxSize = (int) (ScreenUtils.getScreenWidth() * 0.8);
        int leastSize = (int) (maxSize * 0.8);
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(leastSize)
                .setMaxWidth(maxSize)
                .setMaxSize(1024 * 200)
                .create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, false);
    }
}
