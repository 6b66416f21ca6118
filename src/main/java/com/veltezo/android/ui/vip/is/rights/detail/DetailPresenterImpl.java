/*
 * Loads one page of rights detail records per request and turns them into list rows. refresh
 * resets pageNum to 1 and loadMore advances it before calling loadData, and the success callback
 * uses pageNum to choose between the empty state, a first page and an appended page. On failure a
 * later page number is stepped back, so the next loadMore asks for the same page again.
 */
package com.veltezo.android.ui.vip.is.rights.detail;

import com.veltezo.android.R;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.ByProductCodeAndAccountCodeBean;
import com.veltezo.android.ui.vip.is.rights.detail.bean.RightsDetailItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailPresenterImpl extends DetailContract.DetailPresenter {

    /**
     * 1-based page index, sent to the server as pageNum.
     */
    private int pageNum = 1;
    /**
     * Fixed size; the view also compares returned counts with it to detect the last page.
     */
    private int pageSize = 20;
    private String productCode;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public void loadData() {
        // 创建请求Map
        Map<String, Object> params = new HashMap<>();
        // 页数
        params.put("pageNum", pageNum);
        // 数量
        params.put("pageSize", pageSize);
        params.put("productCode", productCode);

        // 请求数据
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.queryRightsList(params), new BaseHttpObserver<List<ByProductCodeAndAccountCodeBean>>(view) {
            // Each bean becomes one row: an account type equal to "QQ" keeps the raw account
            // number and its own label text, any other type is formatted by
            // MoneyFormatter.formatPhone; status 1 picks ic_rights_receive and any other status
            // ic_take_effect.
            @Override
            public void onSuccess(List<ByProductCodeAndAccountCodeBean> byAccountCodeBeans) {
                // 兑换记录
                List<RightsDetailItem> itemList = new ArrayList<>();
                // 处理数据
                for (ByProductCodeAndAccountCodeBean bean : byAccountCodeBeans) {
                    // 非QQ账号按手机号处理
                    RightsDetailItem item = new RightsDetailItem(
                            bean.getImageLink(),
                            bean.getGoodsName(),
                            bean.getSubtitle(),
                            (bean.getAccountType().equals("QQ") ? "领取QQ号" : "领取手机号"),
                            (bean.getAccountType().equals("QQ") ? (bean.getAccountNumber()) : MoneyFormatter.formatPhone(bean.getAccountNumber())),
                            bean.getCreateTime(),
                            bean.getStatus() == 1 ? R.mipmap.ic_rights_receive : R.mipmap.ic_take_effect);
                    // 添加Item
                    itemList.add(item);
                }

                // 首页 显示空/数据
                if (pageNum == 1) {
                    // The empty state applies only to page 1; an empty later page still goes to
                    // appendRights, where its short size ends load-more.
                    if (itemList.size() == 0) {
                        // 显示空白
                        view.showEmpty();
                    } else {
                        // 展示数据
                        view.showRights(itemList);
                    }
                } else {
                    // 追加数据
                    view.appendRights(itemList);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Example: a failed loadMore that moved pageNum from 2 to 3 drops it back to 2; a
                // failed page-1 request leaves it at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Lets the view end the spinner and mark load-more failed.
                view.initViews();
            }
        }));
    }

    public int getPageSize() {
        return pageSize;
    }

    public void refresh() {
        pageNum = 1;
        loadData();
    }

    public void loadMore() {
        pageNum++;
        loadData();
    }
}
