/*
 * Defines the splash screen's three roles. The model returns request Observables, the view
 * receives results, and the presenter, typed through BasePresenter to SplashView and SplashModel,
 * connects the two.
 */
package com.veltezo.android.ui.splash;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.AppAuditStatusBean;
import com.veltezo.android.bean.ConfigQueryRulesBean;
import com.veltezo.android.bean.VersionCheckBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SplashContract {

    interface SplashModel extends Model {
        /**
         * Returns a list of image URLs, from which the presenter picks one.
         */
        Observable<BaseHttpResponse<List<String>>> getSplashImages();

        Observable<BaseHttpResponse<ConfigQueryRulesBean>> getConfigRules();

        /**
         * marketType names the store channel the version is checked for.
         */
        Observable<BaseHttpResponse<VersionCheckBean>> getVersionCheck(String marketType);

        /**
         * The map holds the request fields as built by the presenter.
         */
        Observable<BaseHttpResponse<AppAuditStatusBean>> getAuditStatus(Map<String, Object> param);

    }

    interface SplashView extends MvpView {

        void showSplashImage(String splashUrl);

        /**
         * The presenter passes an empty string here.
         */
        void showRulesLoaded(String vipGoodsId);

        void showVersionCheck(VersionCheckBean versionCheck);

    }

    abstract class Presenter extends com.veltezo.android.base.mvp.presenter.BasePresenter<SplashView, SplashModel> {
        public abstract void loadSplashImage();

        public abstract void loadConfigRules();

        /**
         * Sends both the audit-status and the version requests.
         */
        public abstract void checkAppStatus();
    }
}
