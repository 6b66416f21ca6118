/*
 * Declares the login screen's MVP roles. The abstract presenter has SMS code, phone login, WeChat
 * login, WeChat bind and device token actions. The model has one Observable-returning call per
 * server request, each taking a request map except the send count query. The view has callbacks
 * that receive each result.
 */
package com.veltezo.android.ui.login;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.BindWechatBean;
import com.veltezo.android.bean.LoginBean;
import com.veltezo.android.bean.WeChatInfoBean;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {

    abstract class LoginPresenter extends BasePresenter<LoginView, LoginModel> {

        public abstract void requestSmsCode(String codeType, String phone);

        public abstract void loginByPhone(String codeType, String phone, String smsCode, String inviteCode);

        public abstract void loginByWeChat(String code);

        /**
         * Every field the bind request needs is a separate parameter; gender is the only int.
         */
        public abstract void bindWeChat(String avatarUrl, int gender,
                                        String nickName, String openId, String parentId,
                                        String phone, String smsCode, String unionId,
                                        String wxCity, String inviteCode);

        public abstract void uploadDeviceToken(String deviceToken);

    }

    interface LoginModel extends Model {

        /**
         * Takes the phone directly rather than a map, and its Integer result is what onCodeSent
         * later receives.
         */
        Observable<BaseHttpResponse<Integer>> getSmsSendCount(String phone);

        Observable<BaseHttpResponse<String>> sendSmsCode(Map<String, Object> params);

        Observable<BaseHttpResponse<LoginBean>> loginByPhone(Map<String, Object> params);

        Observable<BaseHttpResponse<WeChatInfoBean>> getWeChatInfo(Map<String, Object> params);

        Observable<BaseHttpResponse<BindWechatBean>> bindWeChat(Map<String, Object> params);

        Observable<BaseHttpResponse<String>> uploadDeviceToken(Map<String, Object> params);

    }

    interface LoginView extends MvpView {

        void onLoginSuccess(LoginBean loginBean);

        void onWeChatLoginSuccess(WeChatInfoBean weChatInfoBean);

        void onCodeSent(Integer sendCount);

        void onBindWeChatSuccess(BindWechatBean bindWechatBean);

        /**
         * Receives the raw string from the device token upload.
         */
        void onDeviceTokenUploaded(String response);

    }

}
