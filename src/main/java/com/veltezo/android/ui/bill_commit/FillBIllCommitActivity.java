/*
 * Shows a bill amount passed in through ARouter. The commit button sends the user to login when no
 * auth token is stored, and to the home screen otherwise.
 */
package com.veltezo.android.ui.bill_commit;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;

@Route(path = "/bill_commit/FillBIllCommitActivity")
@ContentLayout(layout = R.layout.activity_fill_bill_commit_layout)
public class FillBIllCommitActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @Autowired(name = "bill_money")
    String billMoney;
    @BindView(R.id.btn_commit_money)
    Button btnCommitMoney;

    @Override
    public void initData() {
        // This must run before the amount is shown, because injection is what fills billMoney from
        // the intent.
        ARouter.getInstance().inject(this);
        getToolbar().setVisibility(View.GONE);
        // Appends a fixed fraction, so "120" shows as "120.00" and a missing extra shows
        // "null.00".
        tvMoney.setText(billMoney + ".00");
        btnCommitMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SPUtils.getInstance().getString("authToken");
                // TextUtils.isEmpty treats both a missing (null) token and an empty one as logged
                // out.
                if (TextUtils.isEmpty(token)) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                } else {
                    ARouter.getInstance().build("/home/HomeActivity").navigation();
                }
            }
        });
    }
}
