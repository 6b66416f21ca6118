/*
 * Declares the model, view and presenter roles for the scholarship goal form. The model returns
 * Observables of wrapped HTTP responses for dictionary lists and for invoice submission. The
 * presenter turns form input into those calls, and the view receives the grade and type lists and
 * a success message.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship_goal;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ListByTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ScholarshipGoalContract {
    interface ScholarshipGoalModel extends Model {
        /**
         * A single query serves both grades and types; the caller chooses which list comes back
         * through the parameters it puts in the map.
         */
        Observable<BaseHttpResponse<List<ListByTypeBean>>> queryListByType(Map<String, Object> params);

        Observable<BaseHttpResponse<String>> submitInvoice(Map<String, Object> params);
    }

    interface ScholarshipGoalView extends MvpView {
        void showGrades(List<ListByTypeBean> gradeBeans);
        void showTypes(List<ListByTypeBean> typeBeans);
        void onSubmitSuccess(String msg);
    }

    abstract class ScholarshipGoalPresenter extends BasePresenter<ScholarshipGoalView, ScholarshipGoalModel> {
        public abstract void loadGradeList(String flagCode);
        public abstract void loadTypeList(String flagCode);
        /**
         * money is the only numeric field; the implementation puts every argument into the request
         * map under a key of the same name.
         */
        public abstract void submitInvoice(String address, String areaCode, String gradeCode, String imageBase64, String invoiceType, int money, String organName, String resourceAddress, String subjectCode);
    }
}
