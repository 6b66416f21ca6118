/*
 * Fills WeChatBindActivity's five routed fields from intent extras during ARouter injection. The
 * boolean and int lookups fall back to the field's current value. phone and weChatInfo are
 * overwritten with null when their extras are absent. we_chat_info is read as a Serializable and
 * cast, so a value of another type there throws ClassCastException.
 */
package com.veltezo.android.ui.login.wx_bind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veltezo.android.bean.WeChatInfoBean;

public class WeChatBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeChatBindActivity substitute = (WeChatBindActivity)target;
    substitute.isPageLogin = substitute.getIntent().getBooleanExtra("is_page_login", substitute.isPageLogin);
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.isLoginOut = substitute.getIntent().getBooleanExtra("is_login_out", substitute.isLoginOut);
    substitute.weChatInfo = (WeChatInfoBean) substitute.getIntent().getSerializableExtra("we_chat_info");
    substitute.returnType = substitute.getIntent().getIntExtra("return_type", substitute.returnType);
  }
}
