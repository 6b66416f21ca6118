/*
 * Runs the hot-knowledge screen's network calls. Each public method shows loading and builds a
 * parameter map where the endpoint needs one. It then hands the Model's Observable to
 * ApiManager.subscribe with a BaseHttpObserver and records the resulting subscription in
 * rxManager. Only onSuccess is overridden to reach View2, forwarding to the callback of the same
 * kind; other outcomes are left to BaseHttpObserver, which is given the view. The presenter keeps
 * no state between calls, so overlapping calls run independently and their callbacks may arrive in
 * any order.
 */
package com.veltezo.android.ui.home.hot_konwledge;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.RedInfoBean;
import com.veltezo.android.bean.VideoListBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;
import com.veltezo.android.common.AccountParams;

import java.util.List;
import java.util.Map;

/**
 * 热门知识中间层
 */

public class HotKonwledgePresenter extends HotKonwledgeContract.Presenter {

    @Override
    public void loadVideoList(int pageNum) {
        view.showLoading();
        // Starts from the map AccountParams.buildAccountParams returns and adds this call's own
        // keys to it.
        Map<String, Object> params = AccountParams.buildAccountParams();
        params.put("pageNum", pageNum);
        // The device id is read from preferences on every call rather than held in the presenter.
        params.put("deviceToken", SPUtils.getInstance().getString("device_id"));
        // pageSize is fixed at 20, so callers move through results by pageNum alone.
        params.put("pageSize", 20);
        // Adding the disposable to rxManager keeps this request with the presenter's other
        // subscriptions, so they can be disposed together.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getVideoList(params), new BaseHttpObserver<List<VideoListBean>>(view) {
            @Override
            public void onSuccess(List<VideoListBean> videoList) {
                view.onVideoListLoaded(videoList);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadRedInfo(int scholarshipRecordId, int viewingTime) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        // The first argument is sent as videoId and the second as videoTime.
        params.put("videoId", scholarshipRecordId);
        params.put("videoTime", viewingTime);
        params.put("deviceToken", SPUtils.getInstance().getString("device_id"));
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getRedInfo(params), new BaseHttpObserver<RedInfoBean>(view) {
            @Override
            public void onSuccess(RedInfoBean redInfo) {
                view.onRedInfoLoaded(redInfo);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadHeadImages() {
        view.showLoading();
        // Head images, share info and VIP info build no account map; only the calls that take a
        // map go through AccountParams.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getHeadImages(), new BaseHttpObserver<List<String>>(view) {
            @Override
            public void onSuccess(List<String> headImages) {
                view.onHeadImagesLoaded(headImages);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void receiveRedPack(int scholarshipRecordId, int viewingTime, int isFullPlay) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        // Arguments are sent by position: the first as moneyTransferRecordId, the second as
        // videoId and the third as redpackType.
        params.put("moneyTransferRecordId", scholarshipRecordId);
        params.put("videoId", viewingTime);
        params.put("redpackType", isFullPlay);
        params.put("deviceToken", SPUtils.getInstance().getString("device_id"));
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.sendRedPack(params), new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String redpackId) {
                // The string the server returns is passed to onPlayStarted, the View2 callback for
                // this request.
                view.onPlayStarted(redpackId);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }


    @Override
    public void loadShareInfo(String invitationCode) {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getShareInfo(invitationCode), new BaseHttpObserver<WeChatShareInfoBean>(view) {
            @Override
            public void onSuccess(WeChatShareInfoBean shareInfo) {
                view.onShareInfoLoaded(shareInfo);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadVipInfo() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getVipInfo(), new BaseHttpObserver<WueryAllShowThirdVipInfoBean>(view) {
            @Override
            public void onSuccess(WueryAllShowThirdVipInfoBean vipInfo) {
                view.onVipInfoLoaded(vipInfo);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }
}
