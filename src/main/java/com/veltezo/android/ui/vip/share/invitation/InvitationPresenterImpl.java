/*
 * Fetches the invitation task and share list through the model and turns the results into
 * InvitationView calls. Each request is subscribed through ApiManager and registered with
 * rxManager. The share list needs a second, Glide-based step. First the user's avatar is loaded.
 * Then one ShareItem with a generated QR code is built per list entry, after which the dialog is
 * shown and loading is hidden.
 */
package com.veltezo.android.ui.vip.share.invitation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.veltezo.android.R;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.QueryShareListDataBean;
import com.veltezo.android.bean.QueryVipShareTaskBean;
import com.veltezo.android.ui.vip.share.ShareItem;
import com.veltezo.android.util.ImageUtils;
import com.veltezo.android.util.QrCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationPresenterImpl extends InvitationContract.InvitationPresenter {
    @Override
    public void loadTask(int type) {
        String taskType;
        // Only 0 maps to "CF_VIP"; 1, 2 and any other value request "MONEY_BACK_VIP".
        if(type == 0){
            taskType = "CF_VIP";
        }else{
            taskType = "MONEY_BACK_VIP";
        }

        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchTask(taskType), new BaseHttpObserver<QueryVipShareTaskBean>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(QueryVipShareTaskBean bean) {
                // Progress is always pushed first. A count of 1 then gets the newbie view, counts
                // above 1 get the invited-friend view, and 0 or less gets nothing more.
                view.updateProgress(bean.getProgressBar(),bean.getNum());
                if(bean.getNum()>0){
                    if(bean.getNum()==1){
                        view.showNewbieTask(bean);
                    }else {
                        view.showInvitedFriend(bean);
                    }
                }
            }
        }));
    }

    @Override
    public void loadShareList(Context context) {
        // Loading stays up across both the network call and the avatar load, and is hidden in
        // bindShareItems.
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchShareList(), new BaseHttpObserver<List<QueryShareListDataBean>>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<QueryShareListDataBean> queryShareListDataBeans) {
                // The avatar URL comes from stored preferences, and its bitmap becomes the head
                // image on every item.
                Glide.with(context).asBitmap().load(SPUtils.getInstance().getString("avatarUrl")).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bindShareItems(resource);
                    }

                    private void bindShareItems(Bitmap head) {
                        List<ShareItem> shareItems = new ArrayList<>();
                        // The app logo is decoded once per build and embedded in each QR code.
                        Bitmap logo = ImageUtils.drawableToBitmap(context.getResources().getDrawable(R.mipmap.ic_logo));
                        for (QueryShareListDataBean bean : queryShareListDataBeans) {
                            // cardDescribe fills both of the first two ShareItem slots; the QR
                            // code encodes shareUrl at 500 pixels.
                            shareItems.add(new ShareItem(bean.getCardDescribe(),bean.getCardDescribe(), QrCodeUtils.createQrBitmapWithBorderLogo(bean.getShareUrl(), 500,logo),head));
                        }
                        ((InvitationContract.InvitationView) view).showInviteDialog(shareItems);
                        view.hideLoading();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed avatar load still builds the list, with the logo as the head
                        // image, so the dialog opens either way.
                        bindShareItems(ImageUtils.drawableToBitmap(context.getResources().getDrawable(R.mipmap.ic_logo)));
                    }
                });
            }
        }));
    }

    @Override
    public void loadShareText() {
        // Loading is hidden only in onSuccess, after the text is passed to showShareText.
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchShareText(), new BaseHttpObserver<String>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String text) {
                view.showShareText(text);
                view.hideLoading();
            }
        }));
    }
}
