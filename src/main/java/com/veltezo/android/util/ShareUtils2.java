package com.veltezo.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltezo.android.BuildConfig;
import com.veltezo.android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat and asks WeChat for a sign-in code, through the WeChat SDK. WeChat answers
 * sign-in requests through the app's wxapi callback activity, which posts the code as StatusEvent
 * 102.
 */
public class ShareUtils2 {
    /** Chat with a friend (WeChat's session scene). */
    public static final int SHARE_FRIEND = SendMessageToWX.Req.WXSceneSession;
    /** Moments (WeChat's timeline scene). */
    public static final int SHARE_MOMENT = SendMessageToWX.Req.WXSceneTimeline;
    public static final int SCENE_FRIEND = SHARE_FRIEND;
    public static final int SCENE_MOMENT = SHARE_MOMENT;

    /** WeChat refuses thumbnails above 32 KB. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 120;

    private static IWXAPI api;

    private ShareUtils2() {
    }

    private static synchronized IWXAPI getApi() {
        if (api == null) {
            Context context = Utils.getApp();
            api = WXAPIFactory.createWXAPI(context, BuildConfig.WECHAT_APP_ID, true);
            api.registerApp(BuildConfig.WECHAT_APP_ID);
        }
        return api;
    }

    public static void share(String link, String title, String description, String icon, int scene) {
        shareWebPage(link, title, description, icon, scene);
    }

    /**
     * Shares a link card. The icon is fetched off the main thread and sent as the card's
     * thumbnail; if it can't be loaded, the app icon is used.
     */
    public static void shareWebPage(String link, String title, String description, String icon, int scene) {
        Observable.fromCallable(() -> loadThumb(icon))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thumb -> sendWebPage(link, title, description, thumb, scene),
                        error -> sendWebPage(link, title, description, appIconThumb(), scene));
    }

    private static void sendWebPage(String link, String title, String description, byte[] thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = thumb;
        send(message, "webpage", scene);
    }

    /** Shares a picture, e.g. a snapshot of a share card. */
    public static void shareImage(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        message.thumbData = toThumbBytes(thumb);
        send(message, "img", scene);
    }

    private static void send(WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        if (!getApi().sendReq(req)) {
            ToastUtils.showShort("您还未安装微信客户端");
        }
    }

    /** Sign in with WeChat: the code comes back as StatusEvent 102. */
    public static void requestWeChatLogin() {
        sendAuth("wechat_login");
    }

    /** Binds WeChat to the signed-in account (same code path as sign-in). */
    public static void requestWeChatAuth() {
        sendAuth("wechat_bind");
    }

    /** Authorises WeChat as a withdrawal payee (same code path as sign-in). */
    public static void authorizeWechat() {
        sendAuth("wechat_withdraw");
    }

    private static void sendAuth(String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        req.transaction = "auth" + System.currentTimeMillis();
        if (!getApi().sendReq(req)) {
            ToastUtils.showShort("您还未安装微信客户端");
        }
    }

    private static byte[] loadThumb(String icon) throws Exception {
        if (TextUtils.isEmpty(icon)) {
            return appIconThumb();
        }
        Bitmap bitmap = Glide.with(Utils.getApp()).asBitmap().load(icon).submit(THUMB_SIZE, THUMB_SIZE).get();
        return toThumbBytes(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
    }

    private static byte[] appIconThumb() {
        Bitmap icon = BitmapFactory.decodeResource(Utils.getApp().getResources(), R.mipmap.ic_launcher);
        if (icon == null) {
            return null;
        }
        return toThumbBytes(Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true));
    }

    /** JPEG at falling quality until it fits WeChat's thumbnail limit. */
    private static byte[] toThumbBytes(Bitmap bitmap) {
        int quality = 90;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 15;
        } while (bytes.length > THUMB_MAX_BYTES && quality > 0);
        return bytes;
    }
}
