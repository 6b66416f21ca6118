/*
 * Sends the screen's two POST requests through the inherited httpManager and reports the results
 * to the view. Each request calls showLoading first and hideLoading in onFinished, and it toasts
 * the message on failure. isBindWX sends the unionId and returns both the parsed BindWxBean and
 * the raw string. getHomeData sends only the base parameters and returns a HomeDataBean.
 */
package com.veltezo.android.ui.fill_bill;

import com.google.gson.Gson;
import com.veltezo.android.bean.BindWxBean;
import com.veltezo.android.bean.HomeDataBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

public class FillBillPresent extends BasePresent<IFillBillView> {
    /**
     * A single Gson instance parses the responses of both requests.
     */
    private Gson gson = new Gson();
    public FillBillPresent(IFillBillView iBaseView) {
        super(iBaseView);
    }
    public void isBindWX(String unid){
        mView.showLoading();
        // Starts from BasicMapParams.getParams() and adds unionId under that exact key.
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("unionId",unid);
        httpManager.executePostString("http://api.example/scholarshipinvoice/account/WxLogin", params, new ResponseCallBack<String>() {
            // Token failures for this request reach neither callback here, while getHomeData
            // forwards a long-token failure to the view.
            @Override
            public void onLongTokenFail() {
            }

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onSucceed(String result) {
                // The raw string is passed along with the bean because the view reads data.account
                // directly from the JSON.
                mView.getIsBindWX(gson.fromJson(result,BindWxBean.class),result);
            }

            @Override
            public void onFinished() {
                // Hiding the loading view in onFinished pairs it with the showLoading call at the
                // start.
                mView.hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                mView.ToastErrorMessage(msg);
            }
        });
    }

    public void getHomeData() {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        httpManager.executePostString("http://api.example/scholarshipinvoice/gift-bag/load-index-data", params, new ResponseCallBack<String>() {
            @Override
            public void onLongTokenFail() {
                // Only this request reports a long-token failure, through onLongToken.
                mView.onLongToken();
            }

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onSucceed(String result) {
                mView.getHomeDataSuccess(gson.fromJson(result,HomeDataBean.class));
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
