/*
 * Fetches one page of hot knowledge items for the list view. getKnowledgeData posts the page
 * number and size along with the shared base parameters. It parses the JSON reply into a
 * KnowledgeBean with Gson and passes that to the view. Failures go to ToastErrorMessage, and
 * hideLoading runs when the call finishes.
 */
package com.veltezo.android.ui.konwladge_list;

import com.google.gson.Gson;
import com.veltezo.android.bean.KnowledgeBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

public class KnowledgeListPresent extends BasePresent<IKnowledgeListView> {

    private Gson gson = new Gson();

    public KnowledgeListPresent(IKnowledgeListView mView) {
        super(mView);
    }


    public void getKnowledgeData(int page, int pageSize) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        // The server reads the page as pageNum; pages start at 1, as sent by the fragment.
        params.put("pageNum", page);
        params.put("pageSize", pageSize);

        httpManager.executePostString("http://api.example/scholarshipinvoice/api/knowledge/hotKnowledgeList", params, new ResponseCallBack<String>() {

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onLongTokenFail() {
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
                KnowledgeBean knowledgeBean = gson.fromJson(result, KnowledgeBean.class);
                mView.getKnowledgeDataSuccess(knowledgeBean);
            }
        });
    }
}
