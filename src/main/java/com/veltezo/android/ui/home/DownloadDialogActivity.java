/*
 * Routable activity at "/home/DownloadDialogActivity" whose initData does nothing, so it adds no
 * setup beyond BaseActivity.
 */
package com.veltezo.android.ui.home;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.base.mvp.view.BaseActivity;

@Route(path = "/home/DownloadDialogActivity")
public class DownloadDialogActivity extends BaseActivity {

    @Override
    public void initData() {
    }


}
