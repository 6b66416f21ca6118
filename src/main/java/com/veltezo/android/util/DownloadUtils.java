/*
 * Downloads an APK with the system DownloadManager into the app's external downloads folder and
 * opens the package installer when it finishes. The constructor enqueues the request and registers
 * a receiver for completion broadcasts. Each broadcast makes checkStatus read this download's
 * status, and both success and failure unregister the receiver. downloadId, downloadManager and
 * pathstr carry state from the enqueue step to that later check.
 */
package com.veltezo.android.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * 用于下载APK的工具类
 */

public class DownloadUtils {

    /**
     * Id returned by enqueue, which checkStatus filters on. It stays 0 if the download service was
     * unavailable.
     */
    private long downloadId;

    private DownloadManager downloadManager;

    private Context mContext;

    /**
     * Destination path, kept for installAPK and setPermission after the download completes.
     */
    private String pathstr;

    private String name;

    public DownloadUtils(Context mContext, String downloadUrl, String name) {
        // The context must be stored before downloadAPK runs, because that method uses it for the
        // folder, the system service and the receiver.
        this.mContext = mContext;
        downloadAPK(downloadUrl, name);
        this.name = name;
    }

    //下载更新
    private void downloadAPK(String downloadUrl, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载

        //设置通知栏的标题
        if (TextUtils.equals("qg.apk", name)) {
            // Only the exact name qg.apk gets this title and description; any other name gets the
            // second pair.
            request.setTitle("学习强国");
            request.setDescription("学习强国下载中...");
        } else {
            request.setTitle("教汇通");
            request.setDescription("教汇通下载中...");
        }

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//下载进行时可见
        request.setVisibleInDownloadsUi(true);

        //如果我们希望下载的文件可以被系统的Downloads应用扫描到并管理，
        //我们需要调用Request对象的setVisibleInDownloadsUi方法，传递参数true.

        // 设置文件存放路径
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);

        request.setDestinationUri(Uri.fromFile(file));
        pathstr = file.getAbsolutePath();

        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }
        //设置监听广播
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 广播监听下载的各个状态
     */

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // checkStatus ignores the broadcast's own download id and queries by the stored downloadId
        // instead.
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();

        }
    };

    /**
     * 检查下载状态
     */

    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // With no row for this id, nothing happens and the receiver stays registered.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Paused, pending and running states only break, which leaves the receiver registered
            // to wait for a later broadcast.
            switch (status) {

                //下载暂停
                case DownloadManager.STATUS_PAUSED:
                    break;
                //下载延迟
                case DownloadManager.STATUS_PENDING:
                    break;
                //正在下载
                case DownloadManager.STATUS_RUNNING:
                    break;
                //下载完成
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    installAPK();
                    // Unregistering stops later broadcasts from starting the install a second
                    // time.
                    mContext.unregisterReceiver(receiver);
                    break;
                //下载失败
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT)
                            .show();
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
        cursor.close();

    }

    /**
     * 下载到本地后执行安装
     */
    private void installAPK() {
        setPermission(pathstr);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed when the stored context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From Android 7.0, passing a file URI to another app is rejected. So a FileProvider
        // content URI, with a read grant, goes to the installer instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(pathstr);
            //authority 需要和provider中的authorities保持一致
            Uri contentUri = FileProvider.getUriForFile(mContext, "jxj.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(pathstr)), "application/vnd.android.package-archive");
        }
        //启动用于安装APK文件的Activiy
        mContext.startActivity(intent);
    }

    private void setPermission(String abspath) {
        // Runs chmod 644 in a new process so all users can read the file. The process is not
        // waited on, and only a failure to start it is caught.
        String[] command = {"chmod", "644", abspath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
