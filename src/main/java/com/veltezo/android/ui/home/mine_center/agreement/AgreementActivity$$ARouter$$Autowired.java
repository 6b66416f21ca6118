/*
 * Copies the Intent extras of an opened AgreementActivity into its injected fields when ARouter
 * calls inject with that activity as the target.
 */
package com.veltezo.android.ui.home.mine_center.agreement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgreementActivity substitute = (AgreementActivity)target;
    // An absent "agreement" extra leaves agreementType at its current value (0 for an unset int
    // field), while either string field becomes null when its extra is absent.
    substitute.agreementType = substitute.getIntent().getIntExtra("agreement", substitute.agreementType);
    substitute.agreementTitle = substitute.getIntent().getStringExtra("agreement_title");
    substitute.agreementUrl = substitute.getIntent().getStringExtra("agreement_url");
  }
}
