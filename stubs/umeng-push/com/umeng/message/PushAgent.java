/*
 * Stand-in for UMeng push (com.umeng.message): a push service is not rebuilt here, and the served SDK
 * binds its own background service, which the Robolectric host can't run. Only the members this app
 * calls: registering reports, on the main thread, that the push service is not available.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("-1", "push service not available"));
    }
}
