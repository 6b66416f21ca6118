/*
 * Copies the launching intent's "bill_money" string extra into FillBIllCommitActivity.billMoney
 * when ARouter injects the activity; an absent extra leaves the field null. Each inject also looks
 * up ARouter's SerializationService.
 */
package com.veltezo.android.ui.bill_commit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FillBIllCommitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FillBIllCommitActivity substitute = (FillBIllCommitActivity)target;
    substitute.billMoney = substitute.getIntent().getStringExtra("bill_money");
  }
}
