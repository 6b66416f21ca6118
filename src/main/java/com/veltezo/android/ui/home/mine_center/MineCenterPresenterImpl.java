/*
 * Loads the mine center screen with two independent requests. The user info request, on success,
 * shows the profile, caches its fields with SPUtils, and then chains the third-party VIP request.
 * The configuration rules request only caches its texts. The VIP response becomes VipIconModel
 * items, capped at eight for VIP users and seven otherwise. These reach the view with the count
 * and a formatted total. Every subscription, including the nested one, is registered with
 * rxManager.
 */
package com.veltezo.android.ui.home.mine_center;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.bean.ConfigQueryRulesBean;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

import java.util.ArrayList;
import java.util.List;

public class MineCenterPresenterImpl extends MineCenterContract.MineCenterPresenter {
    @Override
    public void loadData() {
        // The loading indicator is hidden in the nested VIP request's onFinish, which starts only
        // after getUserInfo succeeds, or in the user info onFinish if that request did not succeed.
        view.showLoading();
        // The VIP request waits for this one to succeed because the trimming below reads
        // userInfo.isVip().
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getUserInfo(), new BaseHttpObserver<UserInfoBean>(view) {
            // Held in this observer instance, so each loadData call starts with false and
            // overlapping calls never share it.
            private boolean userInfoLoaded;

            @Override
            public void onSuccess(UserInfoBean userInfo) {
                userInfoLoaded = true;
                MineCenterPresenterImpl.this.view.showUserInfo(userInfo);
                // Each successful load overwrites these keys with the latest profile, including
                // the vip flags the cap below also uses.
                SPUtils.getInstance().put("nickName", userInfo.getNickName());
                SPUtils.getInstance().put("avatarUrl", userInfo.getAvatarUrl());
                SPUtils.getInstance().put("vip_time", userInfo.getVipInvalidTime());
                SPUtils.getInstance().put("is_vip", userInfo.isVip());
                SPUtils.getInstance().put("is_cf_vip", userInfo.isCfVip());
                SPUtils.getInstance().put("is_money_back_vip_", userInfo.getMoneyBackVip());
                SPUtils.getInstance().put("inviteLink", userInfo.getInviteLink());
                SPUtils.getInstance().put("inviteCode", userInfo.getInviteCode());
                // Subscribed inside onSuccess, so the icons never load when user info fails, and
                // the callback can read the captured userInfo.
                MineCenterPresenterImpl.this.rxManager.addDisposable(ApiManager.getInstance().subscribe(MineCenterPresenterImpl.this.model.getThirdVipInfo(), new BaseHttpObserver<WueryAllShowThirdVipInfoBean>(MineCenterPresenterImpl.this.view) {
                    @Override
                    public void onSuccess(WueryAllShowThirdVipInfoBean bean) {

                        List<VipIconModel> vipIcons = new ArrayList<>();
                        // Entries map field for field and keep the server's order, which decides
                        // which icons survive the cap.
                        for (WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean info : bean.getAllThirdVipInfoList()) {
                            vipIcons.add(new VipIconModel(info.getThirdVipId(), info.getImageLink(),
                                    info.getGoodsName(), info.getSubtitle(), info.getOriginPrice(),
                                    info.getProductCode(), info.getAccountType(), info.getCategoryMcName(),
                                    info.getAgreementName(), info.getAgreementLink()));
                        }

                        // Example: with 10 entries a VIP user gets the first 8 and a non-VIP user
                        // the first 7; with 5 entries nothing is cut.
                        if (userInfo.isVip()) {//判断会员是否有效
                            if (vipIcons.size() > 8) {//截取展示数量
                                // subList returns a view backed by the full ArrayList, not a copy.
                                vipIcons = vipIcons.subList(0, 8);
                            }
                        } else {
                            if (vipIcons.size() > 7) {//截取展示数量
                                vipIcons = vipIcons.subList(0, 7);
                            }
                        }
                        // vipCount passes through unchanged; only the total amount goes through
                        // MoneyFormatter.
                        MineCenterPresenterImpl.this.view.showVipIcons(vipIcons, bean.getVipCount(), MoneyFormatter.format(bean.getVipTotalAmount()));
                    }


                    @Override
                    public void onFinish() {
                        MineCenterPresenterImpl.this.view.hideLoading();
                    }
                }));
            }


            @Override
            public void onFinish() {
                if (!userInfoLoaded) {
                    MineCenterPresenterImpl.this.view.hideLoading();
                }
            }
        }));
        // Not chained to the user info request, so the two run independently and either may finish
        // first.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getConfigRules(), new BaseHttpObserver<ConfigQueryRulesBean>(MineCenterPresenterImpl.this.view){

            @Override
            public void onSuccess(ConfigQueryRulesBean bean) {
                // These rules are only cached here. VipShareRules399 is filled from
                // getThreeNineNineRules.
                SPUtils.getInstance().put("CashRules",bean.getCashRules());
                SPUtils.getInstance().put("jxjToErcsRules",bean.getJxjToErcsRules());
                SPUtils.getInstance().put("unVipShareRules",bean.getUnVipShareRules());
                SPUtils.getInstance().put("VipShareRules",bean.getVipShareRules());
                SPUtils.getInstance().put("VipShareRules399",bean.getThreeNineNineRules());

            }

            // Left empty, so this request never hides the loading indicator; only the user info
            // chain does.
            @Override
            public void onFinish() {

            }
        }));

    }
}
