/*
 * Loads invited friends. It shows loading, subscribes to the model's request through ApiManager
 * and registers the subscription with rxManager. On success it converts each bean to a FriendItem
 * before handing the list to the view.
 */
package com.veltezo.android.ui.vip.not.invitation.friends;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.QueryInviteFriendsBean;

import java.util.ArrayList;
import java.util.List;

public class FriendsPresenterImpl extends FriendsContract.FriendsPresenter {
    @Override
    public void loadFriends() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getInviteFriends(),
                new BaseHttpObserver<List<QueryInviteFriendsBean>>(view) {
                    @Override
                    public void onSuccess(List<QueryInviteFriendsBean> data) {
                        // A null response yields an empty list, which FriendsActivity turns into
                        // its empty view. Otherwise rows keep the server's order: three beans give
                        // three rows in the same sequence.
                        List<FriendItem> friends = new ArrayList<>();
                        if (data != null) {
                            for (QueryInviteFriendsBean friend : data) {
                                FriendItem friendItem = new FriendItem(friend.getNickName(),
                                        friend.getPhone(), friend.getFirstLoginTime(), friend.getShareSuccessTime());
                                friends.add(friendItem);
                            }
                        }
                        FriendsPresenterImpl.this.view.showFriends(friends);
                    }

                    @Override
                    public void onStart() {
                        FriendsPresenterImpl.this.view.hideLoading();
                    }
                }));
    }

}
