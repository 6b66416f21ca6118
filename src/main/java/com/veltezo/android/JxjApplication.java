/*
 * Starts up the app. onCreate stores a persistent device id and sets the static instance and
 * context. It then registers route groups before starting ARouter, and sets up Umeng statistics
 * and push, a one-shot AMap location request, the LitePal database, Bugly crash reporting, the
 * utility library, and a lifecycle hook that restores the picture selector's image engine. The
 * static block runs at class load, before onCreate, and installs the default refresh header and
 * footer for SmartRefreshLayout. The rest of the app shares the static instance through
 * getInstance and the public location fields, where lastLocation keeps the latest error-free fix.
 */
package com.veltezo.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.BaseApplication;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.veltezo.android.util.GlideEngine;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class JxjApplication extends BaseApplication {
    //全局上下文
    private static Context appContext;
    //全局context
    private static  JxjApplication instance;
    // 声明定位回调监听器
    public AMapLocationListener locationListener;
    //最近一次成功的定位结果
    public AMapLocation lastLocation;

    // 定位客户端
    public AMapLocationClient locationClient = null;
    // 声明定位参数
    public AMapLocationClientOption locationOption = null;

    static {
        /****
         * 智能刷新控件属性配置
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Runs whenever SmartRefreshLayout asks for a default header; besides returning a new
            // WaterDropHeader, it sets that layout's primary colors to white.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, android.R.color.white);//全局设置主题颜色
                return new WaterDropHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Each default footer is a new ClassicsFooter with its drawable size set to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // 本地设备唯一标识
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("device_id"))) {
            // The id is written only when none is stored, so it stays the same across launches;
            // the current time string is what gets passed to getUniqueDeviceId.
            SPUtils.getInstance().put("device_id", DeviceUtils.getUniqueDeviceId(TimeUtils.getNowString()));
        }
        Log.d("初始化","初始化设备id成功");


        // instance and appContext are assigned only here, so getInstance returns null to any code
        // that runs before onCreate reaches this point.
        instance = this;
        appContext = getApplicationContext();

        // 初始化路由
        registerRouteGroups();
        ARouter.init(this);
        Log.d("初始化","初始化ARouter成功");

        com.veltezo.android.sdk.UmengInit.init(appContext);
        // 友盟基础库初始化: appKey, 渠道名称, 设备类型, 推送密钥
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_MESSAGE_SECRET");
        //友盟统计,默认的页面统计方式来完成采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //友盟推送
        // 获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is saved under device_token, so that key stays unset until a
                // registration succeeds; failures are only logged.
                SPUtils.getInstance().put("device_token", deviceToken);
                //注册成功会返回device token
                Log.i("友盟注册 ", "注册成功：deviceToken：-------->  " + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.e("友盟注册 ", "注册失败：-------->  " + "s:" + s + "," + "s1:" + s1);
            }
        });
        Log.d("初始化","初始化ARouter成功");

        //高德定位 key
        AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY");
        //定位
        initLocation();
        Log.d("初始化","初始化地图成功");

        //初始化数据库
        initLitePal();
        Log.d("初始化","初始化数据库成功");


        //bugly
        initCrashReport();
        Log.d("初始化","初始化Bugly成功");
        Log.d("初始化","清除glide缓存成功");


        // 模块初始化
        Utils.init(this);
        Log.d("初始化","初始化工具类成功");

        // 图片选择器的图片引擎（Glide），全应用一处设置：选择器每次退出都会清掉它，故每个页面显示时补上
        final GlideEngine glideEngine = new GlideEngine();
        // The check fills the engine only when it is null, so the one GlideEngine instance is
        // reused and an engine set elsewhere is left in place.
        ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(android.app.Activity activity) {
                if (PictureSelectionConfig.imageEngine == null) {
                    PictureSelectionConfig.imageEngine = glideEngine;
                }
            }
        });
    }

    /**
     * 登记生成的路由分组（含 arouter-api 自身的分组）：没有 arouter-register 插件、
     * 也无 dex 可扫描时（如 Robolectric），ARouter 只能这样找到路由。
     */
    private static void registerRouteGroups() {
        // Collects group names from the generated root class, adds the library's own "arouter"
        // group, and hands an instance of each group to LogisticsCenter one by one.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        groups.put("arouter", ARouter$$Group$$arouter.class);
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            // A group that fails to instantiate or register is logged and skipped, so the
            // remaining groups are still added and onCreate goes on.
            try {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            } catch (Exception e) {
                Log.e("初始化", "路由分组登记失败：" + group.getKey(), e);
            }
        }
    }

    /**
     * Returns null until onCreate has assigned it.
     */
    public static JxjApplication getInstance() {
        return instance;
    }

    // 初始化数据库
    private void initLitePal() {
        LitePal.initialize(this);
    }

    private void initCrashReport() {
        Context context = getApplicationContext();

        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports upload only from the process whose name equals the package name, or from one
        // whose name could not be read; a secondary process named with a suffix after the package
        // name does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline and trims it; the file ends the name with
        // NUL characters, which trim drops because they sort below the space character.
        BufferedReader reader = null;
        String processName = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String line = reader.readLine();
            // TextUtils.isEmpty also covers the null line read from an empty file, so trim is
            // never called on null.
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            processName = line;
            // The finally block still closes the reader after this return.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception, when processName is still null.
        return processName;
    }

    /**
     * The listener is attached after startLocation is called.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationOption(locationOption);
        //단일조회
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
        locationClient.startLocation();
        //初始化定位 리스너
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null result or a nonzero error code leaves lastLocation unchanged, so it stays
                // null until a fix succeeds; errors are logged with their code and info.
                if (location != null) {
                    if (location.getErrorCode() == 0) {
                        lastLocation = location;
                    } else {
                        LogUtils.d("ErrCode:" + location.getErrorCode() + "errInfo:" + location.getErrorInfo());
                    }
                }
            }
        });
    }
}
