/*
 * Callbacks a login screen implements so the presenter can deliver login, SMS-code, WeChat-binding
 * and home-data results, plus countdown ticks.
 */
package com.veltezo.android.ui.login;

import com.veltezo.android.bean.BindWxBean;
import com.veltezo.android.bean.HomeDataBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface ILoginView extends IBaseView {
    void onLoginSuccess(String json);

    void onGetCodeSuccess();

    void getIsBindWX(BindWxBean bindWxBean, String Json);

    void getHomeDataSuccess(HomeDataBean homeDataBean);

    void onTick(int millisUntilFinished);

    void onFinish();
}
