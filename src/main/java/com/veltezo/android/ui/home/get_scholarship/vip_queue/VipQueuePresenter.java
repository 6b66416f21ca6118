/*
 * Implements each contract action with the same steps. It shows loading, subscribes the matching
 * model Observable through ApiManager with a BaseHttpObserver bound to the view, and registers the
 * subscription with rxManager. A success goes to the single matching view callback. hideLoading is
 * called from each observer's onStart hook, not from onSuccess. In the activity, hideLoading also
 * ends the pull-to-refresh. Calls should come after the base presenter has its view and model set,
 * since every method uses both at once.
 */
package com.veltezo.android.ui.home.get_scholarship.vip_queue;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.CanJumpQueue;
import com.veltezo.android.bean.JumpQueueBean;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.bean.WeChatShareInfoBean;

/**
 * Each request is added to disposables and reports success to view. Network errors and expired
 * logins go through BaseHttpObserver built with the same view.
 */
public class VipQueuePresenter extends VipQueueContract.Presenter {
    @Override
    public void loadVipText() {
        view.showLoading();
        // The subscription is registered with rxManager so it can be disposed together with the
        // presenter's other requests.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchVipText(),
                new BaseHttpObserver<VipTextBean>(view) {
                    @Override
                    public void onSuccess(VipTextBean vipTextBean) {
                        view.showVipText(vipTextBean);
                    }

                    // Loading is hidden from this hook, so it follows whenever BaseHttpObserver
                    // calls onStart, not when the data arrives.
                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void loadCanJumpQueue() {
        view.showLoading();
        // The reply drives the screen's count text and the main button's mode.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchCanJumpQueue(),
                new BaseHttpObserver<CanJumpQueue>(view) {
                    @Override
                    public void onSuccess(CanJumpQueue canJumpQueue) {
                        view.showCanJumpQueue(canJumpQueue);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void requestWeChatShareInfo(String type) {
        view.showLoading();
        // type is passed through unchanged to the share-info request.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchWeChatShareInfo(type),
                new BaseHttpObserver<WeChatShareInfoBean>(view) {
                    @Override
                    public void onSuccess(WeChatShareInfoBean weChatShareInfoBean) {
                        view.shareWeChatInfo(weChatShareInfoBean);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void loadJumpQueue() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchJumpQueue(),
                new BaseHttpObserver<JumpQueueBean>(view) {
                    @Override
                    public void onSuccess(JumpQueueBean jumpQueueBean) {
                        // Only a successful reply opens the result screen. Failures go to the view
                        // through BaseHttpObserver.
                        view.showJumpQueueResult(jumpQueueBean);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }
}
