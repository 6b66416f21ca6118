/*
 * Hides the base toolbar and wires the enter button. The button stores the launch marker in
 * preferences, routes to the home screen and finishes this screen.
 */
package com.veltezo.android.welcome;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;

/**
 * 首次启动的欢迎页：进入首页时记下本版本（205），此后启动页直接进入首页。
 */
@Route(path = "/welcome/WelComeActivity")
@ContentLayout(R.layout.activity_welcome)
public class WelComeActivity extends BaseActivity {

    @Override
    public void initData() {
        getToolbar().setVisibility(View.GONE);
        findViewById(R.id.btn_enter).setOnClickListener(v -> {
            // The marker is written only on this tap, so leaving the screen another way shows it
            // again at the next launch.
            SPUtils.getInstance().put("is_first_lunch_", 205);
            ARouter.getInstance().build("/home/HomeActivity").navigation();
            // Finishing removes this screen, so pressing back from home does not return here.
            finish();
        });
    }
}
