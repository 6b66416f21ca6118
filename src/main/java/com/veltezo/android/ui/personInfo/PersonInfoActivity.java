/*
 * A routed screen that shows the personal-info layout and loads no data.
 */
package com.veltezo.android.ui.personInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;

/**********************
 * 描述: 个人信息
 **********************
 */

@Route(path = "/personInfo/PersonInfoActivity")
@ContentLayout(layout = R.layout.activity_person_info_layout)
public class PersonInfoActivity extends BaseActivity {

    /**
     * Left empty: nothing is fetched or bound here beyond what the base class does.
     */
    @Override
    public void initData() {
    }
}
