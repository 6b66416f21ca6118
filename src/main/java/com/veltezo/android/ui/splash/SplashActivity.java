/*
 * Launch screen that hides the system bars, then picks one of two paths at random. It either
 * fetches a server splash image, which starts the 1.5-second timer once a URL arrives, or starts
 * the timer at once. The config rules load in parallel on both paths. When the timer fires,
 * splashTimer requests permissions and then asks the presenter for audit status and version.
 * showVersionCheck either shows an update dialog or routes to the welcome or home screen based on
 * a stored first-launch number compared with 205.
 */
package com.veltezo.android.ui.splash;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.VersionCheckBean;
import com.veltezo.android.view.UpdateDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@ContentLayout(layout = R.layout.activity_splash_layout)
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModelImpl>
        implements SplashContract.SplashView {

    /**
     * Holds whichever 1.5-second timer was started; disposed in onDestroy so splashTimer does not
     * fire after the screen is gone.
     */
    private Disposable timerDisposable;
    /**
     * Seven permissions are set in initData; its size is also compared with the denied list in
     * noPermission.
     */
    private List<String> permissions;

    @BindView(R.id.gif_iv)
    ImageView gifIv;

    @BindView(R.id.iv)
    ImageView iv;

    @Override
    public void initData() {
        // Hides both status and navigation bars for a full-screen splash.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        showContentView();
        getToolbar().setVisibility(View.GONE);
        //所需权限
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.CALL_PHONE);
        permissions.add(Manifest.permission.CAMERA);

        //生成一个随机数0或1
        Random random = new Random();
        int bm = random.nextInt(2);
        Log.e("=====", bm + "");
        // 0 takes the image path, where the timer waits for showSplashImage; 1 starts the timer
        // right away.
        if (bm == 0) {
            // iv is made visible only on the image path; the picture is loaded into it later by
            // showSplashImage.
            iv.setVisibility(View.VISIBLE);
            //请求接口，展示背景图片
            presenter.loadSplashImage();
        } else {
            //1.5秒后调入程序
            timerDisposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(splashTimer);
        }

        // Runs on both paths, independently of the timer.
        presenter.loadConfigRules();
    }

    /**
     * Runs once per started timer on the main thread, because of observeOn.
     */
    private Consumer<Long> splashTimer = new Consumer<Long>() {
        @Override
        public void accept(Long aLong) throws Exception {
            //请求权限
            XXPermissions.with(SplashActivity.this)
                    .permission(permissions)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            //获取审核状态及版本信息
                            presenter.checkAppStatus();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true, only a toast is shown and the flow stops. When
                            // it is false, the check goes on only if every permission was denied:
                            // 7 of 7 denied proceeds, while 3 of 7 denied calls nothing.
                            if (quick) {
                                ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                            } else if (denied.size() == permissions.size()) {
                                //获取审核状态及版本信息
                                presenter.checkAppStatus();
                            }
                        }
                    });

        }
    };

    @Override
    public void onUnauthorized() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showSplashImage(String splashUrl) {
        //1.5秒后调入程序
        timerDisposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(splashTimer);
        // The timer was started before this load, so moving on does not wait for the image.
        Glide.with(context).load(splashUrl).into(iv);
    }

    @Override
    public void showRulesLoaded(String vipGoodsId) {

    }

    @Override
    public void showVersionCheck(final VersionCheckBean versionCheck) {

        // versionNum is parsed as an int, and a non-numeric value throws NumberFormatException.
        // For example, installed 204 against "205" shows the dialog, while 205 against "205"
        // routes onward.
        if (AppUtils.getAppVersionCode() < Integer.parseInt(versionCheck.getVersionNum())) {
            UpdateDialog dialog = new UpdateDialog(this);
            dialog.show();
            // Back and outside touches can't close a forced dialog, and the dismiss listener below
            // also skips navigation in that case.
            if (versionCheck.isForcedUpdate()) {//强制更新
                dialog.setCancelable(false);
            }
            // The dialog's cancel callback is the one that opens the download link.
            dialog.setCancelListener(new UpdateDialog.CancelListener() {
                @Override
                public void onCancel() {
                    //立即更新
                    openUrl(versionCheck.getDownloadUrl());
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // For a non-forced update, closing the dialog by any route continues to
                    // welcome or home and finishes the splash.
                    if (!versionCheck.isForcedUpdate()) {
                        // The stored value defaults to 0 when never written, so 0 goes to welcome
                        // and 205 or above goes to home; this key is not written here.
                        if (205 > SPUtils.getInstance().getInt("is_first_lunch_", 0)) {
                            ARouter.getInstance()
                                    .build("/welcome/WelComeActivity")
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/home/HomeActivity")
                                    .navigation();
                        }

                        finish();
                    }
                }
            });

        } else {
            if (205 > SPUtils.getInstance().getInt("is_first_lunch_", 0)) {
                ARouter.getInstance()
                        .build("/welcome/WelComeActivity")
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/home/HomeActivity")
                        .navigation();
            }

            finish();
        }

    }

    /**
     * Opens any URL with ACTION_VIEW. An empty or null url is ignored, and a failure to start,
     * such as no app handling it, is caught and printed.
     */
    public void openUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) { //如果url为空，则不进行响应
                return;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Needed so the viewer starts as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转至应用市场
     *
     * @param pkgName 应用包名
     */
    public static void openMarket(Context context, String pkgName, String marketId) {
        try {
            if (TextUtils.isEmpty(pkgName)) { //如果包名为空，则不进行响应
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A non-empty marketId pins the intent to that store app's package; otherwise the
            // system chooses.
            if (!TextUtils.isEmpty(marketId)) {
                intent.setPackage(marketId);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null while the image path waits for a URL, so the check avoids a null dereference.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}
