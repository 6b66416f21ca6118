/*
 * Defines the three roles of the paged record list. The model turns a request parameter map into
 * an observable of a wrapped RecordListBean, and the view receives each page through
 * showRecordList. The presenter base binds the two and exposes loadRecords, which takes the page
 * number and query type as strings.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.record_list;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.RecordListBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *     desc   : 奖学金记录列表的MVP契约类
 * </pre>
 */
interface RecordListContract {

    interface RecordListModel extends Model {
        Observable<BaseHttpResponse<RecordListBean>> fetchRecordList(Map<String, Object> params);
    }

    interface RecordListView extends MvpView {
        void showRecordList(RecordListBean teacherRecordList);
    }

    abstract class BaseRecordListPresenter extends BasePresenter<RecordListView, RecordListModel> {
        public abstract void loadRecords(String pageNum, String queryType);
    }


}
