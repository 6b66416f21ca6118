/*
 * Defines the MVP contract for the third-party VIP rights screen: the presenter loads all rights
 * given an optional position id and a Context used for text styling, the view receives the mapped
 * list plus the index to select, and the model fetches the raw records.
 */
package com.veltezo.android.ui.vip.not;

import android.content.Context;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

import io.reactivex.Observable;

import java.util.List;

public interface Vip99Contract {
    //  Presenter 层
    abstract class Vip99Presenter extends BasePresenter<Vip99View, Vip99Model> {
        public abstract void loadData(String vipPositionId, Context context);
    }

    // View 层
    interface Vip99View extends MvpView {
        /**
         * 显示权益列表并定位到指定位置
         */
        void showRights(List<RightsItem> rights, int position);
    }

    // Model 层
    interface Vip99Model extends Model {
        /**
         * 第三方VIP服务
         */
        Observable<BaseHttpResponse<List<QueryAllThirdVipInfoBean>>> queryThirdVipInfo();
    }
}
