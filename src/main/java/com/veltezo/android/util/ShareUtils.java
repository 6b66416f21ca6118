/*
 * Shares a ShareContent to the WEIXIN and WEIXIN_CIRCLE targets through ShareHelper, passing
 * isMini along with a listener whose callbacks take no action.
 */
package com.veltezo.android.util;

import android.app.Activity;

import com.veltezo.android.sdk.share.ShareContent;
import com.veltezo.android.sdk.share.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareUtils {
    public static void shareToWeixin(Activity context, boolean isMini, ShareContent shareContent){
        SHARE_MEDIA[] platforms = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
        };
        ShareHelper shareHelper = new ShareHelper(context);
        // Start, success, error and cancel are all ignored, so the caller never learns the outcome
        // of the share.
        shareHelper.share(shareContent, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if(share_media == SHARE_MEDIA.SMS){
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }, isMini, platforms);
    }
}
