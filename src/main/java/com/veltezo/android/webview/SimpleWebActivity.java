/*
 * Hosts one web page, given as the "url" extra, in a WebView and lets the page's script call
 * native features through the androidCallback bridge. Some bridge methods act directly: they
 * finish the screen, navigate, share, store preferences or start an APK download. Others start
 * work whose result is pushed back into the page by loading javascript: URLs on _le.note_call,
 * such as location, user data and photos. Photos come from a TakePhoto proxy that this activity
 * also serves as listener and permission checker, so lifecycle results must be forwarded to it.
 * WeChat login goes through the presenter's binding lookup, and getIsBindWX then picks the main or
 * login screen.
 */
package com.veltezo.android.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.veltezo.android.JxjApplication;
import com.veltezo.android.R;
import com.veltezo.android.bean.BindWxBean;
import com.veltezo.android.umeng.share.ShareBean;
import com.veltezo.android.umeng.share.ShareImageBean;
import com.veltezo.android.util.ApkUtils;
import com.veltezo.android.util.Base64Util;
import com.veltezo.android.util.SavePersonDataUtil;
import com.veltezo.android.util.SaveWXDataUtil;
import com.veltezo.android.util.ShareUtil;
import com.veltezo.android.util.StrUtils;
import com.veltezo.android.util.TakePhotoUtil;
import com.veltezo.android.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evdazo.ynh_base.mvp.view.BaseActivity;
import com.evdazo.ynh_base.uploadimg.ProgressUIListener;
import com.evdazo.ynh_base.util.Layout;
import com.evdazo.ynh_base.util.UploadImgUtil;
import com.evdazo.ynh_base.view.BaseDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the TakePhoto result listener and permission invoker, so camera results and
 * permission prompts come back to its own methods.
 */
