/*
 * Declares the three roles of the post-registration scholarship screen: a presenter base with two
 * actions, a view with two success callbacks, and a model whose two calls return RxJava
 * observables of a wrapped string response. The presenter asks the model for a request and calls
 * the matching view callback when it succeeds.
 */
package com.veltezo.android.ui.login.registered;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisteredContract {
    /**
     * Subclasses use the view and model fields inherited from BasePresenter, typed by the two
     * interfaces below.
     */
    abstract class RegisteredPresenterBase extends BasePresenter<RegisteredView, RegisteredModel> {
        /**
         * 绑定微信
         *
         * @param scholarshipValue 奖学金，单位分
         */
        public abstract void bindWeChat(String scholarshipValue);

        /**
         * 提现
         *
         * @param scholarshipValue 奖学金，单位分
         */
        public abstract void extractScholarship(String scholarshipValue);
    }

    /**
     * initViews is called after a WeChat bind succeeds; onExtractSuccess is called after a
     * withdrawal succeeds.
     */
    interface RegisteredView extends MvpView {
        /**
         * 微信绑定成功
         */
        void initViews();

        /**
         * 提现成功
         */
        void onExtractSuccess();
    }

    /**
     * Each call only builds a request observable and leaves subscribing to the presenter.
     */
    interface RegisteredModel extends Model {
        /**
         * 绑定微信
         *
         * @param code 奖学金，单位分
         */
        Observable<BaseHttpResponse<String>> bindWeChat(String code);

        /**
         * 提现
         */
        Observable<BaseHttpResponse<String>> requestExtraction(Map<String, Object> map);
    }
}
