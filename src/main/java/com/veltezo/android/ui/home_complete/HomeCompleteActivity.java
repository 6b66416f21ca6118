package com.veltezo.android.ui.home_complete;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;

/**
 * Opened only through this route path. The layout comes from the annotation, and initData sets
 * nothing up.
 */
@Route(path = "/home_complete/HomeCompleteActivity")
@ContentLayout(layout = R.layout.actiity_home_complete_layout)
public class HomeCompleteActivity extends BaseActivity {


    @Override
    public void initData() {

    }
}
