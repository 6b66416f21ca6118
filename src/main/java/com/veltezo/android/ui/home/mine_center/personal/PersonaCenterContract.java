/*
 * Declares the three sides of the personal screen: the Presenter base that the activity drives,
 * the Model whose Observables each wrap one HTTP response, and the View2 callbacks that carry
 * results back. The activity implements View2, PersonaCenterModel implements Model and
 * PersonaCenterPresenter extends Presenter.
 */
package com.veltezo.android.ui.home.mine_center.personal;

import com.veltezo.android.base.mvp.model.BaseModel;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WeChatInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface PersonaCenterContract {

    abstract class Presenter extends BasePresenter<View2, Model> {

        public abstract void loadUserInfo();

        public abstract void getWeChatInfo(String tempLoginAuthCode);

        /**
         * Argument order matters here. The activity passes the stored phone in the wxPhone slot
         * and null for parentId, and each value is copied into the request map under its own key.
         */
        public abstract void bindWeChat(String avatarUrl, int gender,
                                        String nickName, String openId,
                                        String parentId, String wxPhone,
                                        String unionId, String wxCity,
                                        int accountId);

        /**
         * An empty headImage or imageModel leaves that key out of the request, while nickName is
         * always sent, even when null.
         */
        public abstract void updateUserInfo(String headImage, String imageModel, String nickName);

        public abstract void logout();

        public abstract void unbindWeChat();
    }

    interface Model extends BaseModel {
        Observable<BaseHttpResponse<UserInfoBean>> getUserInfo();

        Observable<BaseHttpResponse<WeChatInfoBean>> getWeChatInfo(Map<String, Object> map);

        Observable<BaseHttpResponse<String>> unbindWeChat();

        Observable<BaseHttpResponse<String>> bindWeChat(Map<String, Object> map);

        Observable<BaseHttpResponse<String>> updateUserInfo(Map<String, Object> map);

        Observable<BaseHttpResponse<String>> logout(Map<String, Object> map);
    }

    interface View2 extends MvpView {

        void showUserInfo(UserInfoBean mBean);

        void showWeChatInfo(WeChatInfoBean bean);

        void onBindSuccess(String result);

        void onUpdateSuccess(String result);

        void onLogoutSuccess(String result);

        void onUnbindSuccess(String result);

    }
}
