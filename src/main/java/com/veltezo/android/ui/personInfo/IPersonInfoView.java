/*
 * View callback that receives the server's reply to a WeChat binding request.
 */
package com.veltezo.android.ui.personInfo;

import com.veltezo.android.bean.BindWxBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface IPersonInfoView extends IBaseView {

    void getIsBindWX(BindWxBean bindWxBean);

}
