/*
 * Posts a WeChat unionId to the server, decodes the reply with Gson and hands both the bean and
 * raw text to the view, showing the view's loading indicator while the request runs.
 */
package com.veltezo.android.webview;

import com.google.gson.Gson;
import com.veltezo.android.bean.BindWxBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

public class SimpleWebviewPresent extends BasePresent<ISimpleWebviewView> {
    private Gson gson = new Gson();

    public SimpleWebviewPresent(ISimpleWebviewView view) {
        super(view);
    }

    /**
     * Loading is shown before the request and hidden in onFinished; failures go to
     * ToastErrorMessage, and both token-failure callbacks do nothing.
     */
    public void isBindWX(String unionId) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("unionId", unionId);
        httpManager.executePostString("http://api.app.example/scholarshipinvoice/account/WxLogin"
                , params, new ResponseCallBack<String>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.ToastErrorMessage(msg);
                    }

                    @Override
                    public void onSucceed(String response) {
                        // The raw response goes along with the parsed bean so the view can re-read
                        // nested JSON such as data.account.
                        BindWxBean bindWxBean = gson.fromJson(response, BindWxBean.class);
                        mView.getIsBindWX(bindWxBean, response);
                    }

                    @Override
                    public void onLongTokenFail() {

                    }

                    @Override
                    public void onFinished() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onShortTokenFail() {

                    }
                });
    }
}
