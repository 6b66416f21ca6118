/*
 * Loads every third-party VIP right in one request and turns each record into a RightsItem. While
 * mapping, it finds the index whose third VIP id matches the requested position id and builds a
 * styled introduction text from the record's sections. It then passes the list and that index to
 * showRights in a single call.
 */
package com.veltezo.android.ui.vip.not;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

import java.util.ArrayList;
import java.util.List;

public class Vip99PresenterImpl extends Vip99Contract.Vip99Presenter {

    @Override
    public void loadData(String vipPositionId, Context context) {
        view.showLoading();
        // 请求第三方权益
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.queryThirdVipInfo(), new BaseHttpObserver<List<QueryAllThirdVipInfoBean>>(view) {
            @Override
            public void onSuccess(List<QueryAllThirdVipInfoBean> vipInfoBeans) {
                List<RightsItem> itemList = new ArrayList<>();
                // 显示位置
                int selectedPosition = 0;
                for (int position = 0; position < vipInfoBeans.size(); position++) {
                    // The boolean passed to RightsItem from buttonPermissions is true only when
                    // that value is 0.
                    QueryAllThirdVipInfoBean vipInfoBean = vipInfoBeans.get(position);

                    // 判断当前第三方权益是否需要定位
                    if (!TextUtils.isEmpty(vipPositionId) && vipInfoBean.getThirdVipId().equals(vipPositionId)) {
                        // Stays 0 when the id is empty or not found; if several records share the
                        // id, the last match wins. Example: id "b" among ids a, b, c selects 1.
                        selectedPosition = position;
                    }

                    SpanUtils spanUtils = new SpanUtils();
                    List<QueryAllThirdVipInfoBean.IntroduceInfoListBean> introduceInfoList = vipInfoBean.getIntroduceInfoList();
                    // A null section list yields an empty text instead of an error.
                    if (introduceInfoList != null) {
                        for (QueryAllThirdVipInfoBean.IntroduceInfoListBean item : introduceInfoList) {
                            // Each section becomes a bold black title, a blank line, its grey
                            // content and another blank line; literal backslash-n pairs in the
                            // content become real line breaks first.
                            spanUtils.append(item.getTitle()).setBold().setForegroundColor(context.getResources().getColor(R.color.black)).append("\n\n").append(item.getSectionContent().replace("\\n", "\n")).setForegroundColor(context.getResources().getColor(R.color.color_A7A7A7)).append("\n\n");
                        }
                    }

                    // 权益数据
                    RightsItem item = new RightsItem(
                            vipInfoBean.getThirdVipId(),
                            vipInfoBean.getImageLink(),
                            vipInfoBean.getGoodsName(),
                            vipInfoBean.getSubtitle(),
                            vipInfoBean.getSubImageLink(),
                            vipInfoBean.getButtonPermissions() == 0,
                            spanUtils.create(),
                            vipInfoBean.getAccountType(),
                            vipInfoBean.getProductCode(),
                            vipInfoBean.getCategoryMcName(),
                            vipInfoBean.getAgreementName(),
                            vipInfoBean.getAgreementLink(),
                            vipInfoBean.getShowBuyButton());
                    // 添加Item
                    itemList.add(item);
                }

                // The list keeps server order, so selectedPosition indexes both the tab strip and
                // the carousel.
                view.showRights(itemList, selectedPosition);
            }

            @Override
            public void onStart() {
                view.hideLoading();
            }
        }));
    }
}
