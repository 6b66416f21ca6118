package com.veltezo.android.ui.jxj_progress;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.veltezo.android.bean.HomeDataBean;
import com.veltezo.android.bean.MsgBean;
import com.evdazo.ynh_base.mvp.present.BasePresent;
import com.evdazo.ynh_base.net.BasicMapParams;
import com.evdazo.ynh_base.net.ResponseCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Progress screen's presenter: gift-bag progress, the message carousel, choosing and completing
 * missions.
 */
public class jxjPresent extends BasePresent<IJxjView> {
    private static final String BASE = "http://api.example/scholarshipinvoice/";
    private Gson gson = new Gson();

    public jxjPresent(IJxjView view) {
        super(view);
    }

    public void getHomeData() {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        httpManager.executePostString(BASE + "gift-bag/load-index-data", params, new Callback() {
            @Override
            public void onSucceed(String result) {
                mView.getHomeDataSuccess(gson.fromJson(result, HomeDataBean.class));
            }

            @Override
            public void onShortTokenFail() {
                mView.getHomeDataShort();
            }
        });
    }

    public void getAdvertData() {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("pageSize", 10);
        httpManager.executePostString(BASE + "msg/msg", params, new Callback() {
            @Override
            public void onSucceed(String result) {
                mView.getAdvertDataSuccess(gson.fromJson(result, MsgBean.class));
            }
        });
    }

    /**
     * Starts the mission; the view gets the id of the mission record it made.
     *
     * @param type 0 when the mission card was tapped, 1 when a download was
     */
    public void choseMission(int type, String missionCode, int accountGiftBagRecordId) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("type", type);
        params.put("missionCode", missionCode);
        params.put("accountGiftBagRecordId", accountGiftBagRecordId);
        httpManager.executePostString(BASE + "account-mission-record/choose-mission", params, new Callback() {
            @Override
            public void onSucceed(String result) {
                try {
                    mView.getChooseMissionSuccess(new JSONObject(result).getInt("data"));
                } catch (JSONException e) {
                    mView.ToastErrorMessage("服务器返回的数据格式异常");
                }
            }

            @Override
            public void onShortTokenFail() {
                mView.getChooseMissionShort();
            }
        });
    }

    /**
     * Reports the mission record as done. A refusal by the server (the JHT app is not set up yet)
     * goes to getCompleteError500().
     */
    public void completeMissionData(int accountMissionRecordId) {
        mView.showLoading();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("accountMissionRecordId", accountMissionRecordId);
        httpManager.executePostString(BASE + "account-mission-record/complete", params, new Callback() {
            @Override
            public void onSucceed(String result) {
                mView.getCompleteMissionData();
            }

            @Override
            void onError(String msg) {
                if (NetworkUtils.isConnected()) {
                    mView.getCompleteError500();
                } else {
                    mView.ToastErrorMessage(msg);
                }
            }
        });
    }

    /**
     * The handling all four calls share: 502 to sign-in, loading hidden at the end, and only the
     * first failure of a call reported (StringCallback may report a refusal twice).
     */
    private abstract class Callback implements ResponseCallBack<String> {
        private boolean failed;

        @Override
        public final void onFailure(String msg) {
            if (!failed) {
                failed = true;
                onError(msg);
            }
        }

        void onError(String msg) {
            mView.ToastErrorMessage(msg);
        }

        @Override
        public void onFinished() {
            mView.hideLoading();
        }

        @Override
        public void onShortTokenFail() {
        }

        @Override
        public void onLongTokenFail() {
            mView.onLongToken();
        }
    }
}
