/*
 * Copies three launch-intent extras into LoginActivity's flag fields when injected, casting the
 * target to LoginActivity.
 */
package com.veltezo.android.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // Each read passes the field's current value as default, so a missing extra leaves the field
    // as declared (false or 0).
    substitute.isPageLogin = substitute.getIntent().getBooleanExtra("is_page_login", substitute.isPageLogin);
    substitute.isLoginOut = substitute.getIntent().getBooleanExtra("is_login_out", substitute.isLoginOut);
    substitute.returnType = substitute.getIntent().getIntExtra("return_type", substitute.returnType);
  }
}
