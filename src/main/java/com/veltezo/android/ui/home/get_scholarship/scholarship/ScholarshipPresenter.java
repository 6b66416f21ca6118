/*
 * Fetches the current scholarship: it shows the loading state, subscribes to the model's request
 * through ApiManager, and hands a successful body to the view's showScholarship. The resulting
 * Disposable is added to rxManager together with the presenter's other subscriptions. view and
 * model are inherited fields and are dereferenced directly, so both must be attached before
 * fetchScholarship is called.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.ScholarshipCurrBean;

public class ScholarshipPresenter extends ScholarshipContract.ScholarshipBasePresenter {
  /**
   * 获取奖学金
   */
  @Override
  public void fetchScholarship() {
    view.showLoading();
    // Only onSuccess and onStart are overridden here; every other outcome is left to
    // BaseHttpObserver, which is also given the view.
    rxManager.addDisposable(ApiManager.getInstance().subscribe(model.requestScholarship(), new BaseHttpObserver<ScholarshipCurrBean>(view) {

          @Override
          public void onSuccess(ScholarshipCurrBean scholarshipCurrBean) {
            view.showScholarship(scholarshipCurrBean);
          }

          @Override
          public void onStart() {
            view.hideLoading();
          }
        }
    ));
  }
}
