/*
 * Runs the invite-friends-to-VIP screen. On every resume it asks the presenter to reload the
 * invite and usage counters and the grid of VIP icons, so returning from another screen shows
 * fresh data. A menu button opens a rules dialog whose text is read from SharedPreferences. Click
 * handlers route to the share, friends and record screens. The record screen is given the icons
 * currently in the grid.
 */
package com.veltezo.android.ui.vip.not.invitation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;
import com.veltezo.android.ui.vip.not.invitation.adapter.InvitationFriendAdapter;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.view.RuleDescriptionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 邀请好友开通VIP
 */
@ContentLayout(value = R.layout.activity_not_vip_invitation)
@Route(path = "/not/invitation/InvitationVipActivity")
public class InvitationVipActivity extends BaseActivity<InvitationPresenterImpl, InvitationModelImpl> implements InvitationContract.InvitationView {

    @BindView(R.id.tv_invite_friend_number)
    TextView tvInviteFriendNumber;
    @BindView(R.id.tv_rights_and_interests_number)
    TextView tvRightsAndInterestsNumber;
    @BindView(R.id.rv_logo_list)
    RecyclerView rvLogoList;
    /**
     * Created with the activity, so it exists before initData attaches it and before any result
     * reaches showVipIcons.
     */
    InvitationFriendAdapter friendAdapter = new InvitationFriendAdapter();

    /**
     * Filled by the generated ARouter injector from the same extra name.
     */
    @Autowired(name = "buy_vip_icon")
    ArrayList<VipIconModel> vipIcons;

    @Override
    public void showCounts(String rightsCount, String inviteCount) {
        tvInviteFriendNumber.setText(inviteCount + "人");
        tvRightsAndInterestsNumber.setText(rightsCount + "次");
    }

    @Override
    public void showVipIcons(List<VipIconModel> vipIcons) {
        // Replaces the grid's whole list with the new one rather than appending to it.
        friendAdapter.setNewData(vipIcons);
    }

    @Override
    public void initData() {
        TextView menuBtn = getMenuText();
        menuBtn.setText("规则说明");
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setTextSize(13);
        //规则说明
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils sp = SPUtils.getInstance();
                // The rule text is read from the "unVipShareRules" preference each time the button
                // is clicked, so the latest stored value is shown.
                new RuleDescriptionDialog(context, sp.getString("unVipShareRules"));
            }
        });

        // Four columns: for example, 10 icons lay out as rows of 4, 4 and 2.
        rvLogoList.setLayoutManager(new GridLayoutManager(this, 4));
        rvLogoList.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first show, so counts and icons reload each time the
        // screen returns to the foreground.
        presenter.fetchThirdVipInfo();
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
        // An expired or invalid login is handed to the shared token-expiry handling.
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @OnClick({R.id.cl_invited, R.id.cl_rights_and_interests, R.id.iv_invite_friend_banner, R.id.btn_invite_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //邀请好友
            case R.id.btn_invite_friend:
                ARouter.getInstance().build("/share/ShareActivity")
                        .withString("vip_share", "")
                        .navigation();
                break;
            //已邀请好友
            case R.id.cl_invited:
                ARouter.getInstance().build("/friends/FriendsActivity").navigation();
                break;
            //权益类型
            case R.id.cl_rights_and_interests:
                // Copies the adapter's current items into a new ArrayList, because the router
                // extra needs a Serializable and the copy stays fixed if the grid changes later.
                ArrayList<VipIconModel> data = new ArrayList<>();
                data.addAll(friendAdapter.getData());
                ARouter.getInstance().build("/invite/RecordActivity")
                        .withSerializable("buy_vip_icon", data)
                        .navigation();
                break;
            //邀请好友活动
            case R.id.iv_invite_friend_banner:
                break;
        }
    }
}
