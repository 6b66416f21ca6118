/*
 * Runs the withdrawal flow. It loads the balance and the payout limits for each channel. On
 * authorize it fetches the account's linked Alipay and WeChat ids, then either shows an
 * authorization page or goes straight to transfer. bindWechat swaps a WeChat code for an openId
 * and then transfers as well. The amount lives in a field that authorize sets, so transfer and
 * bindWechat rely on an earlier successful authorize. Every request is added to rxManager.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal;

import android.text.TextUtils;

import com.veltezo.android.R;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.MakeAlipayAuthInfoBean;
import com.veltezo.android.bean.PayOperationPowerBean;
import com.veltezo.android.bean.TransferBean;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WxDataQueryOpenidBean;
import com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.bean.WithdrawalItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalPresenterImpl extends RightsContract.Presenter {

    /**
     * Amount last passed to authorize; it stays null until an authorize request succeeds, and
     * transfer sends it as it is.
     */
    private String money;
    private BigDecimal cashAmount; // 账户可提现金额

    /**
     * Returns null until loadAmount has succeeded.
     */
    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    @Override // 加载余额
    public void loadAmount() {
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getUserInfo(), new BaseHttpObserver<UserInfoBean>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                // Keeps the balance as a BigDecimal so money values stay exact; the view gets both
                // a formatted string and a double.
                cashAmount = MoneyFormatter.toBigDecimal(bean.getCashAmount());
                view.showAmount(MoneyFormatter.format(bean.getCashAmount()), cashAmount.doubleValue());
            }
        }));
    }

    @Override
    public void loadPayMethods() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getPayOperationPower(), new BaseHttpObserver<PayOperationPowerBean>(view) {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(PayOperationPowerBean bean) {
                List<WithdrawalItem> list = new ArrayList<>();
                // Alipay entry: it is selected when defaultSelect is ALI_PAY and enabled only when
                // aliPay equals 1, and it carries the total, range end and range begin in that
                // argument order. getDefaultSelect must not be null, or equals throws.
                WithdrawalItem aliItem = new WithdrawalItem(R.mipmap.ic_zfb, "支付宝", "提现至支付宝",
                        bean.getDefaultSelect().equals("ALI_PAY"), bean.getAliPay() == 1, "不可使用",
                        MoneyFormatter.toBigDecimal(bean.getAliPayTotal()), MoneyFormatter.toBigDecimal(bean.getAliRangeEnd()), MoneyFormatter.toBigDecimal(bean.getAliRangeBegin()));
                list.add(aliItem);

                // Built like the Alipay entry from the WeChat fields; the list always places
                // Alipay first.
                WithdrawalItem weChatItem = new WithdrawalItem(R.mipmap.ic_weixin, "微信", "提现至微信",
                        bean.getDefaultSelect().equals("WECHAT_PAY"), bean.getWeChatPay() == 1, "不可使用",
                        MoneyFormatter.toBigDecimal(bean.getWeChatPayTotal()), MoneyFormatter.toBigDecimal(bean.getWeChatRangeEnd()), MoneyFormatter.toBigDecimal(bean.getWeChatRangeBegin()));
                list.add(weChatItem);
                view.showPayMethods(list);
            }
        }));
    }

    @Override
    public void verifyCode(String code) {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.verifyCode(code), new BaseHttpObserver<String>(view) {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                view.onVerifyCodeSuccess();
            }
        }));
    }

    @Override // 授权
    public void authorize(int iconRes, String money) {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getAlipayAuthInfo(), new BaseHttpObserver<MakeAlipayAuthInfoBean>(view) {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(MakeAlipayAuthInfoBean bean) {
                // The amount is stored only once the auth info arrives, so a failed request leaves
                // the earlier amount in place.
                WithdrawalPresenterImpl.this.money = money;
                // The channel is chosen by comparing icon resource ids; for any other id the
                // method only stores the amount.
                if (iconRes == R.mipmap.ic_zfb) {
                    // An empty user id means Alipay is not linked yet, so the auth page opens with
                    // payInfo; otherwise the linked id is used to transfer at once.
                    if (TextUtils.isEmpty(bean.getAlipayUserId())) {
                        view.showAlipayAuthPage(bean.getPayInfo());
                    } else {
                        transfer("ALI_PAY", bean.getAlipayUserId());
                    }
                } else if (iconRes == R.mipmap.ic_weixin) {
                    if (TextUtils.isEmpty(bean.getWechatOpenId())) {
                        view.showWechatAuthPage();
                    } else {
                        transfer("WECHAT_PAY", bean.getWechatOpenId());
                    }
                }
            }
        }));
    }

    @Override
    public void bindWechat(String code) {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.queryWechatOpenid(code), new BaseHttpObserver<WxDataQueryOpenidBean>(view) {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(WxDataQueryOpenidBean bean) {
                // An empty openId from the exchange is reported as a bind failure, and no transfer
                // is sent.
                if (!TextUtils.isEmpty(bean.getOpenId())) {
                    transfer("WECHAT_PAY", bean.getOpenId());
                } else {
                    view.showError("绑定失败");
                }
            }
        }));
    }

    @Override // 提现
    public void transfer(String payType, String openId) {
        view.showLoading();
        // Example: transfer("ALI_PAY", id) after authorize(..., "10.00") sends payType ALI_PAY,
        // money 10.00 and the id under both account keys.
        Map<String, Object> map = new HashMap<>();
        map.put("payType", payType);
        map.put("money", money);
        // The same id is written under both wechatOpenId and alipayUserId, whatever payType is.
        map.put("wechatOpenId", openId);
        map.put("alipayUserId", openId);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.transfer(map), new BaseHttpObserver<TransferBean>(view) {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(TransferBean bean) {
                // On success the view reinitializes itself; the contents of TransferBean are not
                // read.
                view.initViews();
            }
        }));
    }
}
