/*
 * Each method returns the matching ApiService call as an Observable and adds no operators of its
 * own. The presenter subscribes to them through ApiManager.
 */
package com.veltezo.android.ui.splash;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.AppAuditStatusBean;
import com.veltezo.android.bean.ConfigQueryRulesBean;
import com.veltezo.android.bean.VersionCheckBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class SplashModelImpl implements SplashContract.SplashModel {

    @Override
    public Observable<BaseHttpResponse<List<String>>> getSplashImages() {
        return ApiManager.getInstance().getApiService().listAdImageLinks();
    }

    @Override
    public Observable<BaseHttpResponse<ConfigQueryRulesBean>> getConfigRules() {
        return ApiManager.getInstance().getApiService().queryRules();
    }

    @Override
    public Observable<BaseHttpResponse<VersionCheckBean>> getVersionCheck(String marketType) {
        // marketType is forwarded unchanged.
        return ApiManager.getInstance().getApiService().checkVersion(marketType);
    }

    @Override
    public Observable<BaseHttpResponse<AppAuditStatusBean>> getAuditStatus(Map<String, Object> param) {
        // The param map is passed through as given.
        return ApiManager.getInstance().getApiService().getAppAuditStatus(param);
    }
}
