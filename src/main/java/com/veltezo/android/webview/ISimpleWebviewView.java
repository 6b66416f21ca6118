/*
 * View contract for the web page screen, adding a callback for the WeChat-binding lookup result
 * and raw response.
 */
package com.veltezo.android.webview;

import com.veltezo.android.bean.BindWxBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface ISimpleWebviewView extends IBaseView {
    /**
     * 是否绑定微信
     * @param json 原始响应
     */
    void getIsBindWX(BindWxBean bindWxBean, String json);
}
