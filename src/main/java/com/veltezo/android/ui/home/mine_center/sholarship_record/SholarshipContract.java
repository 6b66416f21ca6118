/*
 * Declares the model, view and presenter roles for the scholarship record page. The model returns
 * RxJava Observables wrapped in BaseHttpResponse. The presenter joins a SholarshipView and a
 * SholarshipModel through BasePresenter's type parameters. The view methods are the callbacks it
 * drives.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.PageQueryBillFlowInfoBean;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.ui.home.mine_center.sholarship_record.bean.ScholarshipRecord;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SholarshipContract {


    interface SholarshipModel extends Model {
        Observable<BaseHttpResponse<UserInfoBean>> getUserInfo();

        /**
         * Query values are passed as a map from names to objects.
         */
        Observable<BaseHttpResponse<List<PageQueryBillFlowInfoBean>>> queryBillFlow(Map<String, Object> map);

        Observable<BaseHttpResponse<String>> getRewardAmount();

        Observable<BaseHttpResponse<String>> getWithdrawAmount();
    }

    interface SholarshipView extends MvpView {

        void showAmounts(String rewardAmount, String withdrawAmount);

        /**
         * showRecords replaces the list with a first page and appendRecords adds a later one; the
         * activity compares each size with getPageSize to end paging.
         */
        void showRecords(List<ScholarshipRecord> records);

        void appendRecords(List<ScholarshipRecord> records);

        void initViews();

        void showLoadMoreFailed();

        void finishWithStatus110();

        void finishWithStatus113();

        void openIntoJhtPage();

        void showClaimDialog();

    }

    abstract class SholarshipPresenter extends BasePresenter<SholarshipView, SholarshipModel> {

        public abstract void loadAmounts();

        public abstract void loadMoreRecords();

        /**
         * A page with fewer records than this is treated as the last one.
         */
        public abstract int getPageSize();

        public abstract void claimScholarship();

        public abstract void withdrawScholarship();
    }
}
