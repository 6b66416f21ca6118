/*
 * Declares the MVP roles for the nickname screen: the presenter builds the request, the model
 * sends it as a parameter map and returns the response stream, and the view receives the result
 * string on success.
 */
package com.veltezo.android.ui.home.mine_center.change_nickname;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface ChangeNickNameContract {
    interface ChangeNickNameModel extends Model {
        Observable<BaseHttpResponse<String>> changeNickName(Map<String, Object> params);
    }

    interface ChangeNickNameView extends MvpView {
        void onSubmitSuccess(String result);
    }

    abstract class ChangeNickNamePresenter extends BasePresenter<ChangeNickNameView, ChangeNickNameModel> {
        public abstract void changeNickName(String headImage, String imageModel, String nickName);
    }
}
