/*
 * Copies the "vip_position_id" string extra of Vip99Activity's launching Intent into its
 * vipPositionId field when inject receives that activity.
 */
package com.veltezo.android.ui.vip.not;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Vip99Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Vip99Activity substitute = (Vip99Activity)target;
    // A missing extra leaves the field null, which the presenter treats as nothing to preselect.
    substitute.vipPositionId = substitute.getIntent().getStringExtra("vip_position_id");
  }
}
