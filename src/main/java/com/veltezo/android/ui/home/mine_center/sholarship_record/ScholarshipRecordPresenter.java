/*
 * Drives the scholarship record screen. loadAmounts fetches the user's balances and the first page
 * of bill-flow records for the chosen month and type, and loadMoreRecords fetches the pages after
 * it. claimScholarship and withdrawScholarship each send a single action, and the reply picks
 * which view callback runs. The month, the selected type and the page counter are shared state
 * that both record queries turn into the same four request parameters. A type must be set, through
 * initTypes or setSelectedType, before either query runs, because the request reads its id. Each
 * subscription is registered with rxManager.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record;

import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.base.net.ErrorBean;
import com.veltezo.android.bean.PageQueryBillFlowInfoBean;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.ui.home.mine_center.sholarship_record.bean.ScholarshipRecord;
import com.veltezo.android.ui.home.mine_center.sholarship_record.bean.ScholarshipType;
import com.veltezo.android.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScholarshipRecordPresenter extends SholarshipContract.SholarshipPresenter {

    /**
     * Type options offered by the screen. getTypes returns this list itself, so a caller that
     * reorders it also changes the order seen here.
     */
    private List<ScholarshipType> types = new ArrayList<>();
    /**
     * Sent as the date parameter after DateUtils formats it with the pattern yyyy-MM. It stays 0
     * until setMonth is called.
     */
    private long month = 0L;
    /**
     * Copied from the user-info reply in loadAmounts, so isVip reports false until that reply
     * arrives.
     */
    private boolean vip;
    /**
     * One-based page index. loadAmounts resets it to 1 and each loadMoreRecords advances it, so
     * after loadAmounts and two loadMoreRecords calls the request asks for page 3 of size 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private ScholarshipType selectedType;

    public void setSelectedType(ScholarshipType selectedType) {
        this.selectedType = selectedType;
    }

    public ScholarshipType getSelectedType() {
        return selectedType;
    }

    public void setMonth(long month) {
        this.month = month;
    }

    public long getMonth() {
        return month;
    }

    /**
     * Replaces every option with a single type of id 1 and selects it, so the next query sends
     * type 1.
     */
    public void initTypes() {
        types.clear();
        types.add(new ScholarshipType(1, "奖学金"));
        selectedType = types.get(0);
    }

    public List<ScholarshipType> getTypes() {
        return types;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    public boolean isVip() {
        return vip;
    }

    //加载上部分的余额并查询第二部分的数据
    @Override
    public void loadAmounts() {
        // Restarting at page 1 makes later loadMoreRecords calls count up from the first page
        // again.
        pageNum = 1;
        //上部分余额
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getUserInfo(), new BaseHttpObserver<UserInfoBean>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                vip = bean.isVip();
                view.showAmounts(MoneyFormatter.format(bean.getScholarshipAmount()), MoneyFormatter.format(bean.getCashAmount()));
            }
        }));
        //下部分数据
        Map<String, Object> map = new HashMap<>();
        // These parameters match the ones built in loadMoreRecords, except that pageNum here is
        // always 1.
        map.put("date", DateUtils.format("yyyy-MM", month));
        map.put("type", selectedType.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.queryBillFlow(map), new BaseHttpObserver<List<PageQueryBillFlowInfoBean>>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A failed first page is reported through the same load-more failure callback.
                // pageNum stays at 1, so nothing is rolled back.
                view.showLoadMoreFailed();
            }

            @Override
            public void onSuccess(List<PageQueryBillFlowInfoBean> list) {
                List<ScholarshipRecord> records = new ArrayList<>();
                ScholarshipRecord record;
                for (PageQueryBillFlowInfoBean bean : list) {
                    // A record counts as positive only when signum is 1, so a zero amount is
                    // grouped with deductions. For example, money 5 gives true, while money 0 or
                    // money -5 gives false.
                    record = new ScholarshipRecord(
                            bean.getChangeReason(), bean.getMoney().signum() == 1, MoneyFormatter.format(bean.getMoney()),
                            bean.getChangeType(), bean.getChangeTypeDesc(),
                            bean.getTradeNumber(), bean.getCreateTime(), bean.getVideoWatchPower());
                    records.add(record);
                }

                // An empty first page sends the view to initViews instead of showRecords.
                if (records.size() == 0) {
                    view.initViews();
                } else {
                    view.showRecords(records);
                }
            }
        }));

    }

    @Override
    public void loadMoreRecords() {
        // The page number advances before the map is built, so the request carries the new page.
        // onError steps it back, so a retry asks for the same page again.
        pageNum = pageNum + 1;

        Map<String, Object> map = new HashMap<>();
        map.put("date", DateUtils.format("yyyy-MM", month));
        map.put("type", selectedType.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.queryBillFlow(map), new BaseHttpObserver<List<PageQueryBillFlowInfoBean>>(view) {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                pageNum = pageNum - 1;
                view.showLoadMoreFailed();
            }

            @Override
            public void onSuccess(List<PageQueryBillFlowInfoBean> list) {
                List<ScholarshipRecord> records = new ArrayList<>();
                ScholarshipRecord record;
                for (PageQueryBillFlowInfoBean bean : list) {
                    record = new ScholarshipRecord(
                            bean.getChangeReason(), bean.getMoney().signum() == 1, MoneyFormatter.format(bean.getMoney()),
                            bean.getChangeType(), bean.getChangeTypeDesc(),
                            bean.getTradeNumber(), bean.getCreateTime(), bean.getVideoWatchPower());
                    records.add(record);
                }
                // Unlike loadAmounts, this path does not special-case an empty page; it passes an
                // empty list to appendRecords.
                view.appendRecords(records);
            }
        }));
    }

    @Override
    public void claimScholarship() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getRewardAmount(), new BaseHttpObserver<String>(view) {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                // Only the reply string "1" selects finishWithStatus113; every other reply selects
                // finishWithStatus110.
                if (s.equals("1")) {
                    view.finishWithStatus113();
                } else {
                    view.finishWithStatus110();
                }
            }
        }));
    }

    @Override
    public void withdrawScholarship() {
        view.showLoading();
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.getWithdrawAmount(), new BaseHttpObserver<String>(view) {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                // Any successful reply opens the transfer page, whatever its content.
                view.openIntoJhtPage();
            }

            @Override
            public void onBusinessError(ErrorBean errorBean) {
                // Business error code "-2" opens the claim dialog instead of the default handling.
                // Every other code goes to the base observer's onBusinessError.
                if (errorBean.getCode().equals("-2")) {
                    view.showClaimDialog();
                } else {
                    super.onBusinessError(errorBean);
                }
            }
        }));
    }
}
