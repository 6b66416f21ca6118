/*
 * Callbacks that a home screen view implements for the unread count, home data and messages, and
 * for progress, empty, failure and refresh states.
 */
package com.veltezo.android.ui.home;

import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.bean.HomeDataBean;
import com.veltezo.android.bean.MsgBean;

public interface HomeView extends MvpView {

    void showUnreadCount(int count);

    void showHomeData(HomeDataBean homeDataBean);

    void showMessage(MsgBean msgBean);

    void hideProgress();

    void showEmpty();

    void onLoadFailed();

    void onRefresh();


}
