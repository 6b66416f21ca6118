/*
 * Declares the three roles for fetching the current scholarship: a model that returns the HTTP
 * call as an RxJava Observable, a presenter bound to that view and model whose fetchScholarship
 * starts the call, and a view that receives the resulting ScholarshipCurrBean.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ScholarshipCurrBean;

import io.reactivex.Observable;

public interface ScholarshipContract {

  interface ScholarshipView extends MvpView {
    void showScholarship(ScholarshipCurrBean scholarshipCurrBean);
  }

  interface ScholarshipModel extends Model {

    Observable<BaseHttpResponse<ScholarshipCurrBean>> requestScholarship();
  }


  abstract class ScholarshipBasePresenter extends BasePresenter<ScholarshipView, ScholarshipModel> {

    public abstract void fetchScholarship();
  }
}
