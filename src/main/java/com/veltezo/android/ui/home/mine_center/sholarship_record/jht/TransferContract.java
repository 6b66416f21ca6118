/*
 * Declares the three parts of the transfer screen and how they connect. The view shows the balance
 * and the success state. The model supplies the user-info and transfer requests. The presenter
 * joins them through loadBalance and transfer.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.jht;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.UserInfoBean;

import io.reactivex.Observable;

public interface TransferContract {

    interface TransferView extends MvpView{
        void showTransferSuccess();
        /**
         * amountWithSymbol is the display text; amount is the numeric balance the view uses to
         * limit input.
         */
        void showAmount(String amountWithSymbol,double amount);
    }

    interface TransferModel extends Model{
        Observable<BaseHttpResponse<UserInfoBean>> fetchUserInfo();
        Observable<BaseHttpResponse<String>> requestTransfer(String entities);
    }

    abstract class TransferPresenter extends BasePresenter<TransferView,TransferModel>{
        public abstract void loadBalance();
        public abstract void transfer(String amount);
    }
}
