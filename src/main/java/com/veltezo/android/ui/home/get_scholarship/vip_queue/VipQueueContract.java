/*
 * Defines the MVP roles for the queue-jump screen. Each Presenter action pairs one Model fetch
 * with one View2 callback. For example, loadCanJumpQueue pairs fetchCanJumpQueue with
 * showCanJumpQueue, and loadJumpQueue pairs fetchJumpQueue with showJumpQueueResult. Model methods
 * return Observables of BaseHttpResponse, which the presenter subscribes to.
 */
package com.veltezo.android.ui.home.get_scholarship.vip_queue;

import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.CanJumpQueue;
import com.veltezo.android.bean.JumpQueueBean;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.bean.WeChatShareInfoBean;

import io.reactivex.Observable;

/**
 * vip，非vip连续插队
 */
public interface VipQueueContract {
    /**
     * The type arguments give subclasses typed view and model fields from BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View2, Model> {
        public abstract void loadVipText();

        public abstract void loadCanJumpQueue();

        public abstract void requestWeChatShareInfo(String type);

        public abstract void loadJumpQueue();
    }

    interface View2 extends MvpView {
        void showVipText(VipTextBean vipTextBean);

        void showCanJumpQueue(CanJumpQueue canJumpQueue);

        void shareWeChatInfo(WeChatShareInfoBean weChatShareInfoBean);

        void showJumpQueueResult(JumpQueueBean jumpQueueBean);
    }

    /**
     * The base Model is written with its full name because the nested Model hides the simple name.
     */
    interface Model extends com.veltezo.android.base.mvp.model.Model {
        Observable<BaseHttpResponse<VipTextBean>> fetchVipText();

        Observable<BaseHttpResponse<CanJumpQueue>> fetchCanJumpQueue();

        Observable<BaseHttpResponse<WeChatShareInfoBean>> fetchWeChatShareInfo(String type);

        Observable<BaseHttpResponse<JumpQueueBean>> fetchJumpQueue();
    }
}
