/*
 * Drives the benefit exchange for InviteActivity. consumeNum caches the server's remaining count
 * and gates item taps; selectedIcon and accountNumber remember the last accepted purchase. The
 * calls run in this order: loadConsumeCount, then checkMaintenance on a tap, then payWithAccount
 * from the account dialog, then checkBuyResult after the view's wait, which reloads the count.
 * Each request shows loading, subscribes through ApiManager and registers its subscription with
 * rxManager.
 */
package com.veltezo.android.ui.vip.not.invitation.invite;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.MaintenanceTimeBean;
import com.veltezo.android.bean.QueryBuyResultBean;
import com.veltezo.android.bean.QueryShareSuccessDataBean;
import com.veltezo.android.bean.ThirdVipBuyBean;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

import java.util.HashMap;
import java.util.Map;

public class InvitePresenterImpl extends InviteContract.InvitePresenter {
    /**
     * Stays 0 until a count response arrives, and keeps its last value when a response carries no
     * data.
     */
    private int consumeNum;
    /**
     * Set only when buyThirdVip succeeds. checkBuyResult dereferences it, so that method must not
     * run before a successful purchase.
     */
    private VipIconModel selectedIcon;
    private String accountNumber;

    public int getConsumeNum() {
        return consumeNum;
    }

    @Override
    public void loadConsumeCount() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getShareSuccessData(),
                new BaseHttpObserver<QueryShareSuccessDataBean>(view) {
                    @Override
                    public void onSuccess(QueryShareSuccessDataBean data) {
                        if (data != null) {
                            consumeNum = data.getConsumeNum();
                            // The count is shown with a unit suffix, for example 3 becomes 3次.
                            InvitePresenterImpl.this.view.showInviteNumber(String.valueOf(consumeNum) + "次");
                        }
                    }

                    @Override
                    public void onStart() {
                        InvitePresenterImpl.this.view.hideLoading();
                    }
                }));
    }


    /**
     * Not declared in InvitePresenter, so callers need the concrete type.
     */
    public void checkMaintenance(VipIconModel icon) {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getMaintenanceTime(),
                new BaseHttpObserver<MaintenanceTimeBean>(view) {
                    @Override
                    public void onSuccess(MaintenanceTimeBean data) {
                        // A maintenanceTime of 1 shows the window's begin and end times instead of
                        // an exchange dialog. Any other value picks the dialog by accountType:
                        // only the exact string QQ selects the QQ dialog, and every other value
                        // gets the phone dialog.
                        if (data.getMaintenanceTime() == 1) {
                            InvitePresenterImpl.this.view.showExchangeResult(data.getBeginTime(), data.getEndTime());
                        } else {
                            if (icon.getAccountType().equals("QQ")) {
                                InvitePresenterImpl.this.view.showQqExchange(icon);
                            } else {
                                InvitePresenterImpl.this.view.showPhoneExchange(icon);
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        InvitePresenterImpl.this.view.hideLoading();
                    }
                }));
    }

    @Override
    public void payWithAccount(VipIconModel icon, String account) {
        view.showLoading();
        // A fresh map for each call carries the icon's product code and the account the user
        // entered.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("productCode", icon.getProductCode());
        paramMap.put("accountNumber", account);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.buyThirdVip(paramMap),
                new BaseHttpObserver<ThirdVipBuyBean>(view) {
                    @Override
                    public void onSuccess(ThirdVipBuyBean data) {
                        // Only code 0 stores the icon and account and starts the view's delayed
                        // result check. Any other code shows the server's message and leaves
                        // earlier stored values unchanged.
                        if (data.getCode() == 0) {
                            selectedIcon = icon;
                            accountNumber = account;
                            InvitePresenterImpl.this.view.initViews();
                        } else {
                            InvitePresenterImpl.this.view.showError(data.getMsg());
                        }
                    }

                    @Override
                    public void onStart() {
                        InvitePresenterImpl.this.view.hideLoading();
                    }
                }));
    }

    @Override
    public void checkBuyResult() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getBuyResult(selectedIcon.getProductCode()),
                new BaseHttpObserver<QueryBuyResultBean>(view) {
                    @Override
                    public void onSuccess(QueryBuyResultBean data) {
                        // Only the exact value fail counts as failure. Any other result reloads
                        // the count and shows the stored account in the dialog that matches the
                        // stored icon's type.
                        if (data.getBuyResult().equals("fail")) {
                            InvitePresenterImpl.this.view.showError("开通失败");
                        } else {
                            loadConsumeCount();
                            if (selectedIcon.getAccountType().equals("QQ")) {
                                InvitePresenterImpl.this.view.showQqAccountDialog(accountNumber);
                            } else {
                                InvitePresenterImpl.this.view.showPhoneAccountDialog(accountNumber);
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        InvitePresenterImpl.this.view.hideLoading();
                    }
                }));
    }
}
