/*
 * Shows a full-screen prompt to a user who is not logged in, with a close icon and a go-to-login
 * button. Its three routed flags arrive as intent extras: one may open a token-lost dialog, and
 * the other two are passed on to the login screen.
 */
package com.veltezo.android.ui.login.unlogin;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.view.TokenLoseDialog;

@ContentLayout(layout = R.layout.activity_login_unlogin)

@Route(path = "/unlogin/UnLoginActivity")
public class UnLoginActivity extends BaseActivity {

    @Autowired(name = "is_page_login")
    boolean isPageLogin;
    @Autowired(name = "return_type")
    int returnType;
    @Autowired(name = "token_lose")
    boolean tokenLose;

    @Override
    public void initData() {
        getToolbar().setVisibility(View.GONE);
        // tokenLose is set only from the token_lose extra and otherwise stays false, so the dialog
        // appears only when a caller asks for it.
        if (tokenLose) {
            TokenLoseDialog dialog = new TokenLoseDialog(this);
            dialog.show();
        }
    }


    @OnClick({R.id.iv_unlogin_finish, R.id.btn_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_unlogin_finish:
                finish();
                break;
            case R.id.btn_go_login:
                // Forwards isPageLogin and returnType under the same extra keys; tokenLose is not
                // passed on. This screen then finishes so it does not stay on the back stack.
                ARouter.getInstance().build("/login/LoginActivity")
                        .withBoolean("is_page_login", isPageLogin)
                        .withInt("return_type", returnType)
                        .navigation();
                finish();
                break;
            default:
                break;
        }
    }
}
