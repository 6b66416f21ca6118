/*
 * Supplies the hot-knowledge requests by passing each call straight to the shared API service from
 * ApiManager, with no caching, mapping or state of its own. The presenter subscribes to the
 * returned Observables. This class only chooses which service method backs each contract method.
 */
package com.veltezo.android.ui.home.hot_konwledge;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.RedInfoBean;
import com.veltezo.android.bean.VideoListBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HotKonwledgeModel implements HotKonwledgeContract.Model {
    @Override
    public Observable<BaseHttpResponse<List<VideoListBean>>> getVideoList(Map<String, Object> params) {
        return ApiManager.getInstance().getApiService().listVideoInfo(params);
    }

    @Override
    public Observable<BaseHttpResponse<RedInfoBean>> getRedInfo(Map<String, Object> params) {
        // getRedInfo is backed by makeVideoRedPack, not by a method of the same name, so trace it
        // in the API service under that name.
        return ApiManager.getInstance().getApiService().makeVideoRedPack(params);
    }

    @Override
    public Observable<BaseHttpResponse<List<String>>> getHeadImages() {
        return ApiManager.getInstance().getApiService().listHeadImages();
    }

    @Override
    public Observable<BaseHttpResponse<String>> sendRedPack(Map<String, Object> params) {
        // Likewise, sendRedPack is backed by confirmVideoWatch.
        return ApiManager.getInstance().getApiService().confirmVideoWatch(params);
    }

    @Override
    public Observable<BaseHttpResponse<WeChatShareInfoBean>> getShareInfo(String invitationCode) {
        return ApiManager.getInstance().getApiService().getShareInfo(invitationCode);
    }

    @Override
    public Observable<BaseHttpResponse<WueryAllShowThirdVipInfoBean>> getVipInfo() {
        return ApiManager.getInstance().getApiService().queryAllShowThirdVipInfo();
    }
}
