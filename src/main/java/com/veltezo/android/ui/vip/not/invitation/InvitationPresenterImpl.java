/*
 * Loads the invitation screen's data as two requests in sequence. The share statistics request
 * runs first, and only when it succeeds does the third-party VIP list request start. One loading
 * dialog covers both calls. The VIP list is converted into VipIconModel objects for the view.
 */
package com.veltezo.android.ui.vip.not.invitation;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.QueryShareSuccessDataBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;

import java.util.ArrayList;
import java.util.List;

public class InvitationPresenterImpl extends InvitationContract.InvitationPresenter {

    // Loads the share counts first, then the list of third-party VIP offers
    @Override
    public void fetchThirdVipInfo() {
        // Loading is shown once and hidden in the onFinish of the second request, so it spans
        // both calls; the first request hides it only when the second one never starts.
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.queryShareSuccessData(), new BaseHttpObserver<QueryShareSuccessDataBean>(view) {
            // Set only on success, so any failure of the first request leaves it false and lets
            // onFinish hide the dialog.
            private boolean nextStarted;

            @Override
            public void onFinish() {
                if (!nextStarted) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(QueryShareSuccessDataBean response) {

                // A null body skips the counters but still goes on to load the icon list.
                if (response != null) {
                    view.showCounts(String.valueOf(response.getConsumeNum()), String.valueOf(response.getShareNum()));
                }
                // Set before the second subscription starts, so the first observer's onFinish no
                // longer hides the dialog that the second request now owns.
                nextStarted = true;
                // Registered with rxManager like the first subscription, so both are tracked
                // together.
                rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchThirdVipInfo(), new BaseHttpObserver<WueryAllShowThirdVipInfoBean>(view) {
                    @Override
                    public void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(WueryAllShowThirdVipInfoBean response) {

                        // Builds one VipIconModel per list entry, in server order; for example, 5
                        // entries give 5 icons.
                        List<VipIconModel> vipIcons = new ArrayList<>();
                        for (WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean team : response.getAllThirdVipInfoList()) {
                            vipIcons.add(new VipIconModel(
                                    team.getThirdVipId(),
                                    team.getImageLink(),
                                    team.getGoodsName(),
                                    team.getSubtitle(),
                                    team.getOriginPrice(),
                                    team.getProductCode(),
                                    team.getAccountType(),
                                    team.getCategoryMcName(),
                                    team.getAgreementName(),
                                    team.getAgreementLink()));
                        }

                        view.showVipIcons(vipIcons);
                    }
                }));
            }
        }));
    }
}
