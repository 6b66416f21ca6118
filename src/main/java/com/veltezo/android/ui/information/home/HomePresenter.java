/*
 * Loads one detail by id. It shows loading, sends the id under knowledgeId, and subscribes through
 * ApiManager. On success it turns the bean into a list of image URLs for the view, and hideLoading
 * runs in onFinish. The subscription is added to rxManager along with the presenter's other
 * disposables.
 */
package com.veltezo.android.ui.information.home;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.IHomeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends HomeContract.BasePresenter {

    @Override
    void loadDetail(String knowledgeId) {
        view.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeId", knowledgeId);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.requestHomeList(map), new BaseHttpObserver<IHomeBean>(view) {

            @Override
            public void onSuccess(IHomeBean bean) {
                // The banner comes first, followed by the comma-separated content images
                List<String> srcList = new ArrayList<>();
                srcList.add(bean.bannerUrl);
                // The string is split on commas as it is. For example, "a.png,b.png" gives two
                // entries and an empty field gives one empty entry, so the list holds the banner
                // plus these.
                String[] contentPicImageUrl = bean.contentPicImageUrl.split(",");

                for (String image : contentPicImageUrl) {
                    srcList.add(image);
                }

                HomePresenter.this.view.showList(srcList);
            }

            @Override
            public void onFinish() {
                HomePresenter.this.view.hideLoading();
            }
        }));
    }
}
