/*
 * Supplies the four queue-jump requests by handing each one to the shared API service from
 * ApiManager. Each method returns that Observable unchanged for the presenter to subscribe.
 */
package com.veltezo.android.ui.home.get_scholarship.vip_queue;

import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.bean.CanJumpQueue;
import com.veltezo.android.bean.JumpQueueBean;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.bean.WeChatShareInfoBean;

import io.reactivex.Observable;

public class VipQueueModel implements VipQueueContract.Model{
    @Override
    public Observable<BaseHttpResponse<VipTextBean>> fetchVipText() {
        // The VIP text comes from the jump-queue config endpoint.
        return ApiManager.getInstance().getApiService().getJumpQueueConfig();
    }

    @Override
    public Observable<BaseHttpResponse<CanJumpQueue>> fetchCanJumpQueue() {
        return ApiManager.getInstance().getApiService().getCanJumpQueue();
    }

    @Override
    public Observable<BaseHttpResponse<WeChatShareInfoBean>> fetchWeChatShareInfo(String type) {
        // The activity passes "invite_jump_queue" as the type.
        return ApiManager.getInstance().getApiService().getShareInfo(type);
    }

    @Override
    public Observable<BaseHttpResponse<JumpQueueBean>> fetchJumpQueue() {
        // The jump itself is the call that adds a jump-queue record. Its response is what the
        // result screen receives.
        return ApiManager.getInstance().getApiService().addJumpQueueRecord();
    }
}
