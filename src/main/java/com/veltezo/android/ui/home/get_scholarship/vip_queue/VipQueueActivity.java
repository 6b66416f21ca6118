/*
 * Shows how many VIP queue jumps are left, and either jumps the queue or invites friends through a
 * WeChat share. The first status load comes from an automatic pull-to-refresh, whose handler asks
 * the presenter for the status. The result sets canJumpQueue, which decides what the main button
 * does. Choosing friend or moment in the share dialog stores shareTarget and then requests share
 * info. The async reply in shareWeChatInfo reads that stored target. Every presenter outcome
 * (data, error, expired login, hideLoading) ends the refresh animation.
 */
package com.veltezo.android.ui.home.get_scholarship.vip_queue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.CanJumpQueue;
import com.veltezo.android.bean.JumpQueueBean;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.util.AvatarLoader;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.ShareUtils2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/buy_result/VipQueueActivity")
@ContentLayout(R.layout.activity_vip_queue)
public class VipQueueActivity extends BaseActivity<VipQueuePresenter, VipQueueModel> implements VipQueueContract.View2, OnRefreshListener {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add_name)
    TextView tvAddName;
    @BindView(R.id.iv_add_friend)
    RoundedImageView ivAddFriend;
    @BindView(R.id.btn_invite_friend)
    Button btnInviteFriend;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Filled by ARouter injection from the "return_type" extra. The value 2001 makes onDestroy
     * return to the home screen.
     */
    @Autowired(name = "return_type")
    int returnType;
    private BottomSheetDialog shareDialog;
    /**
     * Must be set before requestWeChatShareInfo, because shareWeChatInfo reads it only after the
     * network reply arrives.
     */
    private int shareTarget;
    /**
     * Stays false until the first showCanJumpQueue, so until then the main button opens the share
     * dialog instead of jumping.
     */
    private boolean canJumpQueue;

    @Override
    public void initData() {
        getTitleView().setText("插队");
        // onRefresh is the only caller of loadCanJumpQueue, so this refresh is what loads the
        // status when the screen opens.
        srl.autoRefresh();
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(this);
    }

    /**
     * The share dialog's three buttons are also routed here through method references, so one
     * switch handles both screen and dialog clicks.
     */
    @OnClick({R.id.btn_invite_friend, R.id.view_top, R.id.iv_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_friend:
                // The dialog is built once and then reused. The invite button branch below builds
                // the same dialog if this path has not run yet.
                if (shareDialog == null) {
                    shareDialog = new BottomSheetDialog(Objects.requireNonNull(this));
                    View inflate = View.inflate(this, R.layout.dialog_wx_share, null);
                    inflate.findViewById(R.id.civ_friend).setOnClickListener(this::onViewClicked);
                    inflate.findViewById(R.id.civ_moment).setOnClickListener(this::onViewClicked);
                    inflate.findViewById(R.id.tv_cancel_share).setOnClickListener(this::onViewClicked);
                    shareDialog.setContentView(inflate);
                }
                shareDialog.show();
                break;
            case R.id.view_top:
                // Chooses between two VIP routes depending on the stored "is_vip" flag.
                boolean isVip = SPUtils.getInstance().getBoolean("is_vip");
                if (isVip) {
                    ARouter.getInstance().build("/is/VipActivity").navigation();
                } else {
                    ARouter.getInstance().build("/vip/VipActivity").navigation();
                }
                break;
            case R.id.civ_friend:
                // The target is stored before the request, since the share itself happens later in
                // shareWeChatInfo.
                shareTarget = ShareUtils2.SCENE_FRIEND;
                presenter.requestWeChatShareInfo("invite_jump_queue");
                break;
            case R.id.civ_moment:
                shareTarget = ShareUtils2.SCENE_MOMENT;
                presenter.requestWeChatShareInfo("invite_jump_queue");
                break;
            case R.id.btn_invite_friend:
                // Depends on the status from the last refresh: a true flag sends the jump request,
                // and anything else falls back to inviting friends.
                if (canJumpQueue) {
                    //立即插队
                    presenter.loadJumpQueue();
                } else {
                    if (shareDialog == null) {
                        shareDialog = new BottomSheetDialog(Objects.requireNonNull(this));
                        View inflate = View.inflate(this, R.layout.dialog_wx_share, null);
                        inflate.findViewById(R.id.civ_friend).setOnClickListener(this::onViewClicked);
                        inflate.findViewById(R.id.civ_moment).setOnClickListener(this::onViewClicked);
                        inflate.findViewById(R.id.tv_cancel_share).setOnClickListener(this::onViewClicked);
                        shareDialog.setContentView(inflate);
                    }
                    shareDialog.show();
                }
                break;
            case R.id.tv_cancel_share:
                // shareDialog cannot be null here, because the cancel button exists only inside
                // that dialog.
                shareDialog.dismiss();
                break;
        }
    }

    @Override
    public void showVipText(VipTextBean vipTextBean) {

    }

    @Override
    public void showCanJumpQueue(CanJumpQueue canJumpQueue) {
        if (srl != null) {
            srl.finishRefresh();
        }
        // Example: 1 jump left out of 3 gives "VIP连续插队次数1/3次".
        tvCount.setText("VIP连续插队次数".concat(String.valueOf(canJumpQueue.getRestJumpQueueTimes())).concat("/")
                .concat(String.valueOf(canJumpQueue.getJumpQueueCount()).concat("次")));
        this.canJumpQueue = canJumpQueue.isIsCanJumpQueue();
        if (this.canJumpQueue) {
            btnInviteFriend.setText("立即插队");
            // The nickname and avatar are set only when a jump is possible. In the other branch
            // they keep whatever they showed before.
            tvAddName.setText(canJumpQueue.getNickName());
            AvatarLoader.load(this, canJumpQueue.getAvatarUrl(),
                    ivAddFriend);
        } else {
            btnInviteFriend.setText("邀请好友");
        }
    }

    @Override
    public void shareWeChatInfo(WeChatShareInfoBean weChatShareInfoBean) {
        // Sharing goes ahead when permission is granted and also when it is denied but not
        // permanently. Only a permanent denial shows a toast and leaves the dialog open.
        XXPermissions.with(this).permission("android.permission.READ_PHONE_STATE").request(new OnPermission() {
            @Override
            public void hasPermission(List<String> list, boolean b) {
                ShareUtils2.shareWebPage(weChatShareInfoBean.getLink(),
                        weChatShareInfoBean.getTitle(),
                        weChatShareInfoBean.getDescInfo(),
                        weChatShareInfoBean.getIcon(),
                        shareTarget);
                // shareDialog is non-null here because share info is only requested from the
                // dialog's buttons.
                shareDialog.dismiss();
            }

            @Override
            public void noPermission(List<String> list, boolean b) {
                // The flag is true when the denial is permanent, which is the case the toast text
                // describes.
                if (b) {
                    ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                } else {
                    ShareUtils2.shareWebPage(weChatShareInfoBean.getLink(),
                            weChatShareInfoBean.getTitle(),
                            weChatShareInfoBean.getDescInfo(),
                            weChatShareInfoBean.getIcon(),
                            shareTarget);
                    shareDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showJumpQueueResult(JumpQueueBean jumpQueueBean) {
        // Opens the result screen and passes the whole response bean under "jump_queue_bean".
        ARouter.getInstance().build("/queue_result/JumpAQueueResultActivity")
                .withSerializable("jump_queue_bean", jumpQueueBean)
                .navigation();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
        // unbind in the view binding sets srl to null, so late presenter callbacks must check it.
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    @Override
    public void onUnauthorized() {
        LoginUtils.handleTokenExpired();
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    @Override
    public void showError(String errMsg) {
        showToast(errMsg);
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadCanJumpQueue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a launch with return type 2001 navigates back home and posts a StatusEvent with
        // code 108 when this screen is destroyed.
        if (returnType == 2001) {
            ARouter.getInstance().build("/home/HomeActivity").navigation();//跳回首页
            EventBus.getDefault().post(new StatusEvent(null,
                    108));
        }
    }
}
