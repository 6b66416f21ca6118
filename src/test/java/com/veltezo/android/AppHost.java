package com.veltezo.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltezo.android.base.view.LoadingDialog;
import com.veltezo.android.ui.home.HomeActivity;
import com.veltezo.android.ui.home.mine_center.MineCenterFragment;
import com.veltezo.android.ui.information.home.fragment.IMyFragment;
import com.veltezo.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part under Robolectric, shared by the start command (AppStart) and the tests: the stub
 * server, the main looper run alongside real time (the app's Rx timers and network replies run on
 * other threads), each activity the app starts started in turn, and screenshots.
 */
public final class AppHost {
    public static StubServer server;
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** Counts the tests' processes: Rx work that an earlier test's app scheduled ends with it, as with its process. */
    private static final AtomicInteger process = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> {
            int owner = process.get();
            return () -> {
                if (process.get() == owner) {
                    task.run();
                }
            };
        });
    }

    private AppHost() {
    }

    /** The stub server on port 80, where stubs/hosts points every host name the app uses. */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(80);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("stub server", e);
            }
        }
        return server;
    }

    /** Starts the manifest's launcher activity, as Android does; the user has granted what it asks. */
    public static Activity launch() throws Exception {
        Application app = app();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Starts the intent's activity as Android does, by the manifest's launch mode (a singleTask or
     * singleTop activity that runs gets the intent in onNewIntent). Display frames come with the clock, as on a
     * device (Robolectric's default runs frames back to back, so an endless animation never idles).
     */
    public static Activity start(Intent intent) {
        ShadowChoreographer.setPaused(true);
        // the device plays any video the app gives it: 6 s long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6_000, 100));
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            int launchMode = app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            for (int i = started.size() - 1; i >= 0 && launchMode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
                ActivityController<? extends Activity> running = started.get(i);
                if (running.get().isFinishing()) {
                    continue;
                }
                if (running.get().getClass() == type) {   // the running one comes to the front; singleTask clears those above it
                    for (ActivityController<? extends Activity> above : started.subList(i + 1, started.size())) {
                        above.get().finish();
                    }
                    started.add(started.remove(i));
                    running.newIntent(intent);
                    waitFor(50, () -> false);
                    return running.get();
                }
                if (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                    break;
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            started.add(controller);
            Activity activity = controller.setup().get();
            waitFor(50, () -> false);   // the first frames: views attached and laid out
            return activity;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity start(Class<? extends Activity> type) {
        return start(new Intent(app(), type));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** An account signed in as the app keeps it (SMS code login against the stub server); its token. */
    public static String signIn(String phone) throws Exception {
        call("v2/register/send/smsCode", "{\"phone\":\"" + phone + "\",\"codeType\":\"1\"}", null);
        String login = call("v2/register/smsCode/register/login", "{\"phone\":\"" + phone + "\",\"codeType\":\"1\",\"smsCode\":\""
                + server().lastSmsCode(phone) + "\"}", null);
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("authToken").getAsString();
        SPUtils.getInstance().put("authToken", token);
        SPUtils.getInstance().put("phone", phone);
        SPUtils.getInstance().put("isLogin", true);
        return token;
    }

    /** A call to the stub server as the app makes it (POST with a JSON body, or GET); the answer's text. */
    public static String call(String path, String json, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://test.service.example/" + path).openConnection();
        if (token != null) {
            c.setRequestProperty("authToken", token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The "data" of the stub server's answer to a call as the app makes it. */
    public static JsonObject data(String path, String json, String token) throws Exception {
        return JsonParser.parseString(call(path, json, token)).getAsJsonObject().getAsJsonObject("data");
    }

    /** n new accounts (the i-th with phone.apply(i)) signed up with the inviter's code, as invited friends sign up. */
    public static void invite(String token, int n, java.util.function.IntFunction<String> phone) throws Exception {
        String code = data("v2/personal/getAccountInfo", null, token).get("inviteCode").getAsString();
        for (int i = 0; i < n; i++) {
            String friend = phone.apply(i);
            call("v2/register/send/smsCode", "{\"phone\":\"" + friend + "\",\"codeType\":\"1\"}", null);
            call("v2/register/smsCode/register/login", "{\"phone\":\"" + friend + "\",\"codeType\":\"1\",\"inviteCode\":\"" + code
                    + "\",\"smsCode\":\"" + server().lastSmsCode(friend) + "\"}", null);
        }
    }

    /** The screen the app's router opens for the path. */
    public static Activity route(String path) {
        ARouter.getInstance().build(path).navigation();
        return startNext(5_000);
    }

    /** The signed-in home screen with its third tab shown; returns that tab. */
    public static Fragment myTab(boolean approvalStatus) {
        SPUtils.getInstance().put("is_home_first", false);
        SPUtils.getInstance().put("approvalStatus", approvalStatus);
        Activity home = start(HomeActivity.class);
        ViewGroup bar = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(0);
        click(bar.getChildAt(2));
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCenterFragment || f instanceof IMyFragment) {
                assertFalse(f.isHidden());
                return f;
            }
        }
        throw new AssertionError("no my tab");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Runs the main looper (its clock kept with real time) until cond holds or ms pass. */
    public static boolean waitFor(long ms, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + ms;
        long last = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            if (cond.getAsBoolean()) {
                return true;
            }
            if (now > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * After a test: drops what the process kept, since each test gets a new application in the same
     * JVM: the sticky events and the event subscriptions of the screens it started (they are not
     * destroyed: destroying the home screen exits the process, as the app means it to), the Rx
     * work their timers schedule, ARouter's context, the stored preferences.
     */
    public static void tearDown() {
        for (ActivityController<? extends Activity> controller : started) {
            List<Object> subscribers = new ArrayList<>();
            subscribers.add(controller.get());
            if (controller.get() instanceof FragmentActivity) {
                subscribers.addAll(((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments());
            }
            for (Object subscriber : subscribers) {
                if (EventBus.getDefault().isRegistered(subscriber)) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
        }
        started.clear();
        process.incrementAndGet();
        EventBus.getDefault().removeAllStickyEvents();
        SPUtils.getInstance().clear();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Waits up to ms for the app to start activities, then starts them in the order it asked, as
     * Android would, and returns the last one (the one on top); null if none.
     */
    public static Activity startNext(long ms) {
        List<Intent> asked = new ArrayList<>();
        if (!waitFor(ms, () -> {
            for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
                asked.add(0, intent);   // Robolectric hands back the newest first
            }
            return !asked.isEmpty();
        })) {
            return null;
        }
        Activity top = null;
        for (Intent intent : asked) {
            top = start(intent);
        }
        return top;
    }

    /** The activities started so far in this test, in order. */
    public static List<Activity> screens() {
        List<Activity> screens = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : started) {
            screens.add(controller.get());
        }
        return screens;
    }

    /** A tap on the view; then the frames and posts that follow it run (ButterKnife re-arms its clicks). */
    public static void click(View view) {
        waitFor(20, () -> false);   // the next frame first (data binding sets its listeners there): a user taps what is drawn
        view.performClick();
        waitFor(50, () -> false);
    }

    /** Taps a button that sends a request: its wait dialog shows until the answer, which comes on this looper, is in. */
    public static void clickSending(View view) {
        waitFor(20, () -> false);
        view.performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof LoadingDialog && wait.isShowing());
        waitFor(50, () -> false);
    }

    /** Draws the activity's window into target/screens/name.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** WeChat's signing certificate, which the WeChat SDK checks before it hands WeChat a request. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** WeChat installed on the device, signed with its certificate. */
    public static void installWeChat() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(WECHAT_CERT)};
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }

    /** WeChat, installed, takes the request the app sent it and answers it with resp, as WeChat delivers answers; the request. */
    public static Intent weChatAnswers(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        Intent[] request = new Intent[1];
        org.junit.Assert.assertTrue(waitFor(5_000, () -> (request[0] = shadowOf(app()).getNextStartedActivity()) != null));
        org.junit.Assert.assertEquals("com.tencent.mm", request[0].getComponent().getPackageName());
        resp.transaction = request[0].getStringExtra("_wxapi_basereq_transaction");
        weChatAnswers(resp, com.veltezo.android.wxapi.WXEntryActivity.class);
        return request[0];
    }

    /** WeChat's answer resp, delivered to the app's entry activity as WeChat delivers it; the entry hands it on and finishes. */
    public static void weChatAnswers(com.tencent.mm.opensdk.modelbase.BaseResp resp, Class<? extends Activity> entry) {
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = entry.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(new android.content.ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        org.junit.Assert.assertTrue(startNext(5_000).isFinishing());
    }
}
