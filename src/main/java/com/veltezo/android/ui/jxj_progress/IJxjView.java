/*
 * Callbacks the progress screen implements to receive home and advert data, mission-choice results
 * and mission-completion outcomes, including the short-token and server-error cases.
 */
package com.veltezo.android.ui.jxj_progress;

import com.veltezo.android.bean.HomeDataBean;
import com.veltezo.android.bean.MsgBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface IJxjView extends IBaseView {


    void getHomeDataSuccess(HomeDataBean homeDataBean);

    void getHomeDataShort();

    void getAdvertDataSuccess(MsgBean bean);

    void getChooseMissionShort();

    void getChooseMissionSuccess(int pos);

    void getCompleteMissionData();

    void getCompleteError500();
}
