/*
 * Read-only check result; versionNum is a String, so comparing it with the installed version needs
 * the caller's own parsing.
 */
package com.veltezo.android.bean;

/**
 * 版本检测结果：versionNum 为服务端最新版本号，大于本机版本号时提示更新。
 */
public class VersionCheckBean {
    private String versionNum;
    private boolean forcedUpdate;
    private String downloadUrl;

    public String getVersionNum() {
        return versionNum;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
