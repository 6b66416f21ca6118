/* Stand-in for TakePhoto 4.x (com.jph.takephoto): only the members this app calls. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes photos through MediaStore.ACTION_IMAGE_CAPTURE and picks images through ACTION_PICK.
 * The camera writes into a new MediaStore image (a file: Uri cannot be handed to another app),
 * which is then copied to the file asked for; a camera that only returns its small "data" Bitmap
 * is taken as well. A picked content: image is copied to a file in the cache. With compression
 * on, each image is scaled and re-encoded as JPEG within the LubanOptions limits. Files are read
 * and written off the main thread; the listener is called on the main thread.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 0x5A01;
    private static final int REQUEST_PICK = 0x5A02;
    private static final String KEY_OUTPUT_URI = "takephoto_output_uri";
    private static final String KEY_CAMERA_URI = "takephoto_camera_uri";

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TakePhotoOptions options;
    private CompressConfig compressConfig;
    private Uri outputUri;
    private Uri cameraUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outputUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
            cameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT_URI, outputUri);
        outState.putParcelable(KEY_CAMERA_URI, cameraUri);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = Math.max(1, limit);
        // The TakePhoto library picks several images through its own album screen, which it gives
        // the limit; this stub opens the system ACTION_PICK screen instead and keeps at most the
        // first limit items it returns, or a single one when limit is 1 or less.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, REQUEST_PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        outputUri = outPutUri;
        cameraUri = outPutUri;
        if ("file".equals(outPutUri.getScheme())) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, outPutUri.getLastPathSegment());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (cameraUri == null) {
            listener.takeFail(new TResult(null), "无法保存照片");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException | IllegalStateException e) {
            listener.takeFail(new TResult(null), "无法打开相机或相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        if (requestCode == REQUEST_CAPTURE) {
            Bitmap thumbnail = data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap ? (Bitmap) data.getExtras().get("data") : null;
            process(() -> {
                List<TImage> images = new ArrayList<>();
                images.add(toImage(Uri.fromFile(saveCapture(thumbnail)), true, compressConfig));
                return images;
            });
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            listener.takeFail(new TResult(null), "没有获取到图片");
            return;
        }
        CompressConfig config = compressConfig;
        process(() -> {
            List<TImage> images = new ArrayList<>();
            for (Uri uri : uris) {
                images.add(toImage(uri, false, config));
            }
            return images;
        });
    }

    private interface Job {
        List<TImage> run() throws IOException;
    }

    /** Runs job off the main thread and reports its outcome on the main thread. */
    private void process(Job job) {
        new Thread(() -> {
            try {
                List<TImage> images = job.run();
                mainHandler.post(() -> listener.takeSuccess(new TResult(images)));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> listener.takeFail(new TResult(null), "图片处理失败: " + e.getMessage()));
            }
        }, "TakePhoto").start();
    }

    /**
     * Copies the photo the camera wrote (or its thumbnail) to the file asked for, or to the cache
     * if that file cannot be written.
     */
    private File saveCapture(Bitmap thumbnail) throws IOException {
        File target = outputUri != null && "file".equals(outputUri.getScheme()) ? new File(outputUri.getPath()) : null;
        if (target == null || (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs())) {
            target = newCacheFile("capture");
        }
        long copied = 0;
        if (cameraUri != null) {
            try {
                copied = copy(cameraUri, target);
            } catch (IOException | RuntimeException e) {
                copied = 0;
            }
            if (cameraUri != outputUri) {
                activity.getContentResolver().delete(cameraUri, null, null);
            }
        }
        if (copied == 0 && thumbnail != null) {
            try (OutputStream out = new FileOutputStream(target)) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        return target;
    }

    private long copy(Uri from, File to) throws IOException {
        long total = 0;
        try (InputStream in = activity.getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                throw new IOException("cannot open " + from);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
            }
        }
        return total;
    }

    private TImage toImage(Uri uri, boolean captured, CompressConfig config) throws IOException {
        File raw;
        boolean ownCopy = false;
        if ("file".equals(uri.getScheme())) {
            raw = new File(uri.getPath());
        } else {
            raw = newCacheFile("raw");
            copy(uri, raw);
            ownCopy = true;
        }
        if (!raw.isFile() || raw.length() == 0) {
            throw new IOException("no image at " + raw);
        }
        if (config == null || config.getLubanOptions() == null) {
            return new TImage(raw.getAbsolutePath());
        }
        File compressed = compress(raw, config.getLubanOptions());
        if (!config.isEnableReserveRaw() && (ownCopy || captured)) {
            raw.delete();
        }
        return new TImage(compressed.getAbsolutePath());
    }

    /** Scales the image into maxWidth x maxHeight and lowers JPEG quality until maxSize fits. */
    private File compress(File raw, LubanOptions options) throws IOException {
        // The TakePhoto library passes compression to the Luban library; this stub compresses by
        // itself. It halves the decode size while both sides stay at or above the limits: for a
        // 4000x3000 image with 1000x1000 limits, it decodes with sample size 2 to 2000x1500 and
        // then scales that to 1333x1000. It then lowers JPEG quality from 90 in steps of 10, to no
        // less than 10, until maxSize fits.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(raw.getAbsolutePath(), bounds);
        int maxWidth = options.getMaxWidth() > 0 ? options.getMaxWidth() : bounds.outWidth;
        int maxHeight = options.getMaxHeight() > 0 ? options.getMaxHeight() : bounds.outHeight;
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (bounds.outWidth / (decode.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (decode.inSampleSize * 2) >= maxHeight) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(raw.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + raw);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (options.getMaxSize() > 0 && bytes.size() > options.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File out = newCacheFile("compress");
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out;
    }

    private File newCacheFile(String prefix) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile(prefix + "_", ".jpg", dir);
    }
}
