/*
 * Shows the scholarship amount given at registration and offers three exits: bind WeChat and go
 * use it, withdraw it, or confirm. The amount comes from the registered_amount route extra, which
 * the ARouter injector writes into registeredAmount. The use and withdraw buttons go through
 * RegisteredPresenterImpl. Its success callbacks post StatusEvents, open the home screen and
 * finish this activity. The back key is consumed, so it cannot close the screen.
 */
package com.veltezo.android.ui.login.registered;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.WeChatUtils;
import com.veltezo.android.view.BindWeChatDialog;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册成功
 **/
@ContentLayout(R.layout.activity_registered_success)
@Route(path = "/registered/RegisteredSuccessfully")
public class RegisteredSuccessfullyActivity extends BaseActivity<RegisteredPresenterImpl, RegisteredModelImpl> implements RegisteredContract.RegisteredView {
    @BindView(R.id.amount_tv)
    TextView amountTv;
    /**
     * Raw amount as routed. It is divided by 100 only for display and is sent undivided to the
     * presenter.
     */
    @Autowired(name = "registered_amount")
    BigDecimal registeredAmount;

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        // Token expiry is handed to LoginUtils rather than handled on this screen.
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void initViews() {
        // Posts the same two events and home navigation as onExtractSuccess, and also opens WeChat
        // before finishing.
        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.FIRST_RIGISTER));
        EventBus.getDefault().post(new StatusEvent("first_register", StatusEvent.RETURN_GET_SCHOLARSHIP));
        //跳转首页
        ARouter.getInstance().build("/home/HomeActivity").navigation();
        WeChatUtils.openWeChat(context);
        finish();
    }

    @Override
    public void initData() {
        getToolbar().setVisibility(View.GONE);

        //奖学金
        amountTv.setText(registeredAmount.divide(new BigDecimal(100)).toString() + "奖学金");

    }

    @OnClick({R.id.use_bt, R.id.extract_bt, R.id.sure})//使用、提现、确定
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.use_bt:
                //前往使用奖学金
                BindWeChatDialog dialog = new BindWeChatDialog(context);
                // The text and listeners are set on the dialog after show().
                dialog.show();
                dialog.setContent("奖学金会发放至“示例课堂app”中\n点击确认立即前往使用");
                dialog.setCancelText("取消");
                dialog.setSureText("确认");
                // Cancel only closes the dialog and sends no request.
                dialog.setCancelListener(() -> dialog.dismiss());
                dialog.setSureListener(() -> {
                    // Sends registeredAmount.toString(), the undivided value, not the figure shown
                    // in amountTv.
                    presenter.bindWeChat(registeredAmount.toString());
                    dialog.dismiss();
                });

                break;
            case R.id.extract_bt://提现
                // Withdrawal starts right away, with no confirm dialog, and uses the same
                // undivided amount string.
                presenter.extractScholarship(registeredAmount.toString());
                break;
            case R.id.sure:
                // Confirm posts RETURN_VIDEO instead of the two scholarship events, then goes home
                // without calling the presenter.
                EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
                //前往首页
                ARouter.getInstance().build("/home/HomeActivity").navigation();
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event, both down and up, is consumed and never reaches super, so the
        // system back action is blocked.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // All other keys get the normal dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onExtractSuccess() {
        //提现成功 页面跳转
        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.FIRST_RIGISTER));
        EventBus.getDefault().post(new StatusEvent("first_register", StatusEvent.RETURN_GET_SCHOLARSHIP));
        //跳转首页
        ARouter.getInstance().build("/home/HomeActivity").navigation();
        finish();
    }
}
