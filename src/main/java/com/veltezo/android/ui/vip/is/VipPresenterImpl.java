/*
 * Loads the VIP screen's data in two chained requests: user info first, then VIP info once that
 * has succeeded. The user fields are cached in SPUtils and then pushed to the view as voucher text
 * and user info; the VIP response is flattened into one list for showVipList. Both subscriptions
 * go to rxManager, and the loading dialog opened at the start is closed only when the second
 * request completes.
 */
package com.veltezo.android.ui.vip.is;

import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.GetAccountHoldThirdVipInfoModel;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.ui.vip.is.model.VipItem;

import java.util.ArrayList;
import java.util.List;

public class VipPresenterImpl extends VipContract.VipPresenter {
    @Override
    public void loadUserInfo() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance()
                .subscribe(model.getUserInfo(),
                        new BaseHttpObserver<UserInfoBean>(view) {
                            @Override
                            public void onSuccess(UserInfoBean rsp) {
                                //存vip用户信息
                                SPUtils.getInstance().put("nickName", rsp.getNickName());  //vip用户nickName
                                SPUtils.getInstance().put("avatarUrl", rsp.getAvatarUrl());  //vip用户头像
                                SPUtils.getInstance().put("vip_time", rsp.getVipInvalidTime()); //vip时间
                                SPUtils.getInstance().put("is_vip", rsp.isVip()); //是不是vip
                                SPUtils.getInstance().put("is_cf_vip", rsp.isCfVip()); // 是否创富会员
                                // Must be stored before showUserInfo runs, because VipActivity
                                // reads "is_money_back_vip_" back from SPUtils there to decide
                                // whether to hide plan399Bt.
                                SPUtils.getInstance().put("is_money_back_vip_", rsp.getMoneyBackVip());// 返现会员状态
                                // Only the usable-voucher value is passed; the second argument is
                                // empty here, which hides the away-voucher views.
                                view.showVoucher(rsp.getVipUseableNum(), "");
                                view.showUserInfo(rsp);
                                // Nesting this request inside onSuccess means the VIP info is
                                // requested only after user info has succeeded.
                                rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getThirdVipInfo(),
                                        new BaseHttpObserver<GetAccountHoldThirdVipInfoModel>(view) {

                                            @Override
                                            public void onSuccess(GetAccountHoldThirdVipInfoModel rsp) {
                                                // Builds usable entries with the flag false, then
                                                // one item from the no-argument constructor, then
                                                // entries still to be shared with the flag true. For
                                                // example, 2 usable entries and 1 to-share entry
                                                // give 4 items: usable, usable, no-argument item,
                                                // to-share.
                                                List<VipItem> temp = new ArrayList<>();
                                                for (GetAccountHoldThirdVipInfoModel.NeedShareListBean needShareListBean : rsp.getCanUseList()) {
                                                    VipItem vipItem = new VipItem(needShareListBean.getThirdVipId(),
                                                            needShareListBean.getImageLink(),
                                                            needShareListBean.getGoodsName(),
                                                            needShareListBean.getSubtitle(),
                                                            false, needShareListBean.getProductCode());
                                                    temp.add(vipItem);
                                                }
                                                // The no-argument item is added only when at least
                                                // one usable entry exists, so with none the list
                                                // starts straight with the to-share entries.
                                                if (temp.size() > 0) {
                                                    temp.add(new VipItem());
                                                }
                                                for (GetAccountHoldThirdVipInfoModel.NeedShareListBean needShareListBean : rsp.getNeedShareList()) {
                                                    VipItem vipItem = new VipItem(needShareListBean.getThirdVipId(),
                                                            needShareListBean.getImageLink(),
                                                            needShareListBean.getGoodsName(),
                                                            needShareListBean.getSubtitle(),
                                                            true, needShareListBean.getProductCode());
                                                    temp.add(vipItem);
                                                }
                                                view.showVipList(temp, rsp.getToSaveAmount());
                                            }

                                            @Override
                                            public void onComplete() {
                                                // Hides the loading dialog shown at the start of
                                                // loadUserInfo; the outer onComplete is empty, so
                                                // this is the only place in this class that hides
                                                // it.
                                                view.hideLoading();
                                            }
                                        }));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }
}
