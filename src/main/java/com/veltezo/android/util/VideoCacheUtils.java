/*
 * Locates a video-cache directory under the app's cache root, and deletes either the top-level
 * files of one directory or a whole tree. getCacheRootDir prefers the external cache when storage
 * is mounted, then the internal cache, then a path built from the package name.
 */
package com.veltezo.android.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class VideoCacheUtils {
  
  private static final String CACHE_DIR_NAME = "video-cache";

  /**
   * Only builds the File and does not create the directory.
   */
  static File getVideoCacheDir(Context context) {
    File cacheDirectory = getCacheRootDir(context);
    return new File(cacheDirectory, CACHE_DIR_NAME);
  }


  private static File getCacheRootDir(Context context) {
    File cacheDirectory = null;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      cacheDirectory = context.getExternalCacheDir();
    }
    if (cacheDirectory == null) {
      cacheDirectory = context.getCacheDir();
    }
    if (cacheDirectory == null) {
      String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
      cacheDirectory = new File(cacheDirPath);
    }
    return cacheDirectory;
  }


  // 删除目录下的文件（不含子目录），遇到删除失败立即返回false
  public static boolean clearDirectory(File directory) {
    File[] files = directory.listFiles();
    if (files != null) {
      for (File file : files) {
        // Subdirectories and their contents are left untouched.
        if (!file.isDirectory()) {
          if (file.exists()) {
            if (!file.delete()) {
              return false;
            }
          }
        }
      }
    }
    return true;
  }


  public static boolean deleteRecursively(String fileName) {
    File targetFile = new File(fileName);
    if (targetFile.exists()) {
      if (targetFile.isFile()) {
        return targetFile.delete();
      }
      String[] list = targetFile.list();
      if (list != null) {
        for (String name : list) {
          // Children are deleted first because File.delete removes only an empty directory; their
          // results are ignored, so the final delete reports failure if any child remained.
          deleteRecursively(fileName + File.separator + name);
        }
      }
      return targetFile.delete();
    } else {
      return true;
    }
  }
}
