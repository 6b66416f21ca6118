/*
 * Copies the "buy_vip_type" intent extra into BuyVipActivity.buyVipType when ARouter injects that
 * activity.
 */
package com.veltezo.android.ui.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyVipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyVipActivity substitute = (BuyVipActivity)target;
    // The field's current value is the default, so a missing extra leaves buyVipType as it was.
    substitute.buyVipType = substitute.getIntent().getIntExtra("buy_vip_type", substitute.buyVipType);
  }
}
