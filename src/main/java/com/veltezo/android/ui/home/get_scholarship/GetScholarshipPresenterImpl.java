/*
 * Drives every scholarship request with the same steps. It shows the view's loading state, gets an
 * Observable from the model, subscribes through ApiManager with a BaseHttpObserver bound to the
 * view, and registers the resulting Disposable with the inherited rxManager. On success, most
 * methods pass the payload straight to the matching view method, while a submit instead triggers a
 * fresh line-up fetch. The view, model and rxManager fields come from BasePresenter, so each
 * method needs the view and model to be attached before it is called.
 */
package com.veltezo.android.ui.home.get_scholarship;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.FriendCretListBean;
import com.veltezo.android.bean.LineUpInfo;
import com.veltezo.android.bean.ScholarshipCurrBean;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.bean.WheelBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetScholarshipPresenterImpl extends GetScholarshipContract.GetScholarshipPresenter {

    @Override
    public void loadTipText() {
        view.showLoading();
        Observable<BaseHttpResponse<String>> observable = model.fetchTipText();
        // Each subscription is registered with rxManager so that it can be disposed together with
        // the others held there.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(observable, new BaseHttpObserver<String>(view) {
            @Override
            public void onSuccess(String data) {
                // The unwrapped text is passed on unchanged, and any formatting is left to the
                // view.
                view.showTipText(data);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadWheelList() {
        view.showLoading();
        Observable<BaseHttpResponse<List<WheelBean>>> observable = model.getWheelList();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(observable, new BaseHttpObserver<List<WheelBean>>(view) {
            @Override
            public void onSuccess(List<WheelBean> data) {
                // The list is handed over exactly as received.
                view.showWheelList(data);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadScholarshipCurr() {
        view.showLoading();
        Observable<BaseHttpResponse<ScholarshipCurrBean>> observable = model.getScholarshipCurr();

        rxManager.addDisposable(ApiManager.getInstance().subscribe(observable, new BaseHttpObserver<ScholarshipCurrBean>(view) {
            @Override
            public void onSuccess(ScholarshipCurrBean data) {
                view.showScholarshipCurr(data);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadFriendCretList() {
        view.showLoading();
        Observable<BaseHttpResponse<FriendCretListBean>> observable = model.getFriendCretList();

        rxManager.addDisposable(ApiManager.getInstance().subscribe(observable, new BaseHttpObserver<FriendCretListBean>(view) {
            @Override
            public void onSuccess(FriendCretListBean data) {
                view.showFriendCretList(data);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadWeChatShareInfo(String scholarshipValue) {
        view.showLoading();
        Observable<BaseHttpResponse<WeChatShareInfoBean>> observable = model.getWeChatShareInfo(scholarshipValue);

        rxManager.addDisposable(ApiManager.getInstance().subscribe(observable, new BaseHttpObserver<WeChatShareInfoBean>(view) {
            @Override
            public void onSuccess(WeChatShareInfoBean data) {
                view.showWeChatShareInfo(data);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void submitScholarship(String scholarshipValue) {
        view.showLoading();
        // The model needs a request map, so the string value is placed under the scholarshipValue
        // key next to a fixed source entry.
        Map<String, Object> map = new HashMap<>();
        map.put("scholarshipValue", scholarshipValue);
        // The source entry is an integer rather than a string, which is why the map's values are
        // typed as Object.
        map.put("source", 2);
        Observable<BaseHttpResponse<String>> observable = model.submitScholarship(map);

        rxManager.addDisposable(ApiManager.getInstance().subscribe(observable, new BaseHttpObserver<String>(view) {
            // The returned string is not used; success shows up only through the refreshed
            // line-up, which runs its own loading call and subscription.
            @Override
            public void onSuccess(String data) {
                //提交成功后刷新一下队列信息
                loadLineUpInfo();
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadLineUpInfo() {
        // Also reached from submitScholarship's success callback, so showLoading can be called
        // again right after a submit finishes.
        view.showLoading();
        Observable<BaseHttpResponse<LineUpInfo>> observable = model.getLineUpInfo();

        rxManager.addDisposable(ApiManager.getInstance().subscribe(observable, new BaseHttpObserver<LineUpInfo>(view) {
            @Override
            public void onSuccess(LineUpInfo data) {
                view.showLineUpInfo(data);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }
}
