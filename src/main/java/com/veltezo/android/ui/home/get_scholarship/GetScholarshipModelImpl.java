/*
 * Implements the screen's model by forwarding each call to the shared API service obtained from
 * the ApiManager singleton, with no caching, mapping or threading of its own. Several method names
 * here differ from the service methods they call, so the body of each method shows which endpoint
 * is hit. The returned Observables go to the presenter without being subscribed here.
 */
package com.veltezo.android.ui.home.get_scholarship;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.FriendCretListBean;
import com.veltezo.android.bean.LineUpInfo;
import com.veltezo.android.bean.ScholarshipCurrBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.bean.WheelBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class GetScholarshipModelImpl implements GetScholarshipContract.GetScholarshipModel {

    @Override
    public Observable<BaseHttpResponse<String>> fetchTipText() {
        return ApiManager.getInstance().getApiService().getHomeRoadSign();
    }

    @Override
    public Observable<BaseHttpResponse<List<WheelBean>>> getWheelList() {
        return ApiManager.getInstance().getApiService().getWheelPlanting();
    }

    @Override
    public Observable<BaseHttpResponse<ScholarshipCurrBean>> getScholarshipCurr() {
        return ApiManager.getInstance().getApiService().getScholarshipCurr();
    }

    @Override
    public Observable<BaseHttpResponse<FriendCretListBean>> getFriendCretList() {
        return ApiManager.getInstance().getApiService().listFriendCert();
    }

    /**
     * The string argument goes to getShareInfo as is; no check for null or empty is made at this
     * level.
     */
    @Override
    public Observable<BaseHttpResponse<WeChatShareInfoBean>> getWeChatShareInfo(String scholarshipValue) {
        return ApiManager.getInstance().getApiService().getShareInfo(scholarshipValue);
    }

    /**
     * The map is passed through unchanged, and its keys are set by the presenter's
     * submitScholarship.
     */
    @Override
    public Observable<BaseHttpResponse<String>> submitScholarship(Map<String, Object> map) {
        return ApiManager.getInstance().getApiService().cashWithdrawalScholarship(map);
    }

    @Override
    public Observable<BaseHttpResponse<LineUpInfo>> getLineUpInfo() {
        return ApiManager.getInstance().getApiService().getLineUpInfo();
    }
}
