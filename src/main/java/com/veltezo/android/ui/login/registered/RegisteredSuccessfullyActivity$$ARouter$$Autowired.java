/*
 * Fills RegisteredSuccessfullyActivity.registeredAmount from the launching intent's
 * registered_amount extra, cast to BigDecimal. If the extra is absent, the field is set to null.
 */
package com.veltezo.android.ui.login.registered;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.math.BigDecimal;

public class RegisteredSuccessfullyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisteredSuccessfullyActivity substitute = (RegisteredSuccessfullyActivity)target;
    // The extra must hold a BigDecimal, or the cast throws ClassCastException.
    substitute.registeredAmount = (BigDecimal) substitute.getIntent().getSerializableExtra("registered_amount");
  }
}
