/*
 * Contract for the queue result screen. It has the same dictionary lookup shape as the study tour
 * screen: the presenter asks the model for a list by parent code and passes it to the view's
 * showList. JumpAQueueResultActivity implements the view with an empty showList.
 */
package com.veltezo.android.ui.home.get_scholarship.queue_result;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.ListByTypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface QueueResultContract {
    interface QueueResultView extends MvpView {
        /**
         * 展示列表
         *
         * @param data 返回的列表数据
         */
        void showList(List<ListByTypeBean> data);
    }

    interface QueueResultModel extends Model {
        /**
         * 获取列表
         *
         * @param map 参数
         * @return data
         */
        Observable<BaseHttpResponse<List<ListByTypeBean>>> getListByType(Map<String, Object> map);
    }

    abstract class QueueResultPresenter extends BasePresenter<QueueResultView, QueueResultModel> {

        /**
         * QueueResultPresenterImpl puts typeCode into the request map under parentFlagCode.
         */
        public abstract void loadGrades(String typeCode);
    }
}
