/*
 * Shows a monthly scholarship record page with two amount fields, a paged list of records, and
 * month and type filters whose values are kept in the presenter. Every reload goes through
 * SmartRefreshLayout.autoRefresh. Its onRefresh callback disables the four controls, zeroes the
 * amounts, empties the list and calls loadAmounts. showAmounts re-enables the controls, while
 * showRecords and appendRecords fill the list page by page through the adapter's load-more
 * callback. The two amount buttons read the shown text and the presenter's VIP flag to choose
 * between a dialog, a presenter call or navigation.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.ui.home.mine_center.sholarship_record.adapter.ScholarshipAdapter;
import com.veltezo.android.ui.home.mine_center.sholarship_record.bean.ScholarshipType;
import com.veltezo.android.ui.home.mine_center.sholarship_record.bean.ScholarshipRecord;
import com.veltezo.android.ui.home.mine_center.sholarship_record.popup.PopupTypeSelector;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.DateUtils;
import com.veltezo.android.view.BindWeChatDialog;
import com.veltezo.android.view.NoScholarshipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 奖学金记录页面
 */
@ContentLayout(R.layout.activity_scholarship_record)
@Route(path = "/sholarship_record/SholarshipActivity")
public class SholarshipActivity extends BaseActivity<ScholarshipRecordPresenter, SholarshipModelImpl>
        implements BaseQuickAdapter.RequestLoadMoreListener, SholarshipContract.SholarshipView, OnRefreshListener {


    /**
     * These view fields are filled by SholarshipActivity_ViewBinding from the content layout and
     * set back to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.reward_tv)
    TextView rewardTv;
    /**
     * Button for the scholarship amount; the title bar menu text runs the same branch of
     * onViewClicked by passing this view.
     */
    @BindView(R.id.into_jht_bt)
    TextView intoJhtBt;
    @BindView(R.id.withdrawal_tv)
    TextView withdrawalTv;
    @BindView(R.id.withdrawal_bt)
    TextView withdrawalBt;
    /**
     * Plain anchor view under which the type popup is shown; it has no listener of its own.
     */
    @BindView(R.id.type_v)
    View typeV;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;


    /**
     * 记录列表的数据适配器
     */
    private ScholarshipAdapter recordAdapter = new ScholarshipAdapter();
    /**
     * 类型选择弹出框
     */
    private PopupTypeSelector typePopup;

    /**
     * Stores the default month and type in the presenter and mirrors them in timeTv and typeTv, so
     * the first refresh runs with both already set. Paging is left to the adapter, and autoRefresh
     * at the end starts the first load through onRefresh.
     */
    @Override
    public void initData() {
        getTitleView().setText("奖学金记录");
        getMenuText().setText("转至示例平台");
        getMenuText().setVisibility(View.VISIBLE);
        getMenuText().setTextColor(Color.parseColor("#1A1A1A"));
        // The menu text passes intoJhtBt into onViewClicked, so it goes through the same
        // empty-amount and VIP checks as that button.
        getMenuText().setOnClickListener(v -> onViewClicked(intoJhtBt));

        // 设置默认查询月份
        long currentTimeMillis = DateUtils.getCurrentTime("yyy.MM");
        // The month is kept as a millisecond value; the picker callback compares its selection
        // against this exact number.
        presenter.setMonth(currentTimeMillis);
        timeTv.setText(DateUtils.formatTime("yyy.MM", currentTimeMillis));

        // 初始化类型
        presenter.initTypes();
        // initTypes runs first because getSelectedType is read right after it to label typeTv.
        typeTv.setText(presenter.getSelectedType().getName());

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(recordAdapter);
        // The adapter calls onLoadMoreRequested when rv is scrolled to its end while load-more is
        // enabled on the adapter.
        recordAdapter.setOnLoadMoreListener(this, rv);

        srl.setOnRefreshListener(this);
        // Load-more on the refresh layout is off so pages come only from the adapter; the layout
        // handles pull-to-refresh alone.
        srl.setEnableLoadMore(false);
        srl.autoRefresh();
    }

    /**
     * Prompt for users who are not VIP; the string names the amount in the message, and the
     * confirm button opens /vip/VipActivity.
     */
    private void showVipDialog(String string) {
        BindWeChatDialog bindWeChatDialog = new BindWeChatDialog(this);
        bindWeChatDialog.show();
        bindWeChatDialog.setContent("成为VIP会员\n即可提取" + string);
        bindWeChatDialog.setCancelText("下次再说");
        bindWeChatDialog.setSureText("成为VIP");
        bindWeChatDialog.setSureListener(new BindWeChatDialog.SureListener() {
            @Override
            public void onClick() {
                ARouter.getInstance().build("/vip/VipActivity").navigation();
            }
        });
    }

    /**
     * One click handler for the four bound views and the menu text, chosen by view id.
     */
    @OnClick({R.id.time_tv, R.id.type_tv, R.id.into_jht_bt, R.id.withdrawal_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 选择时间
            case R.id.time_tv:
                // A new year-and-month picker is built on each tap, with only the year and month
                // wheels shown. A new selection is shown in timeTv and stored in the presenter.
                // The app bar is expanded so the header with the amounts is in view, and the page
                // is refreshed.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // 如果选择的时间和已经选择的时间一致就不做任何处理
                        if (date.getTime() == presenter.getMonth()) {
                            return;
                        }

                        timeTv.setText(DateUtils.formatTime("yyy.MM", date.getTime()));
                        presenter.setMonth(date.getTime());
                        abl.setExpanded(true);
                        srl.autoRefresh();
                    }
                })
                        .setType(true, true, false, false, false, false)
                        .setTitleText("选择时间")
                        .setCancelColor(getResources().getColor(R.color.color_A8A6A6))
                        .isCenterLabel(false)
                        .setLabel("年", "月", null, null, null, null)
                        .setSubmitColor(getResources().getColor(R.color.color_ff7933))
                        .build();

                // The picker opens on the month stored in the presenter, not on today.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(presenter.getMonth());
                pvTime.setDate(calendar);
                pvTime.show();
                break;

            // 选择类型
            case R.id.type_tv:
                // The popup is built on the first tap from what presenter.getTypes() returns at
                // that moment, and the same instance is reused afterwards. Choosing a type stores
                // it in the presenter and reloads the page from the top.
                if (typePopup == null) {
                    typePopup = new PopupTypeSelector(context, presenter.getTypes(), new PopupTypeSelector.OnTypeSelectedListener() {
                        @Override
                        public void onTypeSelected(ScholarshipType type) {
                            typeTv.setText(type.getName());
                            presenter.setSelectedType(type);
                            abl.setExpanded(true);
                            srl.autoRefresh();
                        }
                    });
                }
                typePopup.show(typeV);
                break;

            case R.id.into_jht_bt:
                // The amount is read back from the shown text. Empty text, or a value equal to
                // zero such as the "0.00" set in onRefresh, opens a dialog whose confirm button
                // calls claimScholarship instead of withdrawing.
                String scholarshipAmount = rewardTv.getText().toString().trim();
                if (TextUtils.isEmpty(scholarshipAmount) || Float.parseFloat(scholarshipAmount) == 0) {
                    NoScholarshipDialog dialog = new NoScholarshipDialog(this);
                    dialog.setSureListener(new NoScholarshipDialog.OnSureListener() {
                        @Override
                        public void onSure() {
                            presenter.claimScholarship();
                        }
                    });
                    dialog.show();
                    dialog.setContent("你暂无可用奖学金");
                    return;
                }

                // With a non-zero amount, VIP users withdraw through the presenter and others get
                // the VIP prompt.
                if (presenter.isVip()) {
                    presenter.withdrawScholarship();
                } else {
                    showVipDialog("奖学金");
                }
                break;

            case R.id.withdrawal_bt:
                // The same zero check on the withdrawal amount. With nothing to withdraw,
                // confirming opens the home page and posts RETURN_GET_SCHOLARSHIP for subscribers
                // there.
                String withdrawalAmount = withdrawalTv.getText().toString().trim();
                if (TextUtils.isEmpty(withdrawalAmount) || Float.parseFloat(withdrawalAmount) == 0) {
                    NoScholarshipDialog dialog = new NoScholarshipDialog(this);
                    dialog.setSureListener(new NoScholarshipDialog.OnSureListener() {
                        @Override
                        public void onSure() {
                            ARouter.getInstance().build("/home/HomeActivity").navigation();
                            EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_GET_SCHOLARSHIP));
                        }
                    });
                    dialog.show();
                    dialog.setContent("你暂无可提鼓励金");
                    return;
                }

                // With a non-zero amount, VIP users open the withdrawal page; when they come back,
                // onRestart reloads the amounts.
                if (presenter.isVip()) {
                    ARouter.getInstance().build("/withdrawal/WithdrawalActivity").navigation();
                } else {
                    showVipDialog("鼓励金");
                }
                break;

        }
    }

    /**
     * Ends the locked state set in onRefresh by enabling the four controls again, then shows both
     * amounts as given; the click handlers later parse this text.
     */
    @Override
    public void showAmounts(String rewardAmount, String withdrawAmount) {
        intoJhtBt.setEnabled(true);
        withdrawalBt.setEnabled(true);
        typeTv.setEnabled(true);
        timeTv.setEnabled(true);

        rewardTv.setText(rewardAmount);
        withdrawalTv.setText(withdrawAmount);
    }

    /**
     * Replaces the list with a first page and stops the pull indicator. A page shorter than
     * getPageSize ends paging: with a page size of 20, 7 records call loadMoreEnd(false), which
     * shows the end footer instead of asking for more, while 20 records leave load-more open.
     */
    @Override
    public void showRecords(List<ScholarshipRecord> records) {
        recordAdapter.setNewData(records);
        srl.finishRefresh();
        recordAdapter.setEnableLoadMore(true);

        if (records.size() < presenter.getPageSize()) {
            recordAdapter.loadMoreEnd(false);
        }
    }

    /**
     * Adds a later page below the current rows. A full page calls loadMoreComplete so the next
     * scroll to the end asks again; a short page, for example 3 of 10, ends paging.
     */
    @Override
    public void appendRecords(List<ScholarshipRecord> records) {
        srl.finishRefresh();
        recordAdapter.addData(records);
        if (records.size() < presenter.getPageSize()) {
            recordAdapter.loadMoreEnd(false);
        } else {
            recordAdapter.loadMoreComplete();
        }
    }


    /**
     * Prepares the empty state: stops the refresh indicator, enables load-more, and gives the
     * adapter a view with the text "暂无记录" to show when it has no rows.
     */
    @Override
    public void initViews() {
        srl.finishRefresh();
        recordAdapter.setEnableLoadMore(true);
        // 无数据时显示的空视图
        View emptyView = getLayoutInflater().inflate(R.layout.empty_scholarship_record, null);
        // INVISIBLE hides the action button but keeps its space in the layout.
        emptyView.findViewById(R.id.btn_get_now).setVisibility(View.INVISIBLE);
        TextView textView = emptyView.findViewById(R.id.tv_empty_content);
        textView.setText("暂无记录");
        recordAdapter.setEmptyView(emptyView);
    }

    /**
     * Runs at the start of every reload. The month, type and amount controls are locked until
     * showAmounts, so no filter change or amount click acts on old values. Both amounts are reset
     * to "0.00", and the list is cleared with load-more off so it cannot fire on the emptied list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        intoJhtBt.setEnabled(false);
        withdrawalBt.setEnabled(false);
        typeTv.setEnabled(false);
        timeTv.setEnabled(false);

        rewardTv.setText("0.00");
        withdrawalTv.setText("0.00");

        // Passing null empties the adapter; load-more is turned back on in showRecords.
        recordAdapter.setNewData(null);
        recordAdapter.setEnableLoadMore(false);

        presenter.loadAmounts();
    }

    /**
     * Stops any pull indicator so two loads are not shown at once, then asks for the next page;
     * appendRecords and showLoadMoreFailed are the view methods for the outcome.
     */
    @Override
    public void onLoadMoreRequested() {
        srl.finishRefresh();
        presenter.loadMoreRecords();
    }

    /**
     * The failure footer is shown only when rows exist; with an empty list, the empty view stays
     * without a footer.
     */
    @Override
    public void showLoadMoreFailed() {
        srl.finishRefresh();
        if (recordAdapter.getData().size() > 0) {
            recordAdapter.loadMoreFail();
        }
    }

    /**
     * The event is posted before finish so subscribers get it while this page closes; the next
     * method does the same with RETURN_GET_SCHOLARSHIP.
     */
    @Override
    public void finishWithStatus110() {
        Log.e("==============", "0");

        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
        finish();
    }

    @Override
    public void finishWithStatus113() {
        Log.e("==============", "1");

        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_GET_SCHOLARSHIP));
        finish();
    }

    @Override
    public void openIntoJhtPage() {
        ARouter.getInstance().build("/jht/IntoJHTActivity").navigation();
    }

    /**
     * Same dialog as showVipDialog with claim wording; its confirm button routes to
     * /is/VipActivity.
     */
    @Override
    public void showClaimDialog() {
        BindWeChatDialog bindWeChatDialog = new BindWeChatDialog(this);
        bindWeChatDialog.show();
        bindWeChatDialog.setContent("领取示例平台会员\n即可提取奖学金");
        bindWeChatDialog.setCancelText("下次再说");
        bindWeChatDialog.setSureText("立即领取");
        bindWeChatDialog.setSureListener(new BindWeChatDialog.SureListener() {
            @Override
            public void onClick() {
                ARouter.getInstance().build("/is/VipActivity").navigation();
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * The loading dialog is hidden first so it does not stay over the page while LoginUtils
     * handles the expired token.
     */
    @Override
    public void onUnauthorized() {
        hideLoadingDialog();
        LoginUtils.handleTokenExpired();
    }

    /**
     * Hides the loading dialog, then shows the message as a toast.
     */
    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        showToast(msg);
    }

    /**
     * 返回页面时重新请求数据
     */
    @Override
    protected void onRestart() {
        // autoRefresh goes through onRefresh, so the amounts and list are reset and loaded again
        // after pages such as withdrawal or VIP.
        super.onRestart();
        srl.autoRefresh();
    }

    @Override
    protected void onPause() {
        // Closes an open type popup when the page leaves the foreground, so it is not left showing
        // over another page.
        super.onPause();
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

}
