/*
 * Declares the view, model and presenter roles for a screen that loads a dictionary list by parent
 * code and submits a form with address, amount and invoice fields. The presenter gets its view and
 * model through BasePresenter, asks the model for an Observable of a wrapped response, and hands
 * the unwrapped payload back through showList or showBuyResult. StudyTourModelImpl and
 * StudyTourPresenterImpl supply the network calls and the request maps.
 */
package com.veltezo.android.ui.home.get_scholarship.overseas_study_tour;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ListByTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface StudyTourContract {
    interface StudyTourView extends MvpView {
        /**
         * 展示列表
         *
         * @param data 返回的列表数据
         */
        void showList(List<ListByTypeBean> data);

        /**
         * 展示提交结果
         */
        void showBuyResult(String data);
    }

    /**
     * Both calls take the complete request map, account fields included, and return the server's
     * wrapped response without touching the map.
     */
    interface StudyTourModel extends Model {
        /**
         * 获取列表
         *
         * @param map 参数
         * @return data
         */
        Observable<BaseHttpResponse<List<ListByTypeBean>>> getListByType(Map<String, Object> map);

        /**
         * 游学提交
         *
         * @param map 参数
         */
        Observable<BaseHttpResponse<String>> submitForm(Map<String, Object> map);
    }

    /**
     * Concrete presenters reach view and model through the fields from BasePresenter; the nine
     * arguments of submitApplication are flattened into a single request map.
     */
    abstract class StudyTourPresenter extends BasePresenter<StudyTourView, StudyTourModel> {

        public abstract void loadGrades(String typeCode);

        public abstract void submitApplication(String address, String areaCode, String gradeCode,
                                               String imageBase64, String invoiceType, int money,
                                               String organName, String resourceAddress, String typeCode);
    }
}
