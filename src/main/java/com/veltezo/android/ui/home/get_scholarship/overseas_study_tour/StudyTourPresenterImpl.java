/*
 * Turns view actions into network requests. Each method shows loading, builds a map from the
 * account parameters plus its own fields, subscribes to the model's Observable through ApiManager
 * and registers the resulting disposable with rxManager. Results come back through a
 * BaseHttpObserver built with the view, whose onSuccess forwards the payload to the matching view
 * method.
 */
package com.veltezo.android.ui.home.get_scholarship.overseas_study_tour;

import com.veltezo.android.common.AccountParams;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.ListByTypeBean;

import java.util.List;
import java.util.Map;

public class StudyTourPresenterImpl extends StudyTourContract.StudyTourPresenter {
    @Override
    public void loadGrades(String typeCode) {
        view.showLoading();
        Map<String, Object> map = AccountParams.buildAccountParams();
        // parentFlagCode is the only key this request adds beyond the account parameters.
        map.put("parentFlagCode", typeCode);
        // The subscription is handed to rxManager, which collects this presenter's disposables.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getListByType(map), new BaseHttpObserver<List<ListByTypeBean>>(view) {
            @Override
            public void onSuccess(List<ListByTypeBean> data) {
                view.showList(data);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void submitApplication(String address, String areaCode, String gradeCode, String imageBase64,
                                  String invoiceType, int money, String organName, String resourceAddress,
                                  String typeCode) {
        // The dialog opened here is closed by the onFinish override below.
        view.showLoading();
        Map<String, Object> map = AccountParams.buildAccountParams();
        map.put("address", address);
        map.put("areaCode", areaCode);
        map.put("gradeCode", gradeCode);
        map.put("imageBase64", imageBase64);
        map.put("invoiceType", invoiceType);
        // money goes into the map as a boxed int, while every other field is a string.
        map.put("money", money);
        map.put("organName", organName);
        map.put("resourceAddress", resourceAddress);
        // The typeCode argument is sent under the key subjectCode, whereas loadGrades sends its
        // code as parentFlagCode.
        map.put("subjectCode", typeCode);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.submitForm(map), new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String data) {
                // showBuyResult receives the raw string payload of the response.
                view.showBuyResult(data);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        }));
    }
}
