/*
 * Turns a ShareContent into a Umeng ShareAction tied to the constructor's activity, then either
 * opens the platform board or shares straight to one platform. The content's runtime subclass
 * picks what is attached: web content becomes a UMWeb card, or plain text for SMS; image content
 * becomes text plus an image; video content attaches its UMVideo. buildImage maps the loosely
 * typed image or thumb objects to UMImage.
 */
package com.veltezo.android.sdk.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.veltezo.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareHelper {
    private Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * With isBoard true, every listed platform appears on the board. With false, only media[0] is
     * used, so at least one platform must be passed or the array read throws.
     */
    public void share(ShareContent content, UMShareListener listener, boolean isBoard, SHARE_MEDIA... media) {
        ShareAction shareAction = new ShareAction(activity);
        if (isBoard) {
            shareAction.setDisplayList(media);
        } else {
            shareAction.setPlatform(media[0]);
        }
        shareAction.setCallback(listener);
        if (content instanceof WebShareContent) {
            UMWeb umWeb = new UMWeb(content.getUrl());
            if (content.getTitle() != null) {
                umWeb.setTitle(content.getTitle());
            }
            if (content.getDescription() != null) {
                umWeb.setDescription(content.getDescription());
            }
            umWeb.setThumb(buildImage(activity, ((WebShareContent) content).getThumb()));
            for (SHARE_MEDIA shareMedia : media) {
                // SMS gets the title and URL joined with no separator, so title "Sale" and URL "u"
                // give "Saleu", and a null title becomes the text "null". Every other platform
                // gets the web card.
                if (SHARE_MEDIA.SMS == shareMedia) {
                    shareAction.withText(content.getTitle() + content.getUrl());
                } else {
                    shareAction.withMedia(umWeb);
                }
            }
        }
        if (content instanceof ImageShareContent) {
            shareAction.withText(content.getTitle()).withMedia(buildImage(activity, ((ImageShareContent) content).getImage()));
        }
        if (content instanceof VideoShareContent) {
            shareAction.withMedia(((VideoShareContent) content).getVideo());
        }
        if (isBoard) {
            shareAction.open();
        } else {
            shareAction.share();
        }
    }

    private UMImage buildImage(Context context, Object image) {
        UMImage umImage = null;
        // Null or an empty string falls back to the app's launcher icon. A type other than Bitmap,
        // String, File or Integer leaves the result null.
        if (image == null || "".equals(image)) {
            return new UMImage(context, R.mipmap.ic_launcher);
        }
        if (image instanceof Bitmap) {
            umImage = new UMImage(context, (Bitmap) image);
        }
        if (image instanceof String) {
            umImage = new UMImage(context, (String) image);
        }
        if (image instanceof File) {
            umImage = new UMImage(context, (File) image);
        }
        if (image instanceof Integer) {
            umImage = new UMImage(context, (Integer) image);
        }
        return umImage;
    }
}
