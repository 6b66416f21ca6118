/*
 * Lists the platform agreements. Tapping an entry routes to AgreementActivity with only an
 * "agreement" code and no URL, so that screen looks up the link through its presenter. The click
 * handler is wired by AgreementAllActivity_ViewBinding.
 */
package com.veltezo.android.ui.home.mine_center.agreement;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;

@ContentLayout(R.layout.activity_agreement_all)
@Route(path = "/agreement/AgreementAllActivity")
public class AgreementAllActivity extends BaseActivity {

    @Override
    public void initData() {
        getTitleView().setText("平台协议");
    }

    /**
     * Code per entry: private_tv 101, service_tv 106, pay_vip_tv 104, pay_tv 105, user_register_tv
     * 103. For example, service_tv sends 106, which AgreementActivity turns into list type 2. Ids
     * outside the switch do nothing.
     */
    @OnClick({R.id.user_register_tv, R.id.pay_tv, R.id.pay_vip_tv, R.id.service_tv, R.id.private_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.private_tv:
                ARouter.getInstance().build("/agreement/AgreementActivity")
                        .withInt("agreement", 101)
                        .navigation();
                break;

            case R.id.service_tv:
                ARouter.getInstance().build("/agreement/AgreementActivity")
                        .withInt("agreement", 106)
                        .navigation();
                break;

            case R.id.pay_vip_tv:
                ARouter.getInstance().build("/agreement/AgreementActivity")
                        .withInt("agreement", 104)
                        .navigation();
                break;

            case R.id.pay_tv:
                ARouter.getInstance().build("/agreement/AgreementActivity")
                        .withInt("agreement", 105)
                        .navigation();
                break;

            case R.id.user_register_tv:
                ARouter.getInstance().build("/agreement/AgreementActivity")
                        .withInt("agreement", 103)
                        .navigation();
                break;
        }
    }
}
