/* Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): only the members this app calls. */
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * The chat service is not available here: opening a chat logs the request and tells the user so.
 */
public class KfStartHelper {
    private static final String TAG = "KfStartHelper";
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Log.i(TAG, "chat requested for user " + userId + " (" + userName + "), access id " + accessId);
        Toast.makeText(activity, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
