/*
 * Copies the "vip_invite_type" int extra from the launching intent into
 * InvitationActivity.inviteType when ARouter injects the activity.
 */
package com.veltezo.android.ui.vip.share.invitation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationActivity substitute = (InvitationActivity)target;
    // The field's current value is the default, so without the extra inviteType keeps whatever it
    // already held, 0 for a fresh instance.
    substitute.inviteType = substitute.getIntent().getIntExtra("vip_invite_type", substitute.inviteType);
  }
}
