/*
 * Loads the detail for one knowledge item by id and routes each outcome to the detail view.
 * getKnowledgeDetail shows loading and posts knowledgeId with the base parameters. A successful
 * reply is parsed into a KnowledgeDetailBean with Gson. Short- and long-token failures, errors and
 * completion each map to their own view method, so the view decides whether to re-login, show an
 * error or show content.
 */
package com.veltezo.android.ui.konwladge_list.knowledge_detail;

import com.google.gson.Gson;
import com.veltezo.android.bean.KnowledgeDetailBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

public class KDetailPresent extends BasePresent<IKDetailView> {

    private Gson gson = new Gson();

    public KDetailPresent(IKDetailView mView) {
        super(mView);
    }


    public void getKnowledgeDetail(String id) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("knowledgeId", id);
        httpManager.executePostString("http://api.example/scholarshipinvoice/api/knowledge/hotKnowledgeDetail", params, new ResponseCallBack<String>() {

            @Override
            public void onShortTokenFail() {
                mView.shortTokenFail();
            }

            @Override
            public void onLongTokenFail() {
                // A long-token failure goes to onLongToken, which the detail view uses to start
                // login.
                mView.onLongToken();
            }

            @Override
            public void onFinished() {
                mView.hideLoading();
            }

            @Override
            public void onFailure(String message) {
                mView.ToastErrorMessage(message);
            }

            @Override
            public void onSucceed(String result) {
                KnowledgeDetailBean knowledgeDetailBean = gson.fromJson(result, KnowledgeDetailBean.class);
                mView.getKnowledgeDetailSuccess(knowledgeDetailBean);
            }
        });

    }
}
