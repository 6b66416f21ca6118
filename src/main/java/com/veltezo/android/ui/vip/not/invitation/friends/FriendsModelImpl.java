/*
 * Returns the invite-friends request Observable from the shared ApiManager service without
 * subscribing; FriendsPresenterImpl subscribes to it through ApiManager.subscribe.
 */
package com.veltezo.android.ui.vip.not.invitation.friends;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryInviteFriendsBean;

import io.reactivex.Observable;

import java.util.List;

public class FriendsModelImpl implements FriendsContract.FriendsModel {
    @Override
    public Observable<BaseHttpResponse<List<QueryInviteFriendsBean>>> getInviteFriends() {
        return ApiManager.getInstance().getApiService().queryInviteFriends();
    }
}
