/*
 * Marks one account mission record as complete on the server. completeMissionData shows the
 * loading state and posts the record id along with the common parameters. On success it tells the
 * view; on failure it shows the error text; long-token failures go to the view. onFinished hides
 * the loading state.
 */
package com.veltezo.android.ui.mission.down_qg;

import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

public class DownQGMissionPresent extends BasePresent<IDownQGMissionView> {

    public DownQGMissionPresent(IDownQGMissionView mView) {
        super(mView);
    }

    /**
     * 完成任务
     */
    public void completeMissionData(int accountMissionRecordId) {

        // Loading is shown before the post, and the matching hideLoading call sits in onFinished.
        mView.showLoading();

        Map<String, Object> pramas = BasicMapParams.getParams();
        pramas.put("accountMissionRecordId", accountMissionRecordId);

        httpManager.executePostString("http://api.example/scholarshipinvoice/account-mission-record/complete"
                , pramas, new ResponseCallBack<String>() {
                    @Override
                    public void onSucceed(String s) {
                        // The reply body is ignored: any successful reply counts as completion,
                        // and the view is told without data.
                        mView.getCompleteMissionData();
                    }

                    @Override
                    public void onFinished() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        mView.ToastErrorMessage(errorMessage);
                    }

                    @Override
                    public void onShortTokenFail() {
                    }

                    @Override
                    public void onLongTokenFail() {
                        mView.onLongToken();
                    }
                });
    }

}
