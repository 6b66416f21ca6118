/*
 * Failure screen at "/buy_result/BuyFailActivity": it sets the title bar text, and tapping
 * btn_tautology finishes it, returning to whichever screen lies beneath it.
 */
package com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;

@ContentLayout(R.layout.activity_buy_fail)
@Route(path = "/buy_result/BuyFailActivity")
public class BuyFailActivity extends BaseActivity {


    @Override
    public void initData() {
        getTitleView().setText("插队");
    }

    @OnClick(R.id.btn_tautology)
    public void onViewClicked() {
        finish();
    }
}
