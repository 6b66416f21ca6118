/*
 * Declares the three MVP roles for the hot-knowledge video screen as nested types that refer to
 * each other. Model returns RxJava Observables of BaseHttpResponse wrappers. View2 has one
 * callback per result type. Presenter binds both through BasePresenter's generic arguments. A
 * presenter call takes an Observable from the Model and ends in the View2 callback of the same
 * kind: loadVipInfo, for example, goes through getVipInfo to onVipInfoLoaded.
 */
package com.veltezo.android.ui.home.hot_konwledge;

import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.RedInfoBean;
import com.veltezo.android.bean.VideoListBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 热门知识合同层
 */

public interface HotKonwledgeContract {
    /**
     * Parameters arrive as a loose map, so the key names and value types are agreed only between
     * the presenter that builds the map and the API service that reads it.
     */
    interface Model extends com.veltezo.android.base.mvp.model.Model {
        Observable<BaseHttpResponse<List<VideoListBean>>> getVideoList(Map<String, Object> params);
        Observable<BaseHttpResponse<RedInfoBean>> getRedInfo(Map<String, Object> params);
        Observable<BaseHttpResponse<List<String>>> getHeadImages();
        Observable<BaseHttpResponse<String>> sendRedPack(Map<String, Object> params);
        Observable<BaseHttpResponse<WeChatShareInfoBean>> getShareInfo(String invitationCode);
        Observable<BaseHttpResponse<WueryAllShowThirdVipInfoBean>> getVipInfo();
    }

    interface View2 extends com.veltezo.android.base.mvp.view.MvpView {
        void onVideoListLoaded(List<VideoListBean> videoList);
        void onRedInfoLoaded(RedInfoBean redInfoBean);
        void onHeadImagesLoaded(List<String> headImages);
        void onPlayStarted(String info);
        void onShareInfoLoaded(WeChatShareInfoBean shareInfoBean);
        void onVipInfoLoaded(WueryAllShowThirdVipInfoBean vipInfoBean);
    }

    /**
     * Subclasses get their view and model fields typed as View2 and Model from these generic
     * arguments.
     */
    abstract class Presenter extends BasePresenter<View2, Model> {


        public abstract void loadVideoList(int pageNum);
        public abstract void loadRedInfo(int scholarshipRecordId, int viewingTime);
        public abstract void receiveRedPack(int scholarshipRecordId, int viewingTime, int isFullPlay);
        public abstract void loadHeadImages();
        public abstract void loadShareInfo(String tag);
        public abstract void loadVipInfo();
    }
}
