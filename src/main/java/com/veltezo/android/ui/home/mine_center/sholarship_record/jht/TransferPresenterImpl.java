/*
 * Loads the scholarship balance for the transfer screen and sends transfer requests. loadBalance
 * stores the parsed balance in amount and hands both its formatted text and its double value to
 * the view. transfer wraps the request in the view's loading dialog and calls showTransferSuccess
 * when it succeeds.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.jht;

import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.UserInfoBean;

import java.math.BigDecimal;

public class TransferPresenterImpl extends TransferContract.TransferPresenter{

    /**
     * Null until loadBalance succeeds. The activity's all button reads it through getAmount.
     */
    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public void loadBalance() {
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchUserInfo(), new BaseHttpObserver<UserInfoBean>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                // The same raw scholarshipAmount is parsed for the stored value and formatted
                // separately for display.
                amount = MoneyFormatter.parse(bean.getScholarshipAmount());
                view.showAmount(MoneyFormatter.format(bean.getScholarshipAmount()),amount.doubleValue());
            }
        }));
    }

    @Override
    public void transfer(String amount) {
        // Loading is shown before the request and hidden in onFinish, once the answer is in.
        // Errors use the base observer's handling, since only onSuccess is overridden.
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.requestTransfer(amount), new BaseHttpObserver<String>(view) {
            @Override
            public void onFinish() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                view.showTransferSuccess();
            }
        }));
    }
}
