/*
 * ARouter injector that copies the vip_position_id string extra from the activity's intent into
 * vipPositionId. Until inject runs on the activity, that field stays null.
 */
package com.veltezo.android.ui.vip.is.rights;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RightsInterestsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RightsInterestsActivity substitute = (RightsInterestsActivity)target;
    substitute.vipPositionId = substitute.getIntent().getStringExtra("vip_position_id");
  }
}
