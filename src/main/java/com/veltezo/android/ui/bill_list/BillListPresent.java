/*
 * Sends one POST per page to the record endpoint with queryType 1 and the paging numbers. It takes
 * the data field from the reply, parses it into a RecordListBean, and hands it to the view with
 * the page number it asked for. Each request gets its own callback, so the once-only error flag is
 * per call. onFinished hides loading whether the call worked or failed.
 */
package com.veltezo.android.ui.bill_list;

import com.google.gson.Gson;
import com.veltezo.android.base.net.ApiUrls;
import com.veltezo.android.bean.RecordListBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the reimbursement (scholarship invoice) records of the signed-in user, page by page.
 */
public class BillListPresent extends BasePresent<IBillListView> {
    /**
     * One Gson instance is shared by every request of this presenter.
     */
    private Gson gson = new Gson();

    public BillListPresent(IBillListView view) {
        super(view);
    }

    public void getBillList(int pageNum, int pageSize) {
        mView.showLoading();
        // Starts from the shared base parameters and adds the paging fields to them.
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("queryType", "1");
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        httpManager.executePostString(ApiUrls.testBaseUrl + "v2/redPackRecord/getRedPackOrScholarshipRecord", params,
                new ResponseCallBack<String>() {
                    private boolean failed;

                    @Override
                    public void onSucceed(String result) {
                        try {
                            String data = new JSONObject(result).optString("data");
                            // pageNum is the requested page, not one read from the reply. A
                            // missing data field gives an empty string, which Gson turns into
                            // null, and the fragment treats that as an empty page.
                            mView.getBillListSuccess(pageNum, gson.fromJson(data, RecordListBean.class));
                        } catch (JSONException e) {
                            // A reply that is not a JSON object goes through onFailure, so the
                            // one-message rule applies here too.
                            onFailure("服务器返回的数据格式异常");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // StringCallback may report one refusal twice; the first message is the server's.
                        if (!failed) {
                            // Set before the toast, so a second report from the same request is
                            // dropped.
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
                        mView.onShortToken();
                    }

                    @Override
                    public void onLongTokenFail() {
                        mView.onLongToken();
                    }
                });
    }
}
