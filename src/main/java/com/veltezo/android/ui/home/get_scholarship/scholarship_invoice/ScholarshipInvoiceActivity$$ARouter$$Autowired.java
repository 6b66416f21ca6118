/*
 * Copies the "want_money" intent extra into the wantMoney field of a ScholarshipInvoiceActivity
 * when ARouter runs autowiring for it. The target must be that activity, or the cast throws. The
 * extra is read as a String, and the field is null when the extra is absent.
 */
package com.veltezo.android.ui.home.get_scholarship.scholarship_invoice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScholarshipInvoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScholarshipInvoiceActivity substitute = (ScholarshipInvoiceActivity)target;
    substitute.wantMoney = substitute.getIntent().getStringExtra("want_money");
  }
}
