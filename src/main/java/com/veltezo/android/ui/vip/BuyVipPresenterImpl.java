/*
 * Loads the purchase screen in three chained requests: button text, then the rights list, then
 * icons with the total price. Each request starts only in the previous one's onSuccess, so a
 * failed request stops the ones after it. Every subscription is added to rxManager, and the first
 * response is kept in vipText for the activity's buy button. pay adds the chosen pay type to the
 * account params, requests pay info and passes it on only when the response says a pay channel is
 * open.
 */
package com.veltezo.android.ui.vip;

import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.PayInfoBean;
import com.veltezo.android.bean.QueryAllThirdVipInfoBean;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.bean.WueryAllShowThirdVipInfoBean;
import com.veltezo.android.common.AccountParams;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuyVipPresenterImpl extends BuyVipContract.BuyVipPresenter {

    /**
     * Null until the first loadData request succeeds; BuyVipActivity checks it before opening the
     * pay dialog.
     */
    private VipTextBean vipText;


    /**
     * Returns whatever the last successful text request stored, or null if none has succeeded yet.
     */
    public VipTextBean getVipText() {
        return vipText;
    }

    /**
     * 依次加载购买按钮文字、第一个列表、第二个列表
     */
    @Override
    public void loadData() {
        // Loading is hidden only in the third observer's onStart; the first two observers override
        // onStart with empty bodies.
        view.showLoading();
        // ApiManager.subscribe pairs each request with its observer and returns a disposable,
        // which is kept in rxManager.
        rxManager.addDisposable(ApiManager.getInstance()
                .subscribe(
                        model.getVipText(),
                        new BaseHttpObserver<VipTextBean>(view) {
                            @Override
                            public void onSuccess(VipTextBean bean) {
                                // Stored before the text is shown, so a tap on the newly labelled
                                // button finds it set.
                                vipText = bean;
                                view.showVipText(bean);

                                // Nested in onSuccess so the rights list is requested only after
                                // the text has arrived.
                                rxManager.addDisposable(ApiManager.getInstance()
                                        .subscribe(
                                                model.getVipTotalInfo(),
                                                new BaseHttpObserver<List<QueryAllThirdVipInfoBean>>(view) {

                                                    @Override
                                                    public void onSuccess(List<QueryAllThirdVipInfoBean> beans) {

                                                        List<RightsItem> items = new ArrayList<>();
                                                        // Maps each record to a RightsItem; the sixth
                                                        // argument is true only when buttonPermissions is 0
                                                        // (1 gives false), and the seventh is always null.
                                                        // An empty response still reaches showRightsList,
                                                        // giving an empty grid and no dots.
                                                        for (int i = 0; i < beans.size(); i++) {
                                                            QueryAllThirdVipInfoBean info = beans.get(i);
                                                            items.add(new RightsItem(
                                                                    info.getThirdVipId(),
                                                                    info.getTransImageLink(),
                                                                    info.getGoodsName(),
                                                                    info.getSubtitle(),
                                                                    info.getSubImageLink(),
                                                                    info.getButtonPermissions() == 0,
                                                                    null,
                                                                    info.getAccountType(),
                                                                    info.getProductCode(),
                                                                    info.getCategoryMcName(),
                                                                    info.getAgreementName(),
                                                                    info.getAgreementLink(),
                                                                    info.getShowBuyButton()
                                                            ));
                                                        }
                                                        // The grid appears before the third request is sent,
                                                        // so the icons and price fill in later.
                                                        view.showRightsList(items);
                                                        // The third request starts only after the rights
                                                        // list has been shown.
                                                        rxManager.addDisposable(ApiManager.getInstance()
                                                                .subscribe(
                                                                        model.getShowThirdVipInfo(),
                                                                        new BaseHttpObserver<WueryAllShowThirdVipInfoBean>(view) {
                                                                            @Override
                                                                            public void onStart() {
                                                                                view.hideLoading();
                                                                            }


                                                                            @Override
                                                                            public void onSuccess(WueryAllShowThirdVipInfoBean bean) {
                                                                                // Each entry keeps its own originPrice; the
                                                                                // displayed total is getVipTotalAmount from the
                                                                                // response, not a sum of those prices.
                                                                                List<VipIconModel> vipIcons = new ArrayList<>();
                                                                                List<WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean> allThirdVipInfoList = bean.getAllThirdVipInfoList();
                                                                                // The loop reads getAllThirdVipInfoList directly, so
                                                                                // the response must carry a list; an empty one
                                                                                // yields no icons, but the total is still shown.
                                                                                for (WueryAllShowThirdVipInfoBean.AllThirdVipInfoListBean allThirdVipInfoListBean : allThirdVipInfoList) {
                                                                                    vipIcons.add(new VipIconModel(allThirdVipInfoListBean.getThirdVipId(),allThirdVipInfoListBean.getImageLink(),allThirdVipInfoListBean.getGoodsName(),
                                                                                            allThirdVipInfoListBean.getSubtitle(),allThirdVipInfoListBean.getOriginPrice(),
                                                                                            allThirdVipInfoListBean.getProductCode(),allThirdVipInfoListBean.getAccountType(),
                                                                                            allThirdVipInfoListBean.getCategoryMcName(),allThirdVipInfoListBean.getAgreementName(),
                                                                                            allThirdVipInfoListBean.getAgreementLink()));
                                                                                }
                                                                                view.showPriceAndIcons(vipIcons,bean.getVipTotalAmount());
                                                                            }
                                                                        }
                                                                ));




                                                    }

                                                    @Override
                                                    public void onStart() {
                                                    }
                                                }));
                            }

                            @Override
                            public void onStart() {
                            }
                        }
                ));
    }

    @Override
    public void pay(String payType) {
        // As in loadData, loading is shown here and hidden in the observer's onStart.
        view.showLoading();

        // Starts from the shared account params and adds the chosen payType, such as "ALI_PAY".
        Map<String, Object> params = AccountParams.buildAccountParams();
        params.put("payType", payType);

        rxManager.addDisposable(ApiManager.getInstance()
                .subscribe(
                        model.createPayInfo(params),
                        new BaseHttpObserver<PayInfoBean>(view) {
                            @Override
                            public void onSuccess(PayInfoBean info) {
                                // A successful response whose open-channel flag is false shows an
                                // error toast instead of starting payment.
                                if (info.isIsOpenWechatOrAliPay()) {
                                    // payType goes back unchanged so the view can pick Alipay or
                                    // WeChat.
                                    view.onPayInfo(payType, info);
                                } else {
                                    view.showError("获取支付信息失败，请重试");
                                }

                            }

                            @Override
                            public void onStart() {
                                view.hideLoading();

                            }
                        }
                ));
    }
}
