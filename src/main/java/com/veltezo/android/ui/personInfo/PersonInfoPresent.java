/*
 * Binds a WeChat profile to the signed-in account. Only after the bind succeeds does it look the
 * account up by unionId and give the parsed BindWxBean to the view. Both requests use one Callback
 * shape. That shape toasts only the first failure, sends both kinds of token failure to
 * onLongToken, and hides loading when the request ends.
 */
package com.veltezo.android.ui.personInfo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.veltezo.android.base.net.ApiUrls;
import com.veltezo.android.bean.BindWxBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

/**
 * Old profile's presenter: binds the signed-in account to a WeChat profile.
 */
public class PersonInfoPresent extends BasePresent<IPersonInfoView> {
    private Gson gson = new Gson();

    public PersonInfoPresent(IPersonInfoView view) {
        super(view);
    }

    /**
     * Binds the WeChat profile to the signed-in account, then looks the WeChat account up
     * (account/WxLogin) and gives the view its bind status and account.
     */
    public void isBindWX(String unionId, String iconUrl, String gender, String name, String city, String openId) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("unionId", unionId);
        params.put("openId", openId);
        params.put("avatarUrl", iconUrl);
        params.put("nickName", name);
        params.put("wxCity", city);
        // Gender is sent as a number: 0 when the text is exactly 男, and 1 for anything else,
        // including null.
        params.put("gender", TextUtils.equals("男", gender) ? 0 : 1);
        httpManager.executePostString(ApiUrls.testBaseUrl + "v2/personal/weChat/bind", params, new Callback() {
            @Override
            public void onSucceed(String result) {
                // The lookup starts only from inside the bind's success, so a failed bind never
                // reaches it. Loading is shown again for this second request.
                loadWxAccount(unionId);
            }
        });
    }

    private void loadWxAccount(String unionId) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("unionId", unionId);
        httpManager.executePostString("http://api.example/scholarshipinvoice/account/WxLogin", params, new Callback() {
            @Override
            public void onSucceed(String result) {
                mView.getIsBindWX(gson.fromJson(result, BindWxBean.class));
            }
        });
    }

    /** Failures toasted once, an expired token to sign-in, loading hidden at the end. */
    private abstract class Callback implements ResponseCallBack<String> {
        /**
         * Set on the first failure, so any later failure report for the same request shows no
         * further toast.
         */
        private boolean failed;

        @Override
        public void onFailure(String msg) {
            if (!failed) {
                failed = true;
                mView.ToastErrorMessage(msg);
            }
        }

        @Override
        public void onFinished() {
            mView.hideLoading();
        }

        @Override
        public void onShortTokenFail() {
            // A short-token failure is handled exactly like a long-token one.
            mView.onLongToken();
        }

        @Override
        public void onLongTokenFail() {
            mView.onLongToken();
        }
    }
}
