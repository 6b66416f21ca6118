/*
 * Fills the activity's homeDetailId from the intent extra named iHomeDetailId. The list screen
 * uses the same key when it navigates here.
 */
package com.veltezo.android.ui.information.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IHomeDetailActivity$$ARouter$$Autowired  implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IHomeDetailActivity substitute = (IHomeDetailActivity)target;
    // If the extra is absent this is null, and the activity then loads with a null id.
    substitute.homeDetailId = substitute.getIntent().getStringExtra("iHomeDetailId");
  }
}
