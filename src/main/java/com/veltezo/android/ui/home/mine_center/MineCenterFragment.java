/*
 * Shows the signed-in user's profile, balance and VIP state on the account tab, and routes each
 * tap to another screen through ARouter paths. Data is loaded by the presenter at view setup, on
 * each return to visibility and on a PAGE_RETURN status event; the first two only run while the
 * isLogin preference is true. The presenter answers through showUserInfo and showVipIcons.
 * showUserInfo records the VIP flag as the visibility of the isVip image, and every later VIP
 * decision here reads that visibility back, so those reads reflect the user only after
 * showUserInfo has run.
 */
package com.veltezo.android.ui.home.mine_center;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.veltezo.android.R;
import com.veltezo.android.adapter.VipIconAdapter;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseMvpFragment;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.view.InviteCodeDialog;
import com.veltezo.android.view.CustomerServiceDialog;
import com.m7.imkfsdk.KfStartHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
@ContentLayout(R.layout.fragment_mine_center)
public class MineCenterFragment extends BaseMvpFragment<MineCenterPresenterImpl, MineCenterModelImpl> implements MineCenterContract.MineCenterView {
    @BindView(R.id.reward_tv)
    TextView rewardTv;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.vip_rv)
    RecyclerView vipRv;
    @BindView(R.id.vip_bt)
    TextView vipBt;
    @BindView(R.id.more_iv)
    RoundedImageView moreIv;
    @BindView(R.id.iv_not_vip)
    ImageView notVip;
    @BindView(R.id.iv_is_vip)
    ImageView isVip;
    @BindView(R.id.ic_vip_banner)
    ImageView vipBanner;
    @BindView(R.id.vip_content_tv)
    TextView vipContentTv;
    /**
     * Created with the fragment and reused for every load; showVipIcons replaces its items through
     * setNewData.
     */
    private VipIconAdapter vipIconAdapter = new VipIconAdapter();

    public static MineCenterFragment newInstance() {
        return new MineCenterFragment();
    }

    /**
     * 初始化view
     */
    @Override
    protected void initViews() {
        // Icons sit in one horizontal row that cannot be scrolled, so only as many as fit the
        // width are reachable.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        vipRv.setLayoutManager(mLayoutManager);
        vipRv.setAdapter(vipIconAdapter);

        // Loads at startup only when the "isLogin" preference is set. onSupportVisible below loads
        // again under the same check.
        if (SPUtils.getInstance().getBoolean("isLogin")) {
            presenter.loadData();
        }
        // A tap on any icon ignores its position and opens a VIP page chosen by the current
        // status.
        vipIconAdapter.setOnItemClickListener(this::onItemClick);
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // isVip's visibility, set in showUserInfo, picks the target: VISIBLE opens
        // /is/VipActivity, anything else opens /vip/VipActivity.
        if (isVip.getVisibility() == View.VISIBLE) {
            ARouter.getInstance().build("/is/VipActivity").navigation();
        } else {
            ARouter.getInstance().build("/vip/VipActivity").navigation();
        }
    }

    // coll_bt 与 customer_service_bt 由客服弹窗回调到此方法
    @OnClick({R.id.user_data_v, R.id.bill_title_tv, R.id.look_bill_tv, R.id.reward_tv,
            R.id.more_iv, R.id.vip_bg_v, R.id.iv_is_vip, R.id.iv_not_vip,
            R.id.ic_vip_banner, R.id.agreement_tv, R.id.terms_tv, R.id.customer_service_tv, R.id.erweima_bt})
    public void onViewClicked(View view) {
        // A new clickable view needs both an @OnClick entry and a case here; ids with no case
        // reach default and do nothing.
        switch (view.getId()) {
            case R.id.reward_tv:
            case R.id.look_bill_tv:
            case R.id.bill_title_tv://账单
                ARouter.getInstance().build("/sholarship_record/SholarshipActivity").navigation();
                break;
            case R.id.user_data_v://用户信息
                ARouter.getInstance().build("/personal/IMyFragment").navigation();
                break;
            case R.id.ic_vip_banner:
                // The banner differs from the other VIP views only for non-VIP users, who are sent
                // to the invitation VIP page instead of /vip/VipActivity.
                if (isVip.getVisibility() == View.VISIBLE) {
                    ARouter.getInstance().build("/is/VipActivity").navigation();
                } else {
                    ARouter.getInstance().build("/not/invitation/InvitationVipActivity").navigation();
                }
                break;
            case R.id.vip_bg_v://vip
            case R.id.more_iv:
            case R.id.iv_not_vip:
            case R.id.iv_is_vip:
                if (isVip.getVisibility() == View.VISIBLE) {
                    ARouter.getInstance().build("/is/VipActivity").navigation();
                } else {
                    ARouter.getInstance().build("/vip/VipActivity").navigation();
                }
                break;
            case R.id.erweima_bt://邀请
                InviteCodeDialog dialog = new InviteCodeDialog(getContext());
                dialog.show();
                break;
            case R.id.customer_service_bt:
                //客户通道
                openOnlineService();
                break;
            case R.id.coll_bt://客服电话
                callPhone();
                break;
            case R.id.customer_service_tv://客服弹窗
                // This method is passed to the dialog as its callback, so the dialog's buttons
                // come back through this same switch; the instance is not kept and no show call is
                // made here.
                new CustomerServiceDialog(getContext(), this::onViewClicked);
                break;
            case R.id.terms_tv://用户条款
                // Passes 101 under the extra key agreement; the receiving page decides what that
                // value selects.
                ARouter.getInstance().build("/agreement/AgreementActivity").withInt("agreement", 101).navigation();
                break;
            case R.id.agreement_tv://全部协议
                ARouter.getInstance().build("/agreement/AgreementAllActivity").navigation();
                break;
            default:
                break;
        }
    }

    private void openOnlineService() {
        //在线客服
        KfStartHelper imApi = new KfStartHelper(Objects.requireNonNull(getActivity()));
        // Starts the chat SDK with the phone and accountId held in preferences; accountId is
        // stored as an int and converted to text here.
        imApi.initSdkChat("YOUR_KF_ACCESS_ID", SPUtils.getInstance().getString("phone"), String.valueOf(SPUtils.getInstance().getInt("accountId")));
    }

    private void callPhone() {
        // The dial intent is started only from the granted callback.
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "4000000000");
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Only when quick is true is the user told to grant the permission by
                        // hand; any other denial ends silently.
                        if (quick) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                        }
                    }
                });
    }


    /**
     * Reloads every time the fragment becomes visible while logged in, so user and VIP data refresh
     * on each return to this tab.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (SPUtils.getInstance().getBoolean("isLogin")) {
            presenter.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(StatusEvent statusEvent) {
        // Unlike the other two loads, this one does not check isLogin: any PAGE_RETURN status
        // reloads, and other statuses are ignored.
        if (statusEvent.getStatus() == StatusEvent.PAGE_RETURN) {
            presenter.loadData();
        }
    }


    @Override
    public void showLoading() {
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts the fragment into the event bus that delivers StatusEvent to
        // onLoginSuccess.
        return true;
    }


    /**
     * 用户个人信息
     **/
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // Glide shows default_head while the image loads and also when the avatar URL is null.
        Glide.with(this).load(userInfo.getAvatarUrl()).placeholder(R.mipmap.default_head).fallback(R.mipmap.default_head).into(rivHead);
        tvNickName.setText(userInfo.getNickName());
        rewardTv.setText(MoneyFormatter.format(userInfo.getScholarshipAmount()));
        // Example: a VIP user gets the 99VIP label, the VIP banner and a visible isVip icon, with
        // moreIv and notVip hidden; a non-VIP user gets the reverse and an empty label. INVISIBLE
        // keeps each hidden view's space in the layout.
        if (userInfo.isVip()) {
            vipContentTv.setText("99VIP");
            vipBanner.setImageResource(R.mipmap.ic_is_cf_vip_banner);
            isVip.setVisibility(View.VISIBLE);
            moreIv.setVisibility(View.INVISIBLE);
            notVip.setVisibility(View.INVISIBLE);
        } else {
            vipContentTv.setText("");
            vipBanner.setImageResource(R.mipmap.ic_not_vip_banner);
            isVip.setVisibility(View.INVISIBLE);
            notVip.setVisibility(View.VISIBLE);
            moreIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * vip权益
     **/
    @Override
    public void showVipIcons(List<VipIconModel> vipIconList, int status, String startTime) {
        vipIconAdapter.setNewData(vipIconList);
        // The button text follows the isVip visibility that showUserInfo last set, so it shows the
        // previous state if this runs first after a status change. The two visibility calls repeat
        // what showUserInfo already chose.
        if (isVip.getVisibility() == View.VISIBLE) {
            vipBt.setText("全部权益");
            isVip.setVisibility(View.VISIBLE);
            notVip.setVisibility(View.INVISIBLE);
        } else {
            vipBt.setText("查看权益");
            isVip.setVisibility(View.INVISIBLE);
            notVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        // Closes the loading dialog first, then passes expired-token handling to LoginUtils.
        dismissLoadingDialog();
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String info) {
        dismissLoadingDialog();
        showToast(info);
    }
}
