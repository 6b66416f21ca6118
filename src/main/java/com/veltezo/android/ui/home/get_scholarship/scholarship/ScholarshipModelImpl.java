/*
 * Supplies the current-scholarship request by delegating to the shared API service.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ScholarshipCurrBean;

import io.reactivex.Observable;

public class ScholarshipModelImpl implements ScholarshipContract.ScholarshipModel {
  /**
   * 获取当前奖学金信息
   */
  @Override
  public Observable<BaseHttpResponse<ScholarshipCurrBean>> requestScholarship() {
    // Subscription and threading are left to the caller, which passes this Observable to
    // ApiManager.subscribe.
    return ApiManager.getInstance().getApiService().getScholarshipCurr();
  }
}
