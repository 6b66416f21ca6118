/*
 * Result page shown after a queue jump. It displays the reward amount, the current rank, the ranks
 * gained and which payment channel received the cash, all read from the injected JumpQueueBean.
 * Every way out ends at HomeActivity. The two buttons post a StatusEvent tagged RETURN_RED or
 * RETURN_VIDEO before routing home, and a finished swipe from the bottom edge behaves like the
 * video button. showList does nothing here.
 */
package com.veltezo.android.ui.home.get_scholarship.queue_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.SwipeBaseActivity;
import com.veltezo.android.bean.JumpQueueBean;
import com.veltezo.android.bean.ListByTypeBean;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.util.LoginUtils;

import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import org.greenrobot.eventbus.EventBus;

@ContentLayout(layout = R.layout.activity_jump_a_queue_result)
@Route(path = "/queue_result/JumpAQueueResultActivity")
public class JumpAQueueResultActivity extends SwipeBaseActivity<QueueResultPresenterImpl,
        QueueResultModelImpl> implements QueueResultContract.QueueResultView {

    /**
     * Injected from the launch Intent before initData, which reads it without a null check.
     */
    @Autowired(name = "jump_queue_bean")
    JumpQueueBean jumpQueueBean;

    @BindView(R.id.tv_invite_friend_content)
    TextView tvInviteFriendContent;
    @BindView(R.id.tv_go_ranking)
    TextView tvGoRanking;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.iv_queue_bg)
    ImageView ivQueueBg;
    @BindView(R.id.tv_current_ranking)
    TextView tvCurrentRanking;
    private SwipeBackLayout swipeBackLayout;

    @Override
    public void showList(List<ListByTypeBean> data) {
    }

    @Override
    public void initData() {
        swipeBackLayout = getSwipeBackLayout(); //获取SwipeBackLayout
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_BOTTOM); //设置可滑动返回的边缘

        // Only redMoney passes through MoneyFormatter before the unit suffix is added; rank and
        // advanceRank are concatenated as they are.
        tvInviteFriendContent.setText(MoneyFormatter.format(jumpQueueBean.getRedMoney()) + "元");
        tvCurrentRanking.setText("目前在第" + jumpQueueBean.getRank() + "名");
        tvGoRanking.setText("向前进" + jumpQueueBean.getAdvanceRank() + "名");
        // Every payType other than 1 falls into the else branch, so 0, 2 or any unexpected value
        // all show the second message.
        if (jumpQueueBean.getPayType() == 1) {
            tvReturnMoney.setText("微信现金已到账");
        } else {
            tvReturnMoney.setText("支付宝现金已到账");
        }

        // Only a completed swipe (settled to idle with the page fully scrolled off) posts
        // status 110 and opens HomeActivity.
        swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {
                // A drag released at 0.6 of the page settles idle with a percent below 1 and
                // returns here. A drag that reaches 1.0 continues.
                if (state != SwipeBackLayout.STATE_IDLE || scrollPercent < 1) {
                    return;
                }
                EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
                //路由:回到主页
                ARouter.getInstance().build("/home/HomeActivity").navigation();
            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
            }

            @Override
            public void onScrollOverThreshold() {
            }
        });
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
        // Token expiry reported by an observer is handled app-wide through LoginUtils, not by this
        // screen.
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * Both buttons route to HomeActivity and differ only in the StatusEvent type: RETURN_RED for
     * the record button, RETURN_VIDEO for the video image. Any other id falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.btn_red_envelope_record, R.id.iv_look_more_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_red_envelope_record:
                EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_RED));
                ARouter.getInstance()
                        .build("/home/HomeActivity")
                        .navigation();
                break;
            case R.id.iv_look_more_video:
                EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
                ARouter.getInstance()
                        .build("/home/HomeActivity")
                        .navigation();
                break;
        }
    }
}
