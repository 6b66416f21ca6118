/*
 * Declares the view, presenter and model sides of the invitation screen's MVP wiring. The
 * presenter reads from the model's observables and pushes the results to the view, using the view
 * and model fields inherited from BasePresenter.
 */
package com.veltezo.android.ui.vip.share.invitation;

import android.content.Context;

import com.veltezo.android.base.mvp.model.Model;
import com.veltezo.android.base.mvp.presenter.BasePresenter;
import com.veltezo.android.base.mvp.view.MvpView;
import com.veltezo.android.base.net.BaseHttpResponse;
import com.veltezo.android.bean.QueryShareListDataBean;
import com.veltezo.android.bean.QueryVipShareTaskBean;
import com.veltezo.android.ui.vip.share.ShareItem;

import io.reactivex.Observable;

import java.util.List;

public interface InvitationContract {

    interface InvitationView extends MvpView{
        /**
         * progress is a percentage and num the invite count, both as sent in the task response.
         */
        void updateProgress(double progress, int num);
        void showInviteDialog(List<ShareItem> shareItems);
        void showShareText(String text);
        void showNewbieTask(QueryVipShareTaskBean bean);
        void showInvitedFriend(QueryVipShareTaskBean bean);
    }

    abstract  class InvitationPresenter extends BasePresenter<InvitationView,InvitationModel>{
        public abstract void loadTask(int type);
        public abstract void loadShareList(Context context);
        public abstract void loadShareText();
    }

    interface InvitationModel extends Model{
        /**
         * taskType is the server's task key, which the presenter picks from the screen's invite
         * type.
         */
        Observable<BaseHttpResponse<QueryVipShareTaskBean>> fetchTask(String taskType);
        Observable<BaseHttpResponse<List<QueryShareListDataBean>>> fetchShareList();
        Observable<BaseHttpResponse<String>> fetchShareText();
    }
}
