/*
 * Fills InvitationVipActivity's vipIcons field from the launching Intent's "buy_vip_icon" extra.
 * The extra is read as a Serializable and cast to an ArrayList of VipIconModel.
 */
package com.veltezo.android.ui.vip.not.invitation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class InvitationVipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationVipActivity substitute = (InvitationVipActivity)target;
    // If the Intent has no such extra, getSerializableExtra returns null and the field is left
    // null.
    substitute.vipIcons = (ArrayList<com.veltezo.android.ui.home.mine_center.model.VipIconModel>)substitute.getIntent().getSerializableExtra("buy_vip_icon");
  }
}
