/*
 * Declares the three MVP roles for the home My tab: an abstract presenter with account actions
 * (logout, profile loading, phone change, nickname and profile updates, WeChat info), a model
 * whose calls each return an RxJava Observable of BaseHttpResponse, and a view that receives
 * results. Presenter methods return void, so data reaches the screen only through the HomeView
 * show callbacks.
 */
package com.veltezo.android.ui.information.home.fragment;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WeChatInfoBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for the home screen's My tab (IMyFragment): the presenter is typed on the view and
 * model interfaces declared below, so all three must change together.
 */
public interface MyFragmentContract {

    abstract class HomePresenter extends BasePresenter<HomeView, HomeModel> {

        public abstract void logout();

        public abstract void loadUserInfo();

        public abstract void changePhone(String codeType, String phone, String smsCode);

        public abstract void modifyNickname(String nickName);

        /**
         * Takes the whole profile in one call; gender and count are plain ints, every other field
         * a String.
         */
        public abstract void updateUserInfo(String avatarUrl, int gender, String nickName, String wxCity,
                                            String city, String birthday, String signature, String wechatId, int count);

        public abstract void loadWeChatInfo();
    }

    interface HomeModel extends Model {

        Observable<BaseHttpResponse<UserInfoBean>> getUserInfo();

        /**
         * Request fields are passed as a loose key-value map, so key names are not checked by the
         * compiler; getUserInfo and getAccountToken take no arguments at all.
         */
        Observable<BaseHttpResponse<WeChatInfoBean>> getWeChatInfo(Map<String, Object> params);

        Observable<BaseHttpResponse<String>> getAccountToken();

        Observable<BaseHttpResponse<String>> updateNickname(Map<String, Object> params);

        Observable<BaseHttpResponse<String>> changePhone(Map<String, Object> params);

        Observable<BaseHttpResponse<String>> updateAvatar(Map<String, Object> params);

    }

    interface HomeView extends MvpView {

        void showUserInfo(UserInfoBean userInfoBean);

        void showWeChatInfo(WeChatInfoBean weChatInfoBean);

        void showNickname(String nickName);

        void showPhone(String phone);

        void showAvatar(String avatarUrl);

        void showError2(String error);

    }

}
