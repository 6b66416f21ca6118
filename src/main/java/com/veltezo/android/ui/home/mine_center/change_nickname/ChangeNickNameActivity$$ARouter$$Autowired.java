/*
 * Copies the activity's nick_name intent extra into its nickName field when ARouter injects the
 * route's arguments, so the field is already set when the nickname screen reads it in initData to
 * prefill its editor.
 */
package com.veltezo.android.ui.home.mine_center.change_nickname;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeNickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeNickNameActivity substitute = (ChangeNickNameActivity)target;
    substitute.nickName = substitute.getIntent().getStringExtra("nick_name");
  }
}
