/*
 * Declares the MVP roles for the phone-change flow: the presenter turns each user action into a
 * parameter map, the model sends it and returns a response stream, and the view receives one
 * callback per successful request. Sending a code and verifying return strings, while binding
 * returns a ChangePhoneBean carrying the new account data.
 */
package com.veltezo.android.ui.home.mine_center.change_phone;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ChangePhoneBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ChangePhoneContract {
    interface ChangePhoneModel extends Model {
        Observable<BaseHttpResponse<String>> sendSmsCode(Map<String, Object> params);

        Observable<BaseHttpResponse<String>> verifyOldPhone(Map<String, Object> params);

        /**
         * Its ChangePhoneBean result is what the activity writes back to its stored account
         * values.
         */
        Observable<BaseHttpResponse<ChangePhoneBean>> bindNewPhone(Map<String, Object> params);
    }

    interface ChangePhoneView extends MvpView {
        /** 验证码已发送 */
        void onCodeSent(String result);

        /** 旧手机验证成功，可切换到绑定新手机 */
        void onSwitchToNewPhone(String result);

        /** 绑定新手机成功，接收返回的账号信息 */
        void onAccountSaved(ChangePhoneBean data);
    }

    abstract class ChangePhonePresenter extends BasePresenter<ChangePhoneView, ChangePhoneModel> {
        /** 发送验证码 */
        public abstract void sendSmsCode(String codeType, String phone);

        /** 验证旧手机 */
        public abstract void verifyOldPhone(String codeType, String oldPhone, String smsCode);

        /** 绑定新手机 */
        public abstract void bindNewPhone(String newPhone, String smsCode);
    }
}
