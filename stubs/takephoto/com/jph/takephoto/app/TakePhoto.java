/* Stand-in for TakePhoto 4.x (com.jph.takephoto): only the members this app calls. */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

/** Takes a photo or picks images, and reports the file paths to a TakeResultListener. */
public interface TakePhoto {
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /** The host activity passes its results on here. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Picks up to limit images from the gallery. */
    void onPickMultiple(int limit);

    /** Takes a photo with the camera into outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** Compresses each result with config; showCompressDialog is not offered (no dialog). */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
