/*
 * Builds request maps for the grade list, the type list and invoice submission. Each map starts
 * from the account parameters, and each call subscribes through ApiManager and registers the
 * Disposable with rxManager. Results go back to the view through showGrades, showTypes or
 * onSubmitSuccess. Grade and type loading differ only in the view callback; the flagCode argument
 * alone picks the list, sent as parentFlagCode.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship_goal;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.ListByTypeBean;
import com.veltezo.android.common.AccountParams;

import java.util.List;
import java.util.Map;

public class ScholarshipGoalPresenterImpl extends ScholarshipGoalContract.ScholarshipGoalPresenter {
    @Override
    public void loadGradeList(String flagCode) {
        view.showLoading();
        // The account parameters form the base of the request; the put calls below add to them and
        // replace any entry that has the same key.
        Map<String, Object> params = AccountParams.buildAccountParams();
        params.put("parentFlagCode", flagCode);
        // The subscription is handed to rxManager instead of being dropped, so it stays reachable
        // for disposal.
        rxManager.addDisposable(
                ApiManager.getInstance().subscribe(model.queryListByType(params), new BaseHttpObserver<List<ListByTypeBean>>(view) {
                    @Override
                    public void onSuccess(List<ListByTypeBean> gradeBeans) {
                        view.showGrades(gradeBeans);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void loadTypeList(String flagCode) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        params.put("parentFlagCode", flagCode);
        rxManager.addDisposable(
                ApiManager.getInstance().subscribe(model.queryListByType(params), new BaseHttpObserver<List<ListByTypeBean>>(view) {
                    @Override
                    public void onSuccess(List<ListByTypeBean> gradeBeans) {
                        view.showTypes(gradeBeans);
                    }

                    @Override
                    public void onStart() {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void submitInvoice(String address, String areaCode, String gradeCode, String imageBase64, String invoiceType, int money, String organName, String resourceAddress, String subjectCode) {
        view.showLoading();
        Map<String, Object> params = AccountParams.buildAccountParams();
        // Every argument is put in as given, including null values; the invoice screen passes null
        // for areaCode and resourceAddress.
        params.put("address", address);
        params.put("areaCode", areaCode);
        params.put("gradeCode", gradeCode);
        params.put("imageBase64", imageBase64);
        params.put("invoiceType", invoiceType);
        // money is autoboxed to an Integer and is the only non-String value in the map.
        params.put("money", money);
        params.put("organName", organName);
        params.put("resourceAddress", resourceAddress);
        params.put("subjectCode", subjectCode);
        rxManager.addDisposable(
                ApiManager.getInstance().subscribe(model.submitInvoice(params), new BaseHttpObserver<String>(view) {
                    @Override
                    public void onSuccess(String msg) {
                        view.onSubmitSuccess(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }
                }));
    }
}
