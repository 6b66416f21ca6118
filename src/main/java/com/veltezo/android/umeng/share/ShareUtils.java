package com.veltezo.android.umeng.share;

import android.app.Activity;

import com.veltezo.android.sdk.share.ShareHelper;
import com.veltezo.android.sdk.share.WebShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a {@link ShareBean} as a web page through UMeng (via sdk.share.ShareHelper).
 */
public class ShareUtils {
    private final Activity activity;

    public ShareUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * With showBoard the user picks one of platforms on the share board; otherwise it goes
     * straight to platforms[0].
     */
    public void doShare(ShareBean shareBean, UMShareListener listener, boolean showBoard, SHARE_MEDIA... platforms) {
        WebShareContent content = new WebShareContent();
        content.setTitle(shareBean.getTitle());
        content.setDescription(shareBean.getText());
        content.setUrl(shareBean.getTargetUrl());
        if (shareBean instanceof ShareImageBean) {
            content.setThumb(((ShareImageBean) shareBean).getImage());
        }
        new ShareHelper(activity).share(content, listener, showBoard, platforms);
    }
}
