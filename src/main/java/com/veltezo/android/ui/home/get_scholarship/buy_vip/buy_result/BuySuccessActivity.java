/*
 * Success screen shown after a VIP purchase; it records the VIP flag locally and branches on
 * buyVipType, which is injected from the intent. On the jump-queue button, type 1 posts a
 * HOME_BUY_TYPE event and asks BuyResultPresenter for the server result, and showBuyResult maps
 * that string to the queue or home screen. Type 2 opens the poker screen; any other value opens
 * the queue screen and closes this one. The back key always routes to the home screen.
 */
package com.veltezo.android.ui.home.get_scholarship.buy_vip.buy_result;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;

@ContentLayout(R.layout.activity_buy_success)
@Route(path = "/buy_result/BuySuccessActivity")
public class BuySuccessActivity extends BaseActivity<BuyResultPresenter, BuyResultModel> implements BuyResultContract.View {

    /**
     * Value sent as the "return_type" extra whenever this screen opens the queue screen.
     */
    public static final int QUEUE_RETURN_TYPE = 2001;

    @Autowired(name = "buy_vip_type")
    int buyVipType;


    @Override
    public void initData() {
        getTitleView().setText("插队");
        // Stored in SharedPreferences as soon as the screen initialises, before any button is
        // tapped.
        SPUtils.getInstance().put("is_vip", true);
    }

    @OnClick(R.id.btn_jump_queue)
    public void onViewClicked() {
        // Example: buyVipType 0 (extra absent) fails both checks, so the queue screen opens and
        // this screen finishes.
        if (buyVipType == 1) {
            EventBus.getDefault().post(new StatusEvent(null, StatusEvent.HOME_BUY_TYPE));
            //请求点击立即插队按钮接口
            presenter.requestBuyResult();
        } else if (buyVipType == 2) {
            ARouter.getInstance().build("/turn_poker/TurnPokerActivity").navigation();
        } else {
            ARouter.getInstance().build("/buy_result/VipQueueActivity").withInt("return_type", QUEUE_RETURN_TYPE).navigation();
            finish();
        }
    }

    /**
     * 点击物理返回键回调方法
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // The superclass handles back first. Only type 1 posts HOME_BUY_TYPE with "finish", but
        // home is opened for every type.
        if (buyVipType == 1) {
            EventBus.getDefault().post(new StatusEvent("finish", StatusEvent.HOME_BUY_TYPE));
        }
        ARouter.getInstance().build("/home/HomeActivity").navigation();
    }


    /* -------------------------MVP---------------------------- */

    @Override
    public void showBuyResult(String result) {
        LogUtils.d("点击立即插队result = " + result);
        // Result "3" opens the queue screen, while "1" or "2" opens home, each after posting
        // HOME_BUY_TYPE; any other string just closes the screen.
        switch (result) {
            case "3":
                EventBus.getDefault().post(new StatusEvent(null, StatusEvent.HOME_BUY_TYPE));
                ARouter.getInstance().build("/buy_result/VipQueueActivity").withInt("return_type", QUEUE_RETURN_TYPE).navigation();
                finish();
                break;
            case "1":
            case "2":
                EventBus.getDefault().post(new StatusEvent(null, StatusEvent.HOME_BUY_TYPE));
                ARouter.getInstance().build("/home/HomeActivity").navigation();
                break;

        }

        // Reached for every result, unknown ones included, so the screen always closes once a
        // result arrives.
        finish();
    }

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
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }


}
