/*
 * When ARouter injects into KnowledgeDetailActivity, fills its dataBean from the launching
 * intent's serializable extra named knowledgeitem. The target must be that activity type, or the
 * cast fails.
 */
package com.veltezo.android.ui.konwladge_list.knowledge_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veltezo.android.bean.KnowledgeBean;

public class KnowledgeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgeDetailActivity substitute = (KnowledgeDetailActivity)target;
    substitute.dataBean = (KnowledgeBean.DataBean) substitute.getIntent().getSerializableExtra("knowledgeitem");
  }
}
