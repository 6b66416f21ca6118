/*
 * Wraps an OkHttp response body so that reading it reports download percent to a listener
 * registered for the url. The forwarding source counts bytes as the caller reads them and divides
 * that count by the content length.
 */
package com.veltezo.android.util.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 描述：封装一个用于监听下载进度的ResponseBody类
 */

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody body;
    private ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(String url, ResponseBody body) {
        this.body = body;
        // Looked up once at construction; if nothing is registered for the url, listener stays
        // null and no progress is reported.
        this.listener = ProgressRegistry.listeners.get(url);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            // Wrapped only once, so repeated calls share one buffer and one byte counter.
            source = Okio.buffer(new ProgressSource(body.source()));
        }
        return source;
    }

    private class ProgressSource extends ForwardingSource {

        long bytesRead = 0;
        int lastPercent;

        ProgressSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long read = super.read(sink, byteCount);

            long fullLength = body.contentLength();
            if (read == -1) {
                // End of stream sets the count to the full length, so the last report is 100; with
                // unknown length, -1*100/-1 also gives 100.
                bytesRead = fullLength;
            } else {
                bytesRead += read;
            }
            // For example, 250 of 1000 bytes gives 25.
            int percent = (int) (bytesRead * 100f / fullLength);

            if (listener != null && percent != lastPercent && (fullLength != -1 || read == -1)) {
                listener.onProgress(percent);
            }
            if (listener != null && bytesRead == fullLength) {
                listener = null;
            }
            lastPercent = percent;
            return read;
        }
    }
}
