/*
 * Runs the withdrawal screen. It asks the presenter for the cash amount and the payout methods,
 * lets the user type an amount and select one method, and validates the choice on submit. The
 * WeChat and Alipay methods go to presenter.authorize, and the View2 callbacks showWechatAuthPage
 * and showAlipayAuthPage start the platform authorization. A successful Alipay authorization leads
 * to presenter.transfer, and a WeChat login event received over EventBus leads to
 * presenter.bindWechat. The balance method goes to presenter.verifyCode instead, amounts are sent
 * as whole cents in strings, and initViews and onVerifyCodeSuccess show the completion dialogs,
 * both of which end the activity.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.adapter.WithdrawalAdapter;
import com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.bean.WithdrawalItem;
import com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.dialog.WithdrawalSuccessDialog;
import com.veltezo.android.util.AmountInputFilter;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.ShareUtils2;
import com.veltezo.android.util.WeChatUtils;
import com.veltezo.android.util.pay.Alipay;
import com.veltezo.android.util.pay.PayManager;
import com.veltezo.android.util.pay.PayResult;
import com.veltezo.android.view.BindWeChatDialog;
import com.veltezo.android.view.RuleDescriptionDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 提现界面
 * </pre>
 */
@Route(path = "/withdrawal/WithdrawalActivity")
@ContentLayout(layout = R.layout.activity_withdrawal)
public class WithdrawalActivity extends BaseActivity<WithdrawalPresenterImpl, WithdrawalModelImpl> implements BaseQuickAdapter.OnItemClickListener, RightsContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.amount_et)
    EditText amountEt;
    @BindView(R.id.edit_delete_bt)
    ImageView editDeleteBt;
    @BindView(R.id.actual_amount_tv)
    TextView actualAmountTv;
    @BindView(R.id.actual_amount_y_tv)
    TextView actualAmountYTv;
    @BindView(R.id.actual_amount_title_tv)
    TextView actualAmountTitleTv;

    /**
     * Created and registered in initData; showWechatAuthPage needs it to check whether the WeChat
     * client is installed.
     */
    private IWXAPI wxApi;
    /**
     * Built on the first initViews call and reused afterwards.
     */
    private WithdrawalSuccessDialog successDialog;
    //倒计时任务
    private Disposable timerDisposable;

    /**
     * Holds the payout methods. onItemClick keeps a single item selected, and submit reads the
     * selection from this list.
     */
    private WithdrawalAdapter adapter = new WithdrawalAdapter();

    @Override
    public void initData() {
        // Keeps the soft keyboard hidden when the screen opens, even though the amount field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //初始化标题样式
        getTitleView().setText("提现");
        getMenuText().setText("规则说明");
        getMenuText().setVisibility(View.VISIBLE);
        getMenuText().setTextColor(ContextCompat.getColor(context, R.color.color_707070));
        getMenuText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules text is read from SharedPreferences under the key CashRules.
                new RuleDescriptionDialog(context, SPUtils.getInstance().getString("CashRules"));
            }
        });
        //监听焦点
        amountEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("==========", hasFocus + "");
                // Switches the underline's color resource as the field gains or loses focus.
                if (hasFocus) {
                    viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff8647));
                } else {
                    viewLine.setBackgroundColor(getResources().getColor(R.color.color_DBDBDB));
                }
            }
        });
        //监听输入内容
        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The actual-amount text mirrors the input exactly as typed, with nothing
                // deducted. The four views use INVISIBLE rather than GONE, so the layout keeps
                // their space while the field is empty.
                if (amountEt.getText().length() > 0) {
                    actualAmountTv.setText(amountEt.getText());
                    editDeleteBt.setVisibility(View.VISIBLE);
                    actualAmountTitleTv.setVisibility(View.VISIBLE);
                    actualAmountTv.setVisibility(View.VISIBLE);
                    actualAmountYTv.setVisibility(View.VISIBLE);
                } else {
                    editDeleteBt.setVisibility(View.INVISIBLE);
                    actualAmountTitleTv.setVisibility(View.INVISIBLE);
                    actualAmountTv.setVisibility(View.INVISIBLE);
                    actualAmountYTv.setVisibility(View.INVISIBLE);
                }
            }
        });
        //查询可提现金额
        presenter.loadAmount();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //获取提现方式
        presenter.loadPayMethods();

    }

    /**
     * Receives the result of the loadAmount call made in initData.
     */
    @Override
    public void showAmount(String amount, double mAmount) {
        // String.valueOf on a String returns it unchanged, or "null" when it is null.
        amountTv.setText(String.valueOf(amount));
        //设置输入限制
        InputFilter[] filters = {new AmountInputFilter(mAmount, amountEt)};
        // setFilters replaces any earlier filters, so each call leaves only the cap built from the
        // latest mAmount.
        amountEt.setFilters(filters);
    }

    @Override
    public void showPayMethods(List<WithdrawalItem> items) {
        adapter.setNewData(items);
    }

    @Override
    public void initViews() {
        // Created lazily, so repeated calls reuse the same dialog.
        if (successDialog == null) {
            successDialog = new WithdrawalSuccessDialog(context);
            successDialog.setContent("提现成功");
            successDialog.setIconRes(R.mipmap.ic_withdrawal_success);
        }

        successDialog.show();
        // After 1500 ms, on the main thread, the dialog is dismissed and the activity finishes.
        timerDisposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        successDialog.dismiss();
                        finish();
                    }
                });

    }

    @Override
    public void onVerifyCodeSuccess() {
        // The message quotes the amount field's current text. Both buttons dismiss the dialog and
        // finish the activity, and the sure button opens WeChat first.
        BindWeChatDialog dialog = new BindWeChatDialog(context);
        dialog.show();
        dialog.setContent("您已成功转出" + amountEt.getText().toString() + "奖学金至\n示例app，是否立即前往使用？");
        dialog.setCancelText("返回记录");
        dialog.setSureText("立即前往");
        dialog.setCancelListener(new BindWeChatDialog.CancelListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setSureListener(new BindWeChatDialog.SureListener() {
            @Override
            public void onClick() {
                WeChatUtils.openWeChat(context);
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 支付宝授权
     */
    private void authorizeAlipay(String authString) {
        // The authorization string from the presenter is passed as the order info, and the Alipay
        // helper is tied to this activity.
        PayManager.OrderInfo orderInfo = new PayManager.OrderInfo.Builder()
                .setInfo(authString)
                .build();
        Alipay pay = new Alipay.Builder().setActivity(this)
                .setOrderInfo(orderInfo)
                .build();
        pay.setAuthCallback(new Alipay.AuthCallback() {
            @Override
            public void onSuccess(PayResult result) {
                showToast("授权成功");
                // On success the result string is sent to presenter.transfer with the type
                // ALI_PAY. A failure only shows a toast and sends nothing.
                presenter.transfer("ALI_PAY", result.getResult());
            }

            @Override
            public void onFailure(PayResult result) {
                showToast("授权失败");
            }
        });
        pay.auth();
    }

    @Override
    public void showAlipayAuthPage(String authString) {
        authorizeAlipay(authString);
    }

    @Override
    public void showWechatAuthPage() {
        // Without an installed WeChat client the flow stops with a toast; otherwise authorization
        // starts through ShareUtils2.
        if (!wxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        ShareUtils2.authorizeWechat();
    }

    @OnClick({R.id.all_bt, R.id.edit_delete_bt, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fills the field with the presenter's cash amount formatted by MoneyFormatter and
            // moves the cursor to the end.
            case R.id.all_bt:
                //全部
                amountEt.setText(MoneyFormatter.formatAmount(presenter.getCashAmount()));
                amountEt.setSelection(amountEt.length());
                break;
            case R.id.edit_delete_bt:
                //清除文本
                amountEt.setText("");
                break;
            // The checks run in order: the list has any methods, the amount is not empty, the
            // amount is not zero, and then a method is selected.
            case R.id.submit_tv:
                //提交
                if (adapter.getItemCount() == 0) {
                    showToast("未选择提现方式");
                    return;
                }
                if (TextUtils.isEmpty(amountEt.getText())) {
                    showToast("请输入金额");
                    return;
                }
                // The field text is parsed as a BigDecimal, and the doubleValue test catches zero
                // written as 0, 0.0 or 0.00.
                BigDecimal amount = new BigDecimal(amountEt.getText().toString());
                if (amount.doubleValue() == 0) {
                    showToast("金额不能为0");
                    return;
                }
                //根据选中的提现方式校验并提交
                List<WithdrawalItem> items = adapter.getData();
                boolean selected = false;
                // Only the first selected item is acted on, because each branch returns. The icon
                // resource tells which method it is.
                for (WithdrawalItem item : items) {
                    if (item.isSelected()) {
                        selected = true;
                        switch (item.getIconRes()) {
                            case R.mipmap.ic_weixin:
                                validateAndSubmit("微信", amount, item);
                                return;
                            case R.mipmap.ic_zfb:
                                validateAndSubmit("支付宝", amount, item);
                                return;
                            case R.mipmap.ic_balance_pay:
                                // The balance method skips the limit checks and sends the amount
                                // in cents: 12.34 becomes "1234". intValue truncates, so 12.345
                                // also gives "1234".
                                presenter.verifyCode(String.valueOf(amount.multiply(new BigDecimal(100)).intValue()));
                                return;
                        }
                    }
                }
                // selected is still false only when no item is selected. A selected item whose
                // icon matches none of the cases leaves the loop with neither a toast nor a
                // request.
                if (!selected) {
                    showToast("未选择提现方式");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验金额，提交授权信息
     */
    private void validateAndSubmit(String type, BigDecimal amount, WithdrawalItem item) {
        // Checks three limits from the item in order, and the first failure is shown as a toast:
        // getAmount() as the daily limit, getFee() as the minimum and getBalance() as the maximum
        // per withdrawal, as the toasts say. For example, amount 5 with getAmount() 100 and
        // getFee() 10 passes the first check and stops at the second.
        if (amount.doubleValue() > item.getAmount().doubleValue()) {
            showToast("今日" + type + "可提现额度:" + MoneyFormatter.formatAmount(item.getAmount()) + "元");
            return;
        }

        if (amount.doubleValue() < item.getFee().doubleValue()) {
            showToast(type + "单笔提现最低金额:" + MoneyFormatter.formatAmount(item.getFee()) + "元");
            return;
        }

        if (amount.doubleValue() > item.getBalance().doubleValue()) {
            showToast(type + "单笔提现最高金额:" + MoneyFormatter.formatAmount(item.getBalance()) + "元");
            return;
        }

        // An amount that passes all three checks goes to presenter.authorize, together with the
        // icon resource, in cents (12.34 becomes "1234").
        presenter.authorize(item.getIconRes(), String.valueOf(amount.multiply(new BigDecimal(100)).intValue()));
    }

    /**
     * Only an event with a non-empty message and the status WECHAT_LOGIN_SUCCESS is handled; its
     * message is passed to presenter.bindWechat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusEvent event) {
        //绑定微信回调
        if (!TextUtils.isEmpty(event.getMessage())
                && event.getStatus() == StatusEvent.WECHAT_LOGIN_SUCCESS) {
            presenter.bindWechat(event.getMessage());
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true turns on the base activity's EventBus support, which onEvent relies on.
        return true;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        // The loading dialog is closed before the expired-token handling so that it does not stay
        // on screen.
        hideLoadingDialog();
        LoginUtils.handleTokenExpired();

    }

    @Override
    public void showError(String message) {
        hideLoadingDialog();
        showToast(message);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter hides the field of the same name, hence this.adapter
        // throughout.
        WithdrawalItem item = (WithdrawalItem) this.adapter.getItem(position);
        // Clicking the item that is already selected, or a disabled item, changes nothing.
        if (item.isSelected()) {
            return;
        }
        if (!item.isEnabled()) {
            return;
        }
        List<WithdrawalItem> items = this.adapter.getData();
        // Every item is cleared before the clicked one is selected, which keeps a single
        // selection. notifyDataSetChanged redraws all rows because two of them may have changed.
        for (WithdrawalItem i : items) {
            i.setSelected(false);
        }
        item.setSelected(true);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timer stops a pending success callback from dismissing the dialog and
        // finishing the activity after it has been destroyed.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the current content view, so binding comes after
        // super.onCreate.
        ButterKnife.bind(this);
    }
}
