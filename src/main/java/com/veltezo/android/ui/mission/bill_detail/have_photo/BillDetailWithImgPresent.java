package com.veltezo.android.ui.mission.bill_detail.have_photo;

import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillDetailWithImgPresent extends BasePresent<IBillDetailWithImgView> {

    public BillDetailWithImgPresent(IBillDetailWithImgView mView) {
        super(mView);
    }

    /**
     * 提交发票(带票据照片)
     */
    public void commitInvoice(String grade, String subject, String place, String money, String imageBase64) {

        mView.showLoading();

        Map<String, Object> map = BasicMapParams.getParams();
        map.put("imageBase64", imageBase64);
        map.put("gradeCode", grade);
        map.put("subjectCode", subject);
        map.put("address", place);
        map.put("money", money);
        map.put("hasInvoice", 1);
        map.put("appType", "APP");
        httpManager.executePostString("http://api.example/scholarshipinvoice/invoice/add", map, new ResponseCallBack<String>() {
            @Override
            public void onSucceed(String s) {
                try {
                    mView.getCommitInvoiceSuccess(new JSONObject(s).optString("data"));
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
