/*
 * Loads the list of third-party VIP rights and turns each server record into a RightsItem for the
 * view. It also runs the claim flow: a maintenance check, then a purchase request, then a result
 * query. Each request shows loading, is registered with rxManager and reports back through view
 * callbacks. exchangeRights stores the chosen item and account on success, and the no-argument
 * loadRights reads that state afterwards, so it must only run after a successful exchange.
 */
package com.veltezo.android.ui.vip.is.rights;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SpanUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.MaintenanceTimeBean;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;
import com.veltezo.android.bean.QueryBuyResultBean;
import com.veltezo.android.bean.ThirdVipBuyBean;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipRightsPresenter extends RightsContract.RightsBasePresenter {

    /**
     * Account number from the last successful exchangeRights call, passed back to the view when
     * the result query reports success.
     */
    private String pendingAccount;
    /**
     * Item from the last successful exchangeRights call. It stays null until then, and the
     * no-argument loadRights dereferences it for the product code.
     */
    private RightsItem selectedRight;

    @Override
    public void loadRights(final String selectedVipId, final Context context) {
        view.showLoading();
        rxManager.addDisposable(
                ApiManager.getInstance().subscribe(
                        model.queryThirdVipList(),
                        new BaseHttpObserver<List<QueryAllThirdVipInfoBean>>(view) {
                            @Override
                            public void onSuccess(List<QueryAllThirdVipInfoBean> queryAllThirdVipInfoBeans) {
                                // Defaults to the first entry. For ids A, B, C and a selectedVipId
                                // of B, selected ends as 1; if nothing matches, it stays 0.
                                int selected = 0;
                                List<RightsItem> rightsItems = new ArrayList<>();
                                RightsItem rightsItem;
                                for (int i = 0; i < queryAllThirdVipInfoBeans.size(); i++) {
                                    QueryAllThirdVipInfoBean bean = queryAllThirdVipInfoBeans.get(i);
                                    // An empty or null selectedVipId skips matching entirely. If
                                    // the id appears more than once, the last match wins because
                                    // the loop keeps overwriting selected.
                                    if (!TextUtils.isEmpty(selectedVipId) && bean.getThirdVipId().equals(selectedVipId)) {
                                        selected = i;
                                    }

                                    // Starts a fresh styled text for each record; a record with no
                                    // intro list gets empty content.
                                    SpanUtils spanUtils = new SpanUtils();
                                    if (bean.getIntroduceInfoList() != null) {
                                        for (QueryAllThirdVipInfoBean.IntroduceInfoListBean introduceInfoListBean : bean.getIntroduceInfoList()) {
                                            // Each intro section becomes a bold black title, a
                                            // blank line, then grey body text followed by another
                                            // blank line. Literal backslash-n sequences in the
                                            // body are turned into real line breaks.
                                            spanUtils.append(introduceInfoListBean.getTitle()).setBold().setForegroundColor(context.getResources().getColor(R.color.black))
                                                    .append("\n\n")
                                                    .append((introduceInfoListBean.getSectionContent().replace("\\n", "\n"))).setForegroundColor(context.getResources().getColor(R.color.color_A7A7A7))
                                                    .append("\n\n");
                                        }
                                    }
                                    // The flag passed here is true only when buttonPermissions is
                                    // exactly 0.
                                    rightsItem = new RightsItem(
                                            bean.getThirdVipId(),
                                            bean.getImageLink(),
                                            bean.getGoodsName(),
                                            bean.getSubtitle(),
                                            bean.getSubImageLink(),
                                            bean.getButtonPermissions() == 0,
                                            spanUtils.create(),
                                            bean.getAccountType(),
                                            bean.getProductCode(),
                                            bean.getCategoryMcName(),
                                            bean.getAgreementName(),
                                            bean.getAgreementLink(),
                                            bean.getShowBuyButton()
                                    );
                                    rightsItems.add(rightsItem);
                                }
                                view.showRights(rightsItems, selected);
                            }

                            @Override
                            public void onStart() {
                                view.hideLoading();
                            }
                        }
                )
        );
    }

    /**
     * Checks for maintenance before letting the user claim a right, then opens the dialog that
     * fits the item's account type.
     */
    public void receiveRight(final RightsItem item) {
        view.showLoading();
        rxManager.addDisposable(
                ApiManager.getInstance().subscribe(
                        model.queryMaintenanceTime(),
                        new BaseHttpObserver<MaintenanceTimeBean>(view) {
                            @Override
                            public void onSuccess(MaintenanceTimeBean bean) {
                                // A flag of 1 means maintenance is on: the view shows the time
                                // window instead of any claim dialog.
                                if (bean.getMaintenanceTime() == 1) {
                                    view.showTip(bean.getBeginTime(), bean.getEndTime());
                                } else {
                                    // Only the exact account type "QQ" goes to the QQ flow; every
                                    // other value takes the phone flow.
                                    if (item.getAccountType().equals("QQ")) {
                                        view.onQqExchange(item);
                                    } else {
                                        view.onPhoneExchange(item);
                                    }
                                }
                            }

                            @Override
                            public void onStart() {
                                view.hideLoading();
                            }
                        }
                )
        );
    }

    /**
     * Sends a purchase for the item's product code to the given account. On success it remembers
     * both so that the no-argument loadRights can query the outcome.
     */
    @Override
    public void exchangeRights(final RightsItem item, final String accountNumber) {
        view.showLoading();
        Map<String, Object> queries = new HashMap<>();
        queries.put("productCode", item.getProductCode());
        queries.put("accountNumber", accountNumber);
        rxManager.addDisposable(
                ApiManager.getInstance().subscribe(
                        model.buyThirdVip(queries),
                        new BaseHttpObserver<ThirdVipBuyBean>(view) {
                            @Override
                            public void onSuccess(ThirdVipBuyBean bean) {
                                // A code of 0 is the only success case; any other code shows the
                                // server message and leaves the stored item and account unchanged.
                                if (bean.getCode() == 0) {
                                    selectedRight = item;
                                    pendingAccount = accountNumber;
                                    view.initViews();
                                } else {
                                    view.showError(bean.getMsg());
                                }
                            }

                            @Override
                            public void onStart() {
                                view.hideLoading();
                            }
                        }
                )
        );
    }

    /**
     * Queries the purchase outcome for selectedRight, so it depends on an earlier successful
     * exchangeRights.
     */
    @Override
    public void loadRights() {
        view.showLoading();
        rxManager.addDisposable(
                ApiManager.getInstance().subscribe(
                        model.queryBuyResult(selectedRight.getProductCode()),
                        new BaseHttpObserver<QueryBuyResultBean>(view) {
                            @Override
                            public void onSuccess(QueryBuyResultBean bean) {
                                // Only the exact string "fail" counts as failure; any other result
                                // value is treated as success and routed by account type.
                                if (bean.getBuyResult().equals("fail")) {
                                    view.showError("开通失败");
                                } else {
                                    if (selectedRight.getAccountType().equals("QQ")) {
                                        view.onQqExchangeSuccess(selectedRight, pendingAccount);
                                    } else {
                                        view.onPhoneExchangeSuccess(selectedRight, pendingAccount);
                                    }
                                }
                            }

                            @Override
                            public void onStart() {
                                view.hideLoading();
                            }
                        }
                )
        );
    }
}
