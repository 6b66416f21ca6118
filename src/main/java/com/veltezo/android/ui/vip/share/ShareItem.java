package com.veltezo.android.ui.vip.share;

import android.graphics.Bitmap;

/**
 * One invitation card: background image URL, card image URL, the QR code of the share link and
 * the user's avatar.
 */
public class ShareItem {
    private String imageUrl;
    private String cardDescribe;
    private Bitmap codeBitmap;
    private Bitmap headBitmap;

    public ShareItem(String imageUrl, String cardDescribe, Bitmap codeBitmap, Bitmap headBitmap) {
        this.imageUrl = imageUrl;
        this.cardDescribe = cardDescribe;
        this.codeBitmap = codeBitmap;
        this.headBitmap = headBitmap;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCardDescribe() {
        return cardDescribe;
    }

    public Bitmap getCodeBitmap() {
        return codeBitmap;
    }

    public Bitmap getHeadBitmap() {
        return headBitmap;
    }
}
