/* Stand-in for UMeng share (com.umeng.socialize): only the members this app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends shares and sign-in requests. WeChat ones go through the WeChat SDK
 * (SendMessageToWX.Req, SendAuth.Req); WeChat answers in the app's wxapi.WXEntryActivity, which
 * passes each BaseResp to handleWXResponse so the waiting listener gets the outcome. SMS goes
 * to Android's SMS app. Listeners are called on the main thread.
 *
 * Sign-in reports what WeChat's answer holds ("code", "state", "lang", "country", "openid") and,
 * as UMeng does, the profile of the WeChat user who answered ("unionid", "openid", "name",
 * "iconurl", "gender" 男/女, "city"), asked of WeChat's web API (sns/userinfo) by that code.
 */
public class UMShareAPI {
    private static final int ACTION_PLATFORM_INFO = 2;
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Waiting> pending = new HashMap<>();
    private int nextTransaction;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Signs in with the platform (WeChat only) and reports what it answered. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        // Only WeChat sign-in is supported here, and any other platform gets onError straight
        // after onStart. UMeng's SDK also signs in with other platforms such as QQ and Sina Weibo.
        if (platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
            listener.onError(platform, ACTION_PLATFORM_INFO, new UnsupportedOperationException("no sign-in for " + platform));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "umeng_auth";
        if (!sendToWeChat(activity, req, new Waiting(platform, listener))) {
            listener.onError(platform, ACTION_PLATFORM_INFO, new IllegalStateException("WeChat did not take the request"));
        }
    }

    /**
     * Gives a WeChat answer to the listener that waits for it. Returns false if the answer is not
     * for a request sent from here.
     */
    public boolean handleWXResponse(BaseResp resp) {
        // This method is not part of UMeng's API, where the app's WXEntryActivity extends UMeng's
        // WXCallbackActivity and WeChat's answers are handled there. With this stub, a waiting
        // listener hears back only if WXEntryActivity passes each answer to this method.
        Waiting waiting = pending.remove(resp.transaction);
        if (waiting == null) {
            return false;
        }
        SHARE_MEDIA platform = waiting.platform;
        if (waiting.listener instanceof UMAuthListener) {
            UMAuthListener listener = (UMAuthListener) waiting.listener;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                SendAuth.Resp auth = (SendAuth.Resp) resp;
                Map<String, String> data = new HashMap<>();
                data.put("code", auth.code);
                data.put("state", auth.state);
                data.put("lang", auth.lang);
                data.put("country", auth.country);
                data.put("openid", auth.openId);
                new Thread(() -> {
                    try {
                        JSONObject user = userInfo(auth.code);
                        data.put("unionid", user.getString("unionId"));
                        data.put("uid", user.getString("unionId"));
                        data.put("openid", user.getString("openId"));
                        data.put("name", user.getString("nickName"));
                        data.put("iconurl", user.getString("avatarUrl"));
                        data.put("gender", user.getInt("gender") == 0 ? "男" : "女");
                        data.put("city", user.getString("wxCity"));
                        mainHandler.post(() -> listener.onComplete(platform, ACTION_PLATFORM_INFO, data));
                    } catch (Exception e) {
                        mainHandler.post(() -> listener.onError(platform, ACTION_PLATFORM_INFO, e));
                    }
                }, "UMAuth").start();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel(platform, ACTION_PLATFORM_INFO);
            } else {
                listener.onError(platform, ACTION_PLATFORM_INFO, new Exception(resp.errCode + " " + resp.errStr));
            }
        } else {
            UMShareListener listener = (UMShareListener) waiting.listener;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onResult(platform);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel(platform);
            } else {
                listener.onError(platform, new Exception(resp.errCode + " " + resp.errStr));
            }
        }
        return true;
    }

    /** The WeChat user who answered with this code, as WeChat's web API gives it. */
    private static JSONObject userInfo(String code) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.weixin.qq.com/sns/userinfo?code="
                + URLEncoder.encode(code, "UTF-8")).openConnection();
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (answer.getInt("code") != 0) {
                throw new Exception(answer.optString("message"));
            }
            return answer.getJSONObject("data");
        }
    }

    void share(ShareAction action) {
        SHARE_MEDIA platform = action.platform;
        UMShareListener listener = action.callback != null ? action.callback : new SilentListener();
        if (platform == null) {
            listener.onError(null, new IllegalStateException("no platform"));
            return;
        }
        listener.onStart(platform);
        if (platform == SHARE_MEDIA.SMS) {
            String body = action.text != null ? action.text
                    : action.web != null ? action.web.getTitle() + action.web.getUrl() : "";
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", body);
            try {
                action.activity.startActivity(intent);
                listener.onResult(platform);
            } catch (ActivityNotFoundException e) {
                listener.onError(platform, e);
            }
            return;
        }
        // Images may have to be downloaded, so the message is built off the main thread.
        new Thread(() -> {
            try {
                WXMediaMessage message = buildMessage(action);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = message;
                req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE
                        ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                mainHandler.post(() -> {
                    if (!sendToWeChat(action.activity, req, new Waiting(platform, listener))) {
                        listener.onError(platform, new IllegalStateException("WeChat did not take the share"));
                    }
                });
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(platform, e));
            }
        }, "UMShare").start();
    }

    private WXMediaMessage buildMessage(ShareAction action) throws Exception {
        WXMediaMessage message;
        Bitmap thumb = null;
        if (action.web != null) {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = action.web.getUrl();
            message = new WXMediaMessage(page);
            message.title = action.web.getTitle();
            message.description = action.web.getDescription();
            if (action.web.getThumb() != null) {
                thumb = action.web.getThumb().asBitmap();
            }
        } else if (action.image != null) {
            thumb = action.image.asBitmap();
            message = new WXMediaMessage(new WXImageObject(thumb));
            message.title = action.text;
        } else if (action.video != null) {
            WXVideoObject video = new WXVideoObject();
            video.videoUrl = action.video.getUrl();
            message = new WXMediaMessage(video);
            message.title = action.text;
        } else if (action.text != null) {
            message = new WXMediaMessage(new WXTextObject(action.text));
            message.description = action.text;
        } else {
            throw new IllegalStateException("nothing to share");
        }
        if (thumb != null) {
            message.thumbData = thumbData(thumb);
        }
        return message;
    }

    /** A JPEG of at most 150 px a side and 32 KB, as WeChat wants for thumbnails. */
    private static byte[] thumbData(Bitmap bitmap) {
        float scale = Math.min(1f, 150f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        small.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 32 * 1024 && quality > 10) {
            quality -= 20;
            out.reset();
            small.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /** Sends req through the WeChat SDK and keeps the listener until the answer comes. */
    private boolean sendToWeChat(Activity activity, BaseReq req, Waiting waiting) {
        req.transaction = "umeng" + (++nextTransaction);
        String appId = PlatformConfig.getWeixinAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        pending.put(req.transaction, waiting);
        if (api.sendReq(req)) {
            return true;
        }
        pending.remove(req.transaction);
        return false;
    }

    /** A listener (UMShareListener or UMAuthListener) waiting for WeChat's answer. */
    private static class Waiting {
        final SHARE_MEDIA platform;
        final Object listener;

        Waiting(SHARE_MEDIA platform, Object listener) {
            this.platform = platform;
            this.listener = listener;
        }
    }

    private static class SilentListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
