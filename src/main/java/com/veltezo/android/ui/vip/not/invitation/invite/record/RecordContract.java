/*
 * Declares how the record screen's view, model and presenter talk. The presenter calls
 * fetchRecords on the model and passes converted results to View2.showRecords.
 */
package com.veltezo.android.ui.vip.not.invitation.invite.record;

import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryConsumeRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface RecordContract {

    interface View2 extends MvpView {
        void showRecords(List<RecordItem> list);
    }

    interface Model extends com.veltezo.android.base.mvp.model.BaseModel {
        Observable<BaseHttpResponse<List<QueryConsumeRecordBean>>> fetchRecords();
    }

    abstract class Presenter extends BasePresenter<View2, Model> {

        /**
         * Starts one fetch of the records and reports the result to the view.
         */
        public abstract void loadRecords();
    }
}
