package com.evdazo.ynh_base.uploadimg;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Progress of a transfer, called on the main thread: start, changes, finish, then success, or
 * failure at any point.
 */
public abstract class ProgressUIListener {

    /** totalBytes is -1 when the server does not say. */
    public void onUIProgressStart(long totalBytes) {
    }

    /** percent is 0..1 (0 while totalBytes is unknown); speed is in bytes per second. */
    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }

    public abstract void onFailed(Call call, Exception e);

    public abstract void onSuccess(Call call, Response response);
}
