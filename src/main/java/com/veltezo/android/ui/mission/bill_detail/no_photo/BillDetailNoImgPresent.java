/*
 * Runs the two network calls behind the bill screen without a photo: loading the grade types for a
 * parent code, and submitting a bill. Each call shows the view's loading state, then posts a
 * parameter map built from BasicMapParams through the inherited httpManager. It answers through a
 * ResponseCallBack: onFinished hides the loading state, onFailure shows the error text, and a
 * long-token failure hands control to the view. A successful reply reaches the view as a
 * GradeTypeBean for grades, or as the reply's data string for a submission.
 */
package com.veltezo.android.ui.mission.bill_detail.no_photo;

import com.google.gson.Gson;
import com.veltezo.android.bean.GradeTypeBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillDetailNoImgPresent extends BasePresent<IBillDetailNoImgView> {

    /**
     * One Gson instance, shared by every grade type request of this presenter.
     */
    private Gson gson = new Gson();


    public BillDetailNoImgPresent(IBillDetailNoImgView mView) {
        super(mView);
    }

    /**
     * 获取年级类型
     */
    public void getClassTypeData(String parentFlagCode) {

        // Shown before the request goes out; the matching hideLoading call sits in onFinished.
        mView.showLoading();

        // BasicMapParams supplies the common request fields, and parentFlagCode is the only extra
        // field this call adds.
        Map<String, Object> pramas = BasicMapParams.getParams();
        pramas.put("parentFlagCode", parentFlagCode);

        httpManager.executePostString("http://api.example/scholarshipinvoice/dict/list-by-type"
                , pramas, new ResponseCallBack<String>() {
                    @Override
                    public void onSucceed(String s) {
                        // The whole reply body is mapped onto GradeTypeBean before the view sees
                        // it, so a body that is not valid JSON throws here, from fromJson, and the
                        // view is never called.
                        GradeTypeBean gradeTypeBean = gson.fromJson(s, GradeTypeBean.class);
                        mView.getClassType(gradeTypeBean);
                    }

                    @Override
                    public void onFinished() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        mView.ToastErrorMessage(errorMessage);
                    }

                    @Override
                    public void onShortTokenFail() {
                    }

                    @Override
                    public void onLongTokenFail() {
                        mView.onLongToken();
                    }
                });
    }

    /**
     * 提交发票
     */
    public void commitInvoice(String grade, String subject, String place, String money) {
        // The photo-less overload passes an empty image string, which the full overload turns into
        // hasInvoice 0.
        commitInvoice(grade, subject, place, money, "");
    }

    /**
     * 提交发票; a photo of the bill (Base64) makes it a bill with an invoice (hasInvoice 1)
     */
    public void commitInvoice(String grade, String subject, String place, String money, String imageBase64) {

        mView.showLoading();

        Map<String, Object> map = BasicMapParams.getParams();
        // imageBase64 must not be null, because it is checked with isEmpty below.
        map.put("imageBase64", imageBase64);//无图时为空
        map.put("gradeCode", grade);
        map.put("subjectCode", subject);
        map.put("address", place);
        map.put("money", money);
        // Example: commitInvoice(g, s, p, "12.5") sends imageBase64 "" and hasInvoice 0, while any
        // non-empty Base64 string sends hasInvoice 1. appType is fixed to APP either way.
        map.put("hasInvoice", imageBase64.isEmpty() ? 0 : 1);
        map.put("appType", "APP");
        httpManager.executePostString("http://api.example/scholarshipinvoice/invoice/add", map, new ResponseCallBack<String>() {
            @Override
            public void onSucceed(String s) {
                try {
                    // Only the reply's data field is handed on, and optString yields an empty
                    // string when data is missing. A body that is not a JSON object lands in the
                    // catch, which prints the stack trace and gives the view no success call.
                    JSONObject jsonObject = new JSONObject(s);
                    mView.getCommitInvoiceSuccess(jsonObject.optString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                mView.hideLoading();
            }

            @Override
            public void onFailure(String errorMessage) {
                mView.ToastErrorMessage(errorMessage);
            }

            @Override
            public void onShortTokenFail() {

            }

            @Override
            public void onLongTokenFail() {
                mView.onLongToken();
            }
        });
    }

}
