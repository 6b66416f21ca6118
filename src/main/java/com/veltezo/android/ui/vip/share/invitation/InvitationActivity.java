/*
 * Screen for the VIP invitation task, built in MVP style. On start it asks the presenter for task
 * progress, then draws whatever comes back through the InvitationView callbacks. inviteType picks
 * the title, header image and rule text, and type 2 also opens the share carousel at once. The
 * InvitationDialog is built once, from the first share list, and reused afterwards. Sharing from
 * ShareDialog posts a RefundBean, which this activity receives on the main thread; it then asks
 * the presenter for share text when the type is 2 or progress is full.
 */
package com.veltezo.android.ui.vip.share.invitation;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.QueryVipShareTaskBean;
import com.veltezo.android.bean.RefundBean;
import com.veltezo.android.ui.vip.share.ShareItem;
import com.veltezo.android.util.LoginUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentLayout(R.layout.activity_vip_invitation)
@Route(path = "/vip/invitation/InvitationActivity")
public class InvitationActivity extends BaseActivity<InvitationPresenterImpl, InvitationRemoteModel>
        implements InvitationContract.InvitationView {

    /**
     * Filled from the intent extra of the same name by the generated injector. initData gives 0, 1
     * and 2 their own setup, while the presenter maps 0 to one task type and every other value to
     * the other.
     */
    @Autowired(name = "vip_invite_type")
    int inviteType;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.tob_iv)
    ImageView topIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.content_tv2)
    TextView contentTv2;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.riv_invite_friend_head)
    RoundedImageView inviteFriendHead;

    private InvitationDialog inviteDialog;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData() {
        // The task request goes out before the UI branches, so progress callbacks may arrive after
        // the header is set.
        presenter.loadTask(inviteType);

        if (inviteType == 0) {
            getTitleView().setText("邀请会员好友");
            topIv.setImageResource(R.mipmap.ic_vip_invitation_99);
            tvRule.setText(SPUtils.getInstance().getString("foreverRules"));
        } else if (inviteType == 1) {
            tvRule.setText(SPUtils.getInstance().getString("VipShareRules399"));
            getTitleView().setText("399返还计划");
            topIv.setImageResource(R.mipmap.ic_vip_invitation);
        } else if (inviteType == 2) {
            tvRule.setText(SPUtils.getInstance().getString("VipShareRules399"));
            getTitleView().setText("399返还计划");
            topIv.setImageResource(R.mipmap.ic_vip_invitation);
            if (inviteDialog == null) {
                presenter.loadShareList(context);
            } else {
                inviteDialog.show();
            }
        }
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
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Clicks reach here through the generated binding's debouncing listeners.
     */
    @OnClick({R.id.btn_invite_friend, R.id.number_title_tv, R.id.number_tv, R.id.content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_friend:
                if (inviteDialog == null) {
                    presenter.loadShareList(context);
                } else {
                    inviteDialog.show();
                }
                break;
            //跳转到好友界面
            case R.id.number_tv:
            // Both friend-count views open the friends screen and return, so the hint views below
            // stay as they are.
            case R.id.number_title_tv:
                ARouter.getInstance().build("/friends/FriendsActivity").navigation();
                return;
            default:
                break;
        }
        // Reached for the invite button and the content view; either one hides the arrow, both
        // hint texts and the friend avatar.
        arrowIv.setVisibility(View.INVISIBLE);
        contentTv.setVisibility(View.INVISIBLE);
        contentTv2.setVisibility(View.INVISIBLE);
        inviteFriendHead.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateProgress(double progress, int num) {
        // The bar gets the truncated value while the text shows the raw double; for example, 66.7
        // draws 66 on the bar and "66.7%" as text.
        progressBar.setProgress((int) progress);
        progressTv.setText(progress + "%");
        contentTv.setText(getString(R.string.vip_invitation_number, num));
        // Only a count of exactly one reveals the arrow and hint here. Larger counts are handled
        // by showInvitedFriend, which the presenter calls right after this.
        if (num == 1) {
            arrowIv.setVisibility(View.VISIBLE);
            contentTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInviteDialog(List<ShareItem> shareItems) {
        // The dialog is created only once, so later calls keep showing the first list of items it
        // was given.
        if (inviteDialog == null) {
            inviteDialog = new InvitationDialog(context, shareItems);
        }
        inviteDialog.show();
        // Runs after show, so the dialog's binding exists when setFooterText is called.
        if (inviteType == 2 || progressBar.getProgress() == 100) {
            inviteDialog.setFooterText("分享后，会员金额24小时内到账");
        }
    }

    @Override
    public void showNewbieTask(QueryVipShareTaskBean bean) {
        // Called for a count of one; this fixed text replaces the one updateProgress set just
        // before.
        initViews();
        contentTv.setText("再邀请1位好友即可获得永久VIP");
    }

    private void initViews() {
        arrowIv.setVisibility(View.VISIBLE);
        progressTv.setVisibility(View.VISIBLE);
        inviteFriendHead.setVisibility(View.INVISIBLE);
        contentTv2.setVisibility(View.INVISIBLE);
        contentTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvitedFriend(QueryVipShareTaskBean bean) {
        showInvitedLayout();
        // The logo is shown while loading, on error and when the URL is null.
        Glide.with(this).load(bean.getAvatarUrl()).error(R.mipmap.ic_logo).placeholder(R.mipmap.ic_logo)
                .fallback(R.mipmap.ic_logo)
                .into(inviteFriendHead);
        // Without a nickname a generic phrase is used, so the sentence never starts with an empty
        // name.
        if (TextUtils.isEmpty(bean.getNickName())) {
            contentTv2.setText("您的好友已帮你完成 " + bean.getProgressBar() + "%");
        } else {
            contentTv2.setText(bean.getNickName() + "已帮你完成 " + bean.getProgressBar() + "%");
        }
    }

    private void showInvitedLayout() {
        arrowIv.setVisibility(View.VISIBLE);
        inviteFriendHead.setVisibility(View.VISIBLE);
        progressTv.setVisibility(View.VISIBLE);
        contentTv2.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so contentTv gives up its space to the avatar and the second
        // line.
        contentTv.setVisibility(View.GONE);
    }

    @Override
    public void showShareText(String text) {

    }

    /**
     * Runs on the main thread for each RefundBean posted, such as the one ShareDialog posts before
     * sharing. It uses the same condition that sets the dialog footer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refund(RefundBean refundList) {
        if (inviteType == 2 || progressBar.getProgress() == 100) {
            presenter.loadShareText();
        }
    }
}
