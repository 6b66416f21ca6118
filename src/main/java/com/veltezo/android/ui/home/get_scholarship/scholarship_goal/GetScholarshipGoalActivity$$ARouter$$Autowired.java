/*
 * Fills a GetScholarshipGoalActivity's routed arguments from its launch Intent, reading
 * selector_type as an int and want_money as a string. inject has to run before the activity reads
 * either field.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship_goal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GetScholarshipGoalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetScholarshipGoalActivity substitute = (GetScholarshipGoalActivity)target;
    // When the extra is absent, the field's current value is kept as the default, so an unset
    // selectorType stays 0.
    substitute.selectorType = substitute.getIntent().getIntExtra("selector_type", substitute.selectorType);
    // getStringExtra returns null when want_money is missing.
    substitute.wantMoney = substitute.getIntent().getStringExtra("want_money");
  }
}
