package com.veltezo.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.veltezo.android.BuildConfig;

import java.io.File;

/**
 * Where downloaded APKs go and how they are handed to the package installer.
 */
public class ApkUtils {

    /** The download folder of the app's external files (shared by UpdateVersionProvider), with a trailing separator. */
    public static String ApkFielPath() {
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(Utils.getApp().getCacheDir(), "apk");
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Opens the system installer for the APK file. */
    public void installApp(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, BuildConfig.FILE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
