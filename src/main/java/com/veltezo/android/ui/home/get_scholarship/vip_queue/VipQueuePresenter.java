package com.veltezo.android.ui.home.get_scholarship.vip_queue;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.CanJumpQueue;
import com.veltezo.android.bean.JumpQueueBean;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.bean.WeChatShareInfoBean;

/**
 * Each request is added to disposables and reports success to mvpView. Network errors and expired
 * logins go through BaseHttpObserver built with the same view.
 */
public class VipQueuePresenter extends VipQueueContract.Presenter {
    @Override
    public void loadVipText() {
        mvpView.showLoading();
        disposables.add(ApiManager.getInstance().subscribe(model.fetchVipText(),
                new BaseHttpObserver<VipTextBean>(mvpView) {
                    @Override
                    public void onSuccess(VipTextBean vipTextBean) {
                        mvpView.showVipText(vipTextBean);
                    }

                    @Override
                    public void onStart() {
                        mvpView.hideLoading();
                    }
                }));
    }

    @Override
    public void loadCanJumpQueue() {
        // Its success result sets the button text and the canJumpQueue flag on the screen.
        mvpView.showLoading();
        disposables.add(ApiManager.getInstance().subscribe(model.fetchCanJumpQueue(),
                new BaseHttpObserver<CanJumpQueue>(mvpView) {
                    @Override
                    public void onSuccess(CanJumpQueue canJumpQueue) {
                        mvpView.showCanJumpQueue(canJumpQueue);
                    }

                    @Override
                    public void onStart() {
                        mvpView.hideLoading();
                    }
                }));
    }

    @Override
    public void requestWeChatShareInfo(String type) {
        mvpView.showLoading();
        // type is passed through unchanged. A success result triggers the permission check and the
        // share on the view.
        disposables.add(ApiManager.getInstance().subscribe(model.fetchWeChatShareInfo(type),
                new BaseHttpObserver<WeChatShareInfoBean>(mvpView) {
                    @Override
                    public void onSuccess(WeChatShareInfoBean weChatShareInfoBean) {
                        mvpView.shareWeChatInfo(weChatShareInfoBean);
                    }

                    @Override
                    public void onStart() {
                        mvpView.hideLoading();
                    }
                }));
    }

    @Override
    public void loadJumpQueue() {
        mvpView.showLoading();
        // Every tap on 立即插队 starts a new request. A success result opens the result screen.
        disposables.add(ApiManager.getInstance().subscribe(model.fetchJumpQueue(),
                new BaseHttpObserver<JumpQueueBean>(mvpView) {
                    @Override
                    public void onSuccess(JumpQueueBean jumpQueueBean) {
                        mvpView.showJumpQueueResult(jumpQueueBean);
                    }

                    @Override
                    public void onStart() {
                        mvpView.hideLoading();
                    }
                }));
    }
}
