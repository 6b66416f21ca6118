/*
 * Copies the "rights_detail_code" string extra of DetailActivity's launching Intent into its
 * rightsDetailCode field when inject receives that activity.
 */
package com.veltezo.android.ui.vip.is.rights.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    // A missing extra leaves the field null, and that null is later sent as the productCode
    // request parameter.
    substitute.rightsDetailCode = substitute.getIntent().getStringExtra("rights_detail_code");
  }
}
