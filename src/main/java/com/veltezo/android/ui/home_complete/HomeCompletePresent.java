/*
 * Requests the message list for the completion screen and passes the parsed MsgBean to
 * getAdvertDataSuccess. The loading view stays shown until onFinished, a failure message is
 * toasted, and a long-token failure goes to onLongToken.
 */
package com.veltezo.android.ui.home_complete;

import com.google.gson.Gson;
import com.veltezo.android.bean.MsgBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

public class HomeCompletePresent extends BasePresent<IHomeCompleteView> {
    private Gson gson = new Gson();
    public HomeCompletePresent(IHomeCompleteView iBaseView) {
        super(iBaseView);
    }

    public void getAdvertData(){
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        // Sends pageSize 10 with the base parameters from BasicMapParams.getParams().
        params.put("pageSize",10);
        httpManager.executePostString("http://api.example/scholarshipinvoice/msg/msg", params, new ResponseCallBack<String>() {
            @Override
            public void onLongTokenFail() {
                mView.onLongToken();
            }

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onSucceed(String result) {
                // The whole response is parsed into MsgBean before it reaches the view.
                mView.getAdvertDataSuccess(gson.fromJson(result,MsgBean.class));
            }

            @Override
            public void onFinished() {
                mView.hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                mView.ToastErrorMessage(msg);
            }
        });
    }
}
