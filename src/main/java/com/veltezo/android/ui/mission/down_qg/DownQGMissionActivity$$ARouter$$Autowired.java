/*
 * Copies the "qg_url" and "accountGiftBagRecordId" intent extras into DownQGMissionActivity's
 * fields when ARouter injects that activity.
 */
package com.veltezo.android.ui.mission.down_qg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownQGMissionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownQGMissionActivity substitute = (DownQGMissionActivity)target;
    substitute.qgUrl = substitute.getIntent().getStringExtra("qg_url");
    // When the extra is absent, the field keeps its current value, which is 0 unless set earlier.
    substitute.giftBagRecordId = substitute.getIntent().getIntExtra("accountGiftBagRecordId", substitute.giftBagRecordId);
  }
}
