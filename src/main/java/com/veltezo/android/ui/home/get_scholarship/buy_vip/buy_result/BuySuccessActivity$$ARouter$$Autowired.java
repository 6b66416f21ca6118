/*
 * Fills BuySuccessActivity.buyVipType from the intent's int extra "buy_vip_type" when ARouter
 * injects the activity.
 */
package com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuySuccessActivity substitute = (BuySuccessActivity)target;
    // getIntExtra falls back to the field's current value (0 by default), so a missing extra
    // selects the last branch of onViewClicked.
    substitute.buyVipType = substitute.getIntent().getIntExtra("buy_vip_type", substitute.buyVipType);
  }
}
