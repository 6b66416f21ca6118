/*
 * Fills InviteActivity.vipIcons from the Intent's serializable extra buy_vip_icon when inject is
 * called with the activity. getSerializableExtra returns null when that extra is absent, which
 * leaves vipIcons null.
 */
package com.veltezo.android.ui.vip.not.invitation.invite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteActivity substitute = (InviteActivity)target;
    substitute.vipIcons = (java.util.ArrayList<com.veltezo.android.ui.home.mine_center.model.VipIconModel>) substitute.getIntent().getSerializableExtra("buy_vip_icon");
  }
}
