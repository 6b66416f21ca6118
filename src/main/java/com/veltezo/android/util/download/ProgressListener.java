/*
 * Callback that receives a download's progress as an integer percent.
 */
package com.veltezo.android.util.download;

public interface ProgressListener {

    void onProgress(int progress);
}
