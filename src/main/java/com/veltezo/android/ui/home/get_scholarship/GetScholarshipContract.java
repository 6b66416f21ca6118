/*
 * Declares the three roles of the scholarship screen in a model-view-presenter split: the model
 * returns each network call as an RxJava Observable of BaseHttpResponse, the presenter subscribes
 * to it, and the view receives the unwrapped payload. The presenter base class is typed on this
 * view and model, and that is how the implementation reaches both. In the implementation, each
 * presenter method pairs with one model call, and every one except submitScholarship also pairs
 * with one show method on the view.
 */
package com.veltezo.android.ui.home.get_scholarship;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.FriendCretListBean;
import com.veltezo.android.bean.LineUpInfo;
import com.veltezo.android.bean.ScholarshipCurrBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.bean.WheelBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface GetScholarshipContract {
    interface GetScholarshipModel extends Model{

        Observable<BaseHttpResponse<String>> fetchTipText();

        Observable<BaseHttpResponse<List<WheelBean>>> getWheelList();

        Observable<BaseHttpResponse<ScholarshipCurrBean>> getScholarshipCurr();

        Observable<BaseHttpResponse<FriendCretListBean>> getFriendCretList();

        Observable<BaseHttpResponse<WeChatShareInfoBean>> getWeChatShareInfo(String scholarshipValue);

        /**
         * Takes the request body as a key-value map, which the presenter's submitScholarship
         * builds from a single string.
         */
        Observable<BaseHttpResponse<String>> submitScholarship(Map<String,Object> map);

        Observable<BaseHttpResponse<LineUpInfo>> getLineUpInfo();
    }

    interface GetScholarshipView extends MvpView {
        void showWheelList(List<WheelBean> list);

        void showScholarshipCurr(ScholarshipCurrBean bean);

        void showFriendCretList(FriendCretListBean bean);

        void showWeChatShareInfo(WeChatShareInfoBean bean);

        void showTipText(String text);

        void showLineUpInfo(LineUpInfo bean);
    }

    abstract class GetScholarshipPresenter extends BasePresenter<GetScholarshipView, GetScholarshipModel> {
        public abstract void loadTipText();

        public abstract void loadWheelList();

        public abstract void loadScholarshipCurr();

        public abstract void loadFriendCretList();

        public abstract void loadWeChatShareInfo(String scholarshipValue);

        /**
         * Receives only the raw value, and the implementation assembles the map that the model
         * needs.
         */
        public abstract void submitScholarship(String scholarshipValue);

        public abstract void loadLineUpInfo();
    }
}
