/* Stand-in for UMeng share (com.umeng.socialize): only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** An image to share: a resource, a Bitmap, a file, or a path or http(s) URL. */
public class UMImage {
    private final Context context;
    private final int resId;
    private final Bitmap bitmap;
    private final String path;

    private UMImage(Context context, int resId, Bitmap bitmap, String path) {
        this.context = context.getApplicationContext();
        this.resId = resId;
        this.bitmap = bitmap;
        this.path = path;
    }

    public UMImage(Context context, int resId) {
        this(context, resId, null, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(context, 0, bitmap, null);
    }

    public UMImage(Context context, String pathOrUrl) {
        this(context, 0, null, pathOrUrl);
    }

    public UMImage(Context context, File file) {
        this(context, 0, null, file.getAbsolutePath());
    }

    /** Loads the image; a URL is downloaded, so call this off the main thread. */
    public Bitmap asBitmap() throws IOException {
        if (bitmap != null) {
            return bitmap;
        }
        Bitmap result;
        if (path == null) {
            result = BitmapFactory.decodeResource(context.getResources(), resId);
        } else if (path.startsWith("http://") || path.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            try (InputStream in = connection.getInputStream()) {
                result = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } else {
            result = BitmapFactory.decodeFile(path);
        }
        if (result == null) {
            throw new IOException("cannot load image " + (path != null ? path : "resource " + resId));
        }
        return result;
    }
}