@Layout(R.layout.activity_webview_layout)
@Route(path = "/webview/SimpleWebActivity")
public class SimpleWebActivity extends BaseActivity<SimpleWebviewPresent> implements ISimpleWebviewView
        , TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.wb_progressBar)
    ProgressBar wbProgressBar;
    /**
     * Read from the "url" extra in initView before initWebView runs, because initWebView
     * dereferences it to pick the start URL.
     */
    private String pathUrl;

    /**
     * Created lazily by getTakePhoto; the bridge calls and the lifecycle forwards all use this one
     * proxy.
     */
    private TakePhoto takePhoto;
    /**
     * Set only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    private String imgPath = "";
    /**
     * Target of the current APK download; the progress listener installs whatever this field
     * refers to when a download finishes.
     */
    private File file;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private BaseDialog baseDialog;
    /**
     * Set once WeChat authorization completes; passed as "is_wx_click" each time this screen opens
     * the login screen.
     */
    private boolean isWXClick;

    @Override
    public void initView() {
        loadContentView();
        // Must exist before initWebView, which may append a random number to the start URL.
        random = new Random();
        pathUrl = getIntent().getStringExtra("url");
        initWebView();
        takePhoto = getTakePhoto();
        // Lets TakePhoto restore state saved by onSaveInstanceState; savedInstanceState is
        // inherited from the base activity.
        takePhoto.onCreate(savedInstanceState);

        // The toolbar arrow takes the same path as the system back key, so it steps back through
        // web history first.
        getmIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Exclusive bound for nextInt, so the added number runs from 0 to 9998.
     */
    private static final int RANDOM_BOUND = 9999;
    private static final List<String> PAGE_HOSTS = Arrays.asList("h5.example", "h5.app.example", "tasks.example");
    /**
     * Start URL with the random parameter; set only for ?iswxbtn pages.
     */
    private String newUrl;
    private Random random;

    @Override
    protected SimpleWebviewPresent createPresent() {
        // The presenter gets this activity as its view, so isBindWX replies come back through
        // getIsBindWX.
        return new SimpleWebviewPresent(this);
    }


    /**
     * Clients, settings and the bridge are installed before the load, so the first page already
     * sees the bridge and the custom user agent.
     */
    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on every navigation, and the test is a plain substring search, so the app
                // host text anywhere in the URL, even in a query, shows the toolbar.
                if (url.contains("h5.app.example")) {
                    getmToolbar().setVisibility(View.VISIBLE);
                } else {
                    getmToolbar().setVisibility(View.GONE);
                }
                // Pages opened with ?iswxbtn and task detail pages hide the back arrow and leave
                // navigation to the page itself.
                if (url.contains("?iswxbtn")
                        || url.contains("task/details.html")) {
                    getmIvBack().setVisibility(View.GONE);
                } else {
                    getmIvBack().setVisibility(View.VISIBLE);
                }
            }

            // Returning true always cancels the default navigation, so other links are dropped
            // with no browser fallback. An opaque URL such as mailto: has a null host, which is
            // not in the list.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the app's own pages load here, where they get the androidCallback bridge.
                if (PAGE_HOSTS.contains(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                }

                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            /**
             * 监听进度
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again, so a new load or redirect
                // brings the bar back.
                if (newProgress == 100) {
                    wbProgressBar.setVisibility(View.GONE);//加载完毕进度条消失
                } else {
                    wbProgressBar.setVisibility(View.VISIBLE);//开始加载时进度条可见
                    // 设置进度值
                    wbProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            /**
             * 获取网页标题，含字母时不显示
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // setText runs on every title, so the toolbar never keeps the previous page's
                // title when StrUtils.isContainsLetter is true.
                if (StrUtils.isContainsLetter(title)) {
                    getmTvTitle().setText("");
                } else {
                    getmTvTitle().setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
        WebSettings webSettings = mWebView.getSettings();

        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 支持本地缓存
        webSettings.setDomStorageEnabled(true);
        // 设置缓存
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // The 8 MB limit set above (1024*1024*8 = 8,388,608 bytes) applies to app cache files kept
        // in the app's private cache directory.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);

        // file: URLs cannot be loaded, so only network pages can open here.
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);

        // 获取用户当前的UA
        String ua = webSettings.getUserAgentString();
        // Adds a suffix so pages can detect the app, e.g. "<default UA>;/jxj/app/android/<version
        // name>".
        webSettings.setUserAgentString(ua + ";" + "/jxj/app/android" + "/" + AppUtils.getAppVersionName());

        // Page script sees this object as window.androidCallback; only @JavascriptInterface
        // methods are callable, and WebView runs them on a background thread, not the UI thread.
        mWebView.addJavascriptInterface(new JavaMethod(), "androidCallback");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pages with ?iswxbtn get a vvvv parameter so each open requests a distinct URL,
                // e.g. ".../a.html?iswxbtn" becomes ".../a.html?iswxbtn&vvvv=4821".
                if (pathUrl.contains("?iswxbtn")) {
                    if (pathUrl.contains("?")) {
                        newUrl = pathUrl + "&" + "vvvv" + "=" + random.nextInt(RANDOM_BOUND) ;
                    }else {
                        newUrl = pathUrl + "?" + "vvvv" + "=" + random.nextInt(RANDOM_BOUND)  ;
                    }
                    mWebView.loadUrl(newUrl);
                }else {
                    mWebView.loadUrl(pathUrl);
                }
            }
        });

    }


    /**
     * 提供对JavaScript的支持
     */
    public class JavaMethod {

        /**
         * Any parseable param closes the screen; type 1 or 2 first sets is_share_dialog_show for a
         * later screen, and a missing type reads as 0. Unparseable JSON is only logged and the
         * screen stays open.
         */
        @JavascriptInterface
        public void close(String param) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                int type = jsonObject.optInt("type");
                if (type == 1 || type == 2) {
                    SPUtils.getInstance().put("is_share_dialog_show", true);
                    finish();
                } else {
                    finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * Capture options are applied to the shared proxy before pickPhotoFromAlbum starts a
         * camera capture; the image comes back through takeSuccess.
         */
        @JavascriptInterface
        public void takePhoto() {
            TakePhotoUtil.configTakePhotoOption(takePhoto);
            TakePhotoUtil.configCompress(takePhoto);
            pickPhotoFromAlbum();
        }

        @JavascriptInterface
        public void photoAlbum() {
            // Picks at most one gallery image; the result also arrives in takeSuccess and reaches
            // the page the same way.
            takePhoto.onPickMultiple(1);
        }

        /**
         * Builds the address from the application's last stored location, joining province, city,
         * district, street and number with no separators.
         */
        @JavascriptInterface
        public void getLocation() {
            // 定位
            String address = JxjApplication.getInstance().lastLocation.getProvince() +
                    JxjApplication.getInstance().lastLocation.getCity() +
                    JxjApplication.getInstance().lastLocation.getDistrict() +
                    JxjApplication.getInstance().lastLocation.getStreet() +
                    JxjApplication.getInstance().lastLocation.getStreetNum();

            // loadUrl has to run on the UI thread, so the reply is posted; each value is sent as a
            // quoted string, e.g. {lon:'116.4', lat:'39.9', address:'...', city:'...'}.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:_le.note_call.location({"
                            + "lon:" + "'" + JxjApplication.getInstance().lastLocation.getLongitude() + "'"
                            + ", lat:" + "'" + JxjApplication.getInstance().lastLocation.getLatitude() + "'"
                            + "," + "address:" + "'" + address + "'"
                            + ", city:" + "'" + JxjApplication.getInstance().lastLocation.getCity() + "'" + "})");
                }
            });
        }

        @JavascriptInterface
        public void getToken() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stored user_data is placed into the script unquoted, so it must be a JSON
                    // object literal; with nothing stored the page gets {}.
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user_data"))) {
                        String userData = SPUtils.getInstance().getString("user_data");
                        mWebView.loadUrl("javascript:_le.note_call.user_info({" + "userData:" + userData + "}" + ")");
                    } else {
                        mWebView.loadUrl("javascript:_le.note_call.user_info({" + "userData:" + "{}" + "}" + ")");
                    }
                }
            });

        }

        @JavascriptInterface
        public void wxLogin() {
            // Asks WeChat for profile data through the Umeng SDK; on success the unionid starts
            // the presenter's binding lookup, whose answer arrives in getIsBindWX.
            UMShareAPI.get(SimpleWebActivity.this).getPlatformInfo(SimpleWebActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    LogUtils.d("start");
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // 存储微信数据
                    present.isBindWX(map.get("unionid"));
                    SaveWXDataUtil.saveData(map, null);
                    // The flag records a finished WeChat authorization, so the login screens
                    // opened later receive is_wx_click true.
                    isWXClick = true;
                }

                // Errors and cancels send nothing back to the page and show no message.
                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });

        }

        @JavascriptInterface
        public void downApk(String param) {
            // Expects {"url": ...}; bad JSON is only logged and no download starts.
            try {
                JSONObject jsonObject = new JSONObject(param);
                String url = jsonObject.optString("url");
                downloadApk(url);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 返回首页
         *
         * @param param
         */
        @JavascriptInterface
        public void returnHome(String param) {
            // Stores title, url and btn under the dialog_* preference keys, opens the main screen
            // with main_select 1, then closes; optString turns missing keys into empty strings.
            try {
                JSONObject jsonObject = new JSONObject(param);
                jsonObject.optInt("type");
                String title = jsonObject.optString("title");
                String url = jsonObject.optString("url");
                String btn = jsonObject.optString("btn");
                SPUtils.getInstance().put("dialog_url", url);
                SPUtils.getInstance().put("dialog_title", title);
                SPUtils.getInstance().put("dialog_btn", btn);
                ARouter.getInstance().build("/main/MainActivity").withInt("main_select", 1).navigation();

                finish();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void shareProduct(String param) {
            // Maps title, desc, imgurl and url onto an image share bean; optString turns any
            // missing field into an empty string.
            try {
                JSONObject jsonObject = new JSONObject(param);
                ShareBean shareBean = new ShareImageBean();
                shareBean.setTitle(jsonObject.optString("title"));
                shareBean.setText(jsonObject.optString("desc"));

                ((ShareImageBean) shareBean).setImage(jsonObject.optString("imgurl"));

                shareBean.setTargetUrl(jsonObject.optString("url"));
                ShareUtil.webShare(SimpleWebActivity.this, true, shareBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * 保存邀请码
         *
         * @param param
         */
        @JavascriptInterface
        public void tempIdentity(String param) {
            // Overwrites the invoiceCode preference on each call; a missing identity stores an
            // empty string.
            try {
                JSONObject jsonObject = new JSONObject(param);
                String identity = jsonObject.optString("identity");
                SPUtils.getInstance().put("invoiceCode", identity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void intentOut(String params) {
            try {
                // The url goes to whichever app handles a browsable VIEW intent, such as a
                // browser; with no handler the ActivityNotFoundException is logged and the page
                // stays.
                JSONObject jsonObject = new JSONObject(params);
                // 根据 Action 与 Data 来匹配开启
                Intent viewIntent = new
                        Intent("android.intent.action.VIEW", Uri.parse(jsonObject.optString("url")));
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(viewIntent);
            } catch (JSONException | ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void login() {
            // With no stored authToken the login screen opens with the WeChat flag; otherwise the
            // main screen opens with main_select 1. Either way this screen finishes.
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("authToken"))) {
                ARouter.getInstance().build("/login/LoginActivity").withBoolean("is_wx_click", isWXClick).navigation();
                finish();
            } else {
                ARouter.getInstance().build("/main/MainActivity").withInt("main_select", 1).navigation();
                finish();
            }

        }
    }

    public TakePhoto getTakePhoto() {
        // 通过反射为TakePhoto 设置Activity 对象
        if (takePhoto == null) {
            // The invocation handler routes each TakePhoto call through invoke() for a permission
            // check; the proxy is built once and reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto state is saved so a capture in progress survives the activity being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results reach TakePhoto only through this forward, which then reports
        // them via takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result is turned into a permission type, and the call kept in invokeParam is
        // resumed or dropped.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        imgPath = result.getImage().getCompressPath();
        // Builds a data URI such as "data:image/<type>;base64,<encoded bytes>" and passes it to
        // _le.note_call.pic inside single quotes.
        String base64 = Base64Util.imageToBase64(imgPath);
        String complete64 = "data:image/" + ImageUtils.getImageType(imgPath) + ";base64," + base64;
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:_le.note_call.pic({"
                        + "imgData:" + "'" + complete64 + "'" + "})");
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // TakePhoto's failure text is shown as a short toast; the page is not told.
        ToastUtil.toastShort(this, msg);
    }

    /**
     * A cancelled pick sends nothing back to the page.
     */
    @Override
    public void takeCancel() {

    }

    @Override
    public void showLoading() {
        // Called by the presenter around the binding lookup.
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }


    /**
     * Error messages from the presenter, such as a failed binding lookup, are not shown here.
     */
    @Override
    public void ToastErrorMessage(String msg) {

    }

    @Override
    public void onLongToken() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Runs before each TakePhoto action; WAIT means a permission request is pending, so the
        // call is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void getIsBindWX(BindWxBean bindWxBean, String json) {
        // Saves the person data first, then routes by status: 0, 2 and 3 open login with the
        // WeChat flag, and any other value except 1 keeps this screen open.
        SavePersonDataUtil.saveData(null, bindWxBean);

        switch (bindWxBean.data.status) {
            case 1:
                // 已经绑定
                try {
                    // The raw json is reparsed so data.account is stored verbatim as a string,
                    // which getToken later places into the page.
                    JSONObject jsonObject = new JSONObject(json);
                    String data1 = jsonObject.optJSONObject("data").optJSONObject("account").toString();

                    SPUtils.getInstance().put("user_data", data1);
                    ARouter.getInstance().build("/main/MainActivity").withInt("main_select", 1).navigation();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 0:
            case 2:
            case 3:
                // 未绑定
                ARouter.getInstance().build("/login/LoginActivity").withBoolean("is_wx_click", isWXClick).navigation();
                finish();
                break;
        }
    }

    /**
     * 下载app
     */
    private void downloadApk(String downUrl) {
        String replay = downUrl.substring(downUrl.lastIndexOf("/") + 1);
        String apkDir = ApkUtils.ApkFielPath() + replay;
        file = new File(apkDir);
        FileUtils.createFileByDeleteOldFile(file);
        UploadImgUtil.download(downUrl, progressUIListener, file);
    }

    /**
     * Only the finish and failure callbacks act; progress and onSuccess do nothing.
     */
    private ProgressUIListener progressUIListener = new ProgressUIListener() {
        @Override
        public void onUIProgressStart(long totalBytes) {
            super.onUIProgressStart(totalBytes);
        }

        @Override
        public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
        }

        @Override
        public void onUIProgressFinish() {
            // On finish, the file referenced by the file field is handed to ApkUtils for
            // installation.
            super.onUIProgressFinish();
            ToastUtils.showShort("下载完成");
            ApkUtils mApkUtils = new ApkUtils();
            mApkUtils.installApp(file, SimpleWebActivity.this);
        }

        @Override
        public void onFailed(Call call, Exception e) {
            // UploadImgUtil has deleted the partial file and calls this on the main thread.
            ToastUtils.showShort("下载失败");
        }

        @Override
        public void onSuccess(Call call, Response response) {

        }
    };

    private void pickPhotoFromAlbum() {
        // The camera writes to a new file named "temp/<current millis>.jpg" under external
        // storage; the folder is created when it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);// 把文件地址转换成Uri格式
        takePhoto.onPickFromCapture(imageUri);
    }


    private void checkGps() {
        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        // The dialog appears only when the GPS provider is off.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps) {
            /**
             * 如果GPS未开启
             */
            baseDialog = new BaseDialog.Builder(this)
                    .setContent1("请打开GPS!")
                    .setBtnLeftText("取消")
                    .setBtnRightText("打开")
                    .setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseDialog.dismiss();
                        }
                    })
                    .setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            /**
                             * 转到手机设置界面，用户设置GPS
                             */
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 0 also passes through onActivityResult to TakePhoto.
                            startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
                            baseDialog.dismiss();
                        }
                    }).create();
            baseDialog.show();
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Steps back in web history while possible, and closes the screen once none is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is removed from its parent and its loading, scripts and history are
            // stopped and cleared before destroy(); super.onDestroy runs last.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
