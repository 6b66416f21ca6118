/*
 * Builds two path strings, each ending in a slash: an app folder under the storage root that
 * SDCardUtils reports, and the Camera folder inside the public DCIM directory.
 */
package com.veltezo.android.util;

import android.os.Environment;

import com.blankj.utilcode.util.SDCardUtils;

/**
 * 存放一些常用的文件路径信息管理
 */
public class FileUtils {

    /**
     * 获取根目录
     *
     * @return 应用在SD卡上的根目录路径
     */
    public static String getBaseFilePath() {
        return SDCardUtils.getSDCardPathByEnvironment() + "/com.veltezo.android/";
    }

    public static String getPhotoPath() {
        String resoult = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
        return resoult;
    }
}
