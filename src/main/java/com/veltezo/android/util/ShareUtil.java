/*
 * Starts a share of the given content through ShareUtils, offering the WEIXIN and WEIXIN_CIRCLE
 * targets, and records a completed share by setting the is_share flag in SPUtils.
 */
package com.veltezo.android.util;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.umeng.share.ShareBean;
import com.veltezo.android.umeng.share.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareUtil {


    public static void webShare(Activity activity, boolean isCheck, ShareBean shareBean) {


        // This array and isCheck are passed unchanged as the last arguments of doShare.
        SHARE_MEDIA[] permission = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

        new ShareUtils(activity).doShare(shareBean, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only a completed share sets is_share; the start, error and cancel callbacks do
                // nothing.
                SPUtils.getInstance().put("is_share", true);

                SHARE_MEDIA sms = SHARE_MEDIA.SMS;

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }, isCheck, permission);
    }

}
