/*
 * Runs the splash requests and hands their results to the view. Each subscription is added to
 * rxManager. Config rules are stored in SharedPreferences, the audit result is stored as a
 * boolean, and both the picked splash image and the version info are passed to the view.
 */
package com.veltezo.android.ui.splash;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.AppAuditStatusBean;
import com.veltezo.android.bean.ConfigQueryRulesBean;
import com.veltezo.android.bean.VersionCheckBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void loadSplashImage() {
        // An empty observer onStart overrides the base one; no loading callback is made from this
        // start.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getSplashImages(), new BaseHttpObserver<List<String>>(view) {
            @Override
            public void onSuccess(List<String> splashImages) {
                //随机一张图片
                if (splashImages.isEmpty()) {
                    // An empty list means showSplashImage is never called.
                    return;
                }
                Random random = new Random();
                // Gives a uniform index, for example 0, 1 or 2 for three URLs.
                int bm = random.nextInt(splashImages.size());
                Log.e("=====", bm + "");
                SplashPresenter.this.view.showSplashImage(splashImages.get(bm));
            }

            @Override
            public void onStart() {

            }
        }));
    }

    @Override
    public void loadConfigRules() {
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getConfigRules(), new BaseHttpObserver<ConfigQueryRulesBean>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ConfigQueryRulesBean rulesBean) {
                // Each rule string goes to default SharedPreferences under a fixed key;
                // "VipShareRules399" takes getThreeNineNineRules.
                SPUtils.getInstance().put("CashRules", rulesBean.getCashRules());
                SPUtils.getInstance().put("jxjToErcsRules", rulesBean.getJxjToErcsRules());
                SPUtils.getInstance().put("unVipShareRules", rulesBean.getUnVipShareRules());
                SPUtils.getInstance().put("VipShareRules", rulesBean.getVipShareRules());
                SPUtils.getInstance().put("VipShareRules399", rulesBean.getThreeNineNineRules());
                SPUtils.getInstance().put("foreverRules", rulesBean.getForeverRules());
                SPUtils.getInstance().put("drawOperationRules", rulesBean.getDrawOperationRules());
                // Always passes an empty string.
                SplashPresenter.this.view.showRulesLoaded("");
            }

        }));

    }

    @Override
    public void checkAppStatus() {
        //审核状态获取
        Map<String, Object> paramsMap = new HashMap<>();
        // The market is fixed to "xiaomi" and the audit version to 205, the same 205
        // SplashActivity compares against.
        paramsMap.put("appType", "android");
        paramsMap.put("marketType", "xiaomi");
        paramsMap.put("auditVersion", 205);
        // The audit and version requests are sent together and not chained, so either answer can
        // arrive first.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getAuditStatus(paramsMap), new BaseHttpObserver<AppAuditStatusBean>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AppAuditStatusBean appAuditStatusBean) {
                // Stores true only when auditResult is 1; any other value stores false.
                SPUtils.getInstance().put("approvalStatus", appAuditStatusBean.getAuditResult() == 1);
            }

        }));

        //版本信息获取
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getVersionCheck("xiaomi"), new BaseHttpObserver<VersionCheckBean>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(VersionCheckBean versionOptCheckBean) {
                // The version result goes to the view unchanged, even if the audit answer has not
                // been stored yet.
                SplashPresenter.this.view.showVersionCheck(versionOptCheckBean);
            }

        }));
    }

}
