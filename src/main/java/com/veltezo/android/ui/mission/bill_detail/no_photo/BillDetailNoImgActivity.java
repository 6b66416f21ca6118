package com.veltezo.android.ui.mission.bill_detail.no_photo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;

/**********************
 * 描述: 无图任务
 **********************
 */
@Route(path = "/no_photo/BillDetailNoImgActivity")
@ContentLayout(layout = R.layout.activity_bill_detail_layout)
public class BillDetailNoImgActivity extends BaseActivity {

    /**
     * Left empty, so this screen sets up nothing beyond what BaseActivity does for the declared
     * layout.
     */
    @Override
    public void initData() {
    }
}
