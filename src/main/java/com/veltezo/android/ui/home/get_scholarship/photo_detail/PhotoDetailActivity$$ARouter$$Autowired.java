/*
 * Fills the photoPath field of a PhotoDetailActivity from the "photo_path" string extra of the
 * Intent that launched it. The field is null when that extra is absent, and any target that is not
 * a PhotoDetailActivity fails the cast.
 */
package com.veltezo.android.ui.home.get_scholarship.photo_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoDetailActivity substitute = (PhotoDetailActivity)target;
    substitute.photoPath = substitute.getIntent().getStringExtra("photo_path");
  }
}
