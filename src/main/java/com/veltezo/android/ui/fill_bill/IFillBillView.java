/*
 * Callbacks through which FillBillPresent delivers the bind-check result, with its raw JSON, and
 * the home data.
 */
package com.veltezo.android.ui.fill_bill;

import com.veltezo.android.bean.BindWxBean;
import com.veltezo.android.bean.HomeDataBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface IFillBillView extends IBaseView {
    void getIsBindWX(BindWxBean bind, String result);

    void getHomeDataSuccess(HomeDataBean homeDataBean);
}
