/*
 * Registers an empty screen at the router path "/buy_result/BuyResultActivity" with the
 * activity_buy_result layout; initData adds nothing beyond what BaseActivity provides.
 */
package com.veltezo.android.ui.home.get_scholarship.buy_result;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;

@ContentLayout(R.layout.activity_buy_result)
@Route(path = "/buy_result/BuyResultActivity")
public class BuyResultActivity extends BaseActivity {


    @Override
    public void initData() {

    }


}
