/*
 * Copies the three routed intent extras into UnLoginActivity's fields when ARouter injects it.
 * Each lookup passes the field's current value as the default, so an extra the caller did not send
 * leaves the field as it was.
 */
package com.veltezo.android.ui.login.unlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnLoginActivity substitute = (UnLoginActivity)target;
    substitute.isPageLogin = substitute.getIntent().getBooleanExtra("is_page_login", substitute.isPageLogin);
    substitute.returnType = substitute.getIntent().getIntExtra("return_type", substitute.returnType);
    substitute.tokenLose = substitute.getIntent().getBooleanExtra("token_lose", substitute.tokenLose);
  }
}
