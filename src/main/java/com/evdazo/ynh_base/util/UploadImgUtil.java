/*
 * Downloads a URL into a file on OkHttp's background thread and passes each stage to a
 * ProgressUIListener through a main-thread Handler. download streams the body in 8 KB chunks,
 * throttles progress through reportProgress, then posts finish and success. A failure at any point
 * deletes the file and posts onFailed instead. One shared client and one handler serve every call.
 */
package com.evdazo.ynh_base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.evdazo.ynh_base.uploadimg.ProgressUIListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * File transfers with progress for the old generation.
 */
public class UploadImgUtil {
    /**
     * Minimum gap between two progress reports, so a fast stream does not flood the main thread.
     */
    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Every listener callback is posted here because OkHttp runs enqueue callbacks on its own
     * threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Downloads url into file in the background and reports progress to listener on the main
     * thread. A failed download deletes the partial file.
     */
    public static void download(String url, final ProgressUIListener listener, final File file) {
        Request request = new Request.Builder().url(url).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A connection failure can come after part of the file was written, so the file is
                // deleted before the listener hears of it.
                file.delete();
                MAIN.post(() -> listener.onFailed(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path, including the thrown non-2xx case, which falls
                // into the catch below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and that value reaches
                    // onUIProgressStart unchanged.
                    long total = body.contentLength();
                    MAIN.post(() -> listener.onUIProgressStart(total));
                    long start = SystemClock.elapsedRealtime();
                    // Starting at 0 makes the first chunk report at once, because elapsedRealtime
                    // counts from boot and is far past 100 ms.
                    long lastReport = 0;
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            long now = SystemClock.elapsedRealtime();
                            // done == total forces a report on the last chunk; with total -1 it
                            // never matches, so only the time gap applies.
                            if (now - lastReport >= PROGRESS_INTERVAL_MS || done == total) {
                                lastReport = now;
                                reportProgress(listener, done, total, now - start);
                            }
                        }
                    }
                    // One more report after the loop, so the listener sees the final count even
                    // when the last chunk fell inside the interval.
                    reportProgress(listener, done, total, SystemClock.elapsedRealtime() - start);
                    // Finish and success share one post, so they run back to back in that order.
                    MAIN.post(() -> {
                        listener.onUIProgressFinish();
                        listener.onSuccess(call, response);
                    });
                } catch (Exception e) {
                    file.delete();
                    MAIN.post(() -> listener.onFailed(call, e));
                }
            }
        });
    }

    private static void reportProgress(ProgressUIListener listener, long done, long total, long elapsedMs) {
        // Example: 250000 of 1000000 bytes gives 0.25; an unknown or zero total gives 0.
        float percent = total > 0 ? (float) done / total : 0f;
        // Average speed since the start: 500000 bytes after 2000 ms gives 250000 bytes per second.
        float speed = elapsedMs > 0 ? done * 1000f / elapsedMs : 0f;
        MAIN.post(() -> listener.onUIProgressChanged(done, total, percent, speed));
    }
}
