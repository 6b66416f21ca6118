/*
 * Copies four intent extras into SmsCodeActivity fields. The boolean and int reads pass each
 * field's current value as the default, so a missing extra leaves it at false or 0, since those
 * fields have no initializer. A missing phone extra sets phone to null.
 */
package com.veltezo.android.ui.login.sms_code;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmsCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmsCodeActivity substitute = (SmsCodeActivity)target;
    substitute.isPageLogin = substitute.getIntent().getBooleanExtra("is_page_login", substitute.isPageLogin);
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.isLoginOut = substitute.getIntent().getBooleanExtra("is_login_out", substitute.isLoginOut);
    // returnType is compared with 1001 and 5000 in onLoginSuccess; any other value takes the
    // default branch.
    substitute.returnType = substitute.getIntent().getIntExtra("return_type", substitute.returnType);
  }
}
