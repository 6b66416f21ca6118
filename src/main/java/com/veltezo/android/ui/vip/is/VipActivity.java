/*
 * Screen at route /is/VipActivity that shows the user's VIP details: avatar, nickname, expiry
 * time, voucher values, a saved-amount total and a RecyclerView of VIP items. Each onResume asks
 * the presenter to reload, and the presenter answers through showVoucher, showUserInfo and then
 * showVipList. Clicks on rows and buttons only navigate through ARouter to the share, rights,
 * invitation and detail screens. Two buttons depend on the money-back status stored in SPUtils
 * under "is_money_back_vip_", which the presenter writes before it calls showUserInfo.
 */
package com.veltezo.android.ui.vip.is;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.ui.vip.is.model.VipItem;
import com.veltezo.android.ui.vip.is.adapter.VipAdapter;
import com.veltezo.android.util.LoginUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

@ContentLayout(R.layout.activity_is_vip)
@Route(path = "/is/VipActivity")
public class VipActivity extends BaseActivity<VipPresenterImpl, VipModelImpl> implements VipContract.VipView {

    @BindView(R.id.vip_cl)
    ConstraintLayout vipCl;
    @BindView(R.id.permanent_vip_cl)
    ConstraintLayout permanentVipCl;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.origin_price_tv)
    TextView originPriceTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.permanent_head_iv)
    RoundedImageView permanentHeadIv;
    @BindView(R.id.permanent_user_name_tv)
    TextView permanentUserNameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.share_bt)
    TextView shareBt;
    @BindView(R.id.plan_399_bt)
    FrameLayout plan399Bt;
    @BindView(R.id.permanent_plan_399_bt)
    FrameLayout permanentPlan399Bt;
    @BindView(R.id.voucher_tv)
    TextView voucherTv;
    @BindView(R.id.voucher_title_tv)
    TextView voucherTitleTv;
    @BindView(R.id.away_voucher_tv)
    TextView awayVoucherTv;
    @BindView(R.id.away_voucher_title_tv)
    TextView awayVoucherTitleTv;


    /**
     * Created once with the activity and reused for every reload; showVipList replaces its data
     * rather than appending to it.
     */
    private VipAdapter vipAdapter = new VipAdapter();

    @Override
    public void initData() {
        immersionBar
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        getToolbar().setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(vipAdapter);

        vipAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadUserInfo();
    }

    /**
     * Handles buttons inside list rows. share_bt sends the row's product code as "vip_share", and
     * use_bt sends the row's third VIP id as "vip_position_id"; any other child id does nothing.
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.share_bt) {
            ARouter.getInstance().build("/share/ShareActivity")
                    .withString("vip_share",vipAdapter.getItem(position).getProductCode())
                    .navigation();
        } else if (i == R.id.use_bt) {
            ARouter.getInstance().build("/is/rights/RightsInterestsActivity")
                    .withString("vip_position_id", vipAdapter.getItem(position).getThirdVipId())
                    .navigation();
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
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showVipList(List<VipItem> rsp, BigDecimal toSaveAmount) {
        vipAdapter.setNewData(rsp);
        // The saved amount gets a ¥ prefix and keeps at most two decimals, so 25.50 shows as
        // ¥25.5.
        originPriceTv.setText(new DecimalFormat("¥0.##").format(MoneyFormatter.toNumber(toSaveAmount)));
    }

    @Override
    public void showUserInfo(UserInfoBean rsp) {
        // Loads the same avatar into both the regular and the permanent header, and both name
        // views get the nickname, so the two headers always show the same user.
        Glide.with(this)
                .load(rsp.getAvatarUrl())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into(rivHead);
        Glide.with(this)
                .load(rsp.getAvatarUrl())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into(permanentHeadIv);
        userNameTv.setText(rsp.getNickName());
        permanentUserNameTv.setText(rsp.getNickName());
        timeTv.setText(rsp.getVipInvalidTime());
        // Only the exact stored value "BACK_SUCCESS" hides plan399Bt. Nothing here makes it
        // visible again, so once hidden it stays hidden for the rest of this activity's life.
        if (SPUtils.getInstance().getString("is_money_back_vip_", "").equals("BACK_SUCCESS")) {
            plan399Bt.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVoucher(String yes, String no) {
        voucherTv.setText(yes);
        if (TextUtils.isEmpty(yes)) { // 没有抵扣券直接隐藏
            voucherTv.setVisibility(View.GONE);
            voucherTitleTv.setVisibility(View.GONE);
        } else {
            voucherTv.setText(yes);
            voucherTv.setVisibility(View.VISIBLE);
            voucherTitleTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(no)) {  // 没有晚开抵扣券直接隐藏
            awayVoucherTv.setVisibility(View.GONE);
            awayVoucherTitleTv.setVisibility(View.GONE);
        } else {
            awayVoucherTv.setText(no);
            awayVoucherTitleTv.setVisibility(View.VISIBLE);
            awayVoucherTv.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.iv_back_iv, R.id.plan_399_bt, R.id.iv_back_iv_, R.id.permanent_plan_399_bt, R.id.recording_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_iv:
            case R.id.iv_back_iv_:
                finish();
                break;
            case R.id.plan_399_bt:
                ARouter.getInstance().build("/vip/invitation/InvitationActivity")
                        .withInt("vip_invite_type", 1)
                        .navigation();
                break;
            case R.id.permanent_plan_399_bt:
                if (SPUtils.getInstance().getString("is_money_back_vip_", "").equals("YES")) {
                    ARouter.getInstance()
                            .build("/vip/invitation/InvitationActivity")
                            .withInt("vip_invite_type", 2).navigation();
                } else {
                    ARouter.getInstance()
                            .build("/vip/invitation/InvitationActivity")
                            .withInt("vip_invite_type", 1).navigation();
                }
                break;
            case R.id.recording_tv:
                ARouter.getInstance().build("/vip/DetailActivity")
                        .navigation();
                break;
        }

    }


    @OnClick(R.id.share_bt)
    public void onViewClicked() {
        ARouter.getInstance().build("/share/ShareActivity")
                .withString("vip_share","")
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
