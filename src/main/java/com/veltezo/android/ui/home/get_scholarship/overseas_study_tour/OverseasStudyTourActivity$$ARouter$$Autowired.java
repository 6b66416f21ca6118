/*
 * Copies the "want_money" string extra into OverseasStudyTourActivity.wantMoney when ARouter
 * injects the activity.
 */
package com.veltezo.android.ui.home.get_scholarship.overseas_study_tour;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OverseasStudyTourActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OverseasStudyTourActivity substitute = (OverseasStudyTourActivity)target;
    // getStringExtra returns null when the extra is missing, and submitOrder later parses this
    // string as an integer.
    substitute.wantMoney = substitute.getIntent().getStringExtra("want_money");
  }
}
