/*
 * Defines the friends screen's MVP contract. The model returns the raw invite-friends response,
 * and the presenter's loadFriends drives the request. The view receives rows already converted to
 * FriendItem, so it never handles QueryInviteFriendsBean.
 */
package com.veltezo.android.ui.vip.not.invitation.friends;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryInviteFriendsBean;

import io.reactivex.Observable;

import java.util.List;

public interface FriendsContract {
    interface FriendsView extends MvpView {
        void showFriends(List<FriendItem> data);
    }

    interface FriendsModel extends Model {
        Observable<BaseHttpResponse<List<QueryInviteFriendsBean>>> getInviteFriends();
    }

    abstract class FriendsPresenter extends BasePresenter<FriendsView, FriendsModel> {
        public abstract void loadFriends();
    }

}
