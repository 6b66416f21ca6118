/*
 * Reads the serializable "jump_queue_bean" extra from the target activity's Intent, casts it to
 * JumpQueueBean and stores it in jumpQueueBean. A missing extra leaves the field null, and
 * JumpAQueueResultActivity.initData dereferences it, so launchers have to pass the bean.
 */
package com.veltezo.android.ui.home.get_scholarship.queue_result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veltezo.android.bean.JumpQueueBean;

public class JumpAQueueResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JumpAQueueResultActivity substitute = (JumpAQueueResultActivity)target;
    substitute.jumpQueueBean = (JumpQueueBean) substitute.getIntent().getSerializableExtra("jump_queue_bean");
  }
}
