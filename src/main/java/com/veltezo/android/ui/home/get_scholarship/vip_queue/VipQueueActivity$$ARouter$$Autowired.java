/*
 * During ARouter injection, copies the launching intent's "return_type" int extra into a
 * VipQueueActivity's returnType field.
 */
package com.veltezo.android.ui.home.get_scholarship.vip_queue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipQueueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipQueueActivity substitute = (VipQueueActivity)target;
    // The field's current value is passed as the default, so returnType is left unchanged when the
    // extra is missing.
    substitute.returnType = substitute.getIntent().getIntExtra("return_type", substitute.returnType);
  }
}
