/*
 * Copies the main_select and has_next_mission intent extras into MainActivity's fields when
 * injected; an absent extra leaves the field's current value, since that value is passed as the
 * default.
 */
package com.veltezo.android.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a MainActivity; anything else throws ClassCastException.
    MainActivity substitute = (MainActivity)target;
    substitute.hasNextMission = substitute.getIntent().getBooleanExtra("has_next_mission", substitute.hasNextMission);
    substitute.mainSelect = substitute.getIntent().getIntExtra("main_select", substitute.mainSelect);
  }
}
