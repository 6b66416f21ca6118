/*
 * Callback through which HomeCompletePresent delivers the parsed message list.
 */
package com.veltezo.android.ui.home_complete;

import com.veltezo.android.bean.MsgBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface IHomeCompleteView extends IBaseView {
    void getAdvertDataSuccess(MsgBean msgBean);
}
