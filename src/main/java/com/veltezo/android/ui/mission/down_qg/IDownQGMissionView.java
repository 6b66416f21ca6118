/*
 * View callback fired once a mission record has been completed on the server.
 */
package com.veltezo.android.ui.mission.down_qg;

import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface IDownQGMissionView extends IBaseView {

    //完成任务
    void getCompleteMissionData();


}
