/*
 * Screen for transferring scholarship balance out. initData sets up the title bar and input
 * listeners, then asks the presenter for the balance. The balance comes back through showAmount,
 * which installs an input filter built from it. Submitting validates the typed amount, converts it
 * to hundredths and calls presenter.transfer. On success, showTransferSuccess shows a short
 * confirmation and, 1.5 seconds later, a dialog offering to return or go on. The timer started
 * there is disposed in onDestroy.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record.jht;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.ui.home.mine_center.sholarship_record.withdrawal.dialog.WithdrawalSuccessDialog;
import com.veltezo.android.util.AmountInputFilter;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.WeChatUtils;
import com.veltezo.android.view.BindWeChatDialog;
import com.veltezo.android.view.RuleDescriptionDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

@ContentLayout(R.layout.activity_into_jht)
@Route(path = "/jht/IntoJHTActivity")
public class IntoJHTActivity extends BaseActivity<TransferPresenterImpl, TransferModelImpl> implements TransferContract.TransferView {


    /**
     * IntoJHTActivity_ViewBinding fills these four view fields, so they are null before binding
     * and after unbind.
     */
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.amount_et)
    EditText amountEt;
    @BindView(R.id.edit_delete_bt)
    ImageView editDeleteBt;
    @BindView(R.id.view_line)
    View viewLine;

    private void initTitleView() {
        getTitleView().setText("转至教汇通");
        getMenuText().setText("规则说明");
        getMenuText().setVisibility(View.VISIBLE);
        getMenuText().setTextColor(ContextCompat.getColor(context, R.color.color_707070));
        getMenuText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rule text is read from SharedPreferences under the key jxjToErcsRules on
                // each tap, so the dialog shows whatever was stored last.
                String ercsRules = SPUtils.getInstance().getString("jxjToErcsRules");
                new RuleDescriptionDialog(context, ercsRules);
            }
        });
    }

    @Override
    public void initData() {
        initTitleView();
        amountEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("==========", hasFocus + "");
                // The divider line under the field changes colour with the field's focus state.
                viewLine.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_ff8647 : R.color.color_DBDBDB));
            }
        });
        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear button's space. The field does not
                // shift when the first character is typed or the last one is removed.
                if (amountEt.getText().length() > 0) {
                    editDeleteBt.setVisibility(View.VISIBLE);
                } else {
                    editDeleteBt.setVisibility(View.INVISIBLE);
                }
            }
        });
        presenter.loadBalance();
    }

    private WithdrawalSuccessDialog successDialog;

    @Override
    public void showTransferSuccess() {
        // The dialog is built once and reused, so a second success shows the same instance.
        if (successDialog == null) {
            successDialog = new WithdrawalSuccessDialog(context);
            successDialog.setContent("转出成功");
            successDialog.setIconRes(R.mipmap.ic_zhuanchu);
        }
        successDialog.show();
        // After 1500 ms the timer delivers on the main thread, where the confirmation is dismissed
        // and the follow-up dialog is built. The disposable is kept so onDestroy can cancel it.
        timerDisposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        successDialog.dismiss();
                        BindWeChatDialog dialog = new BindWeChatDialog(context);
                        dialog.show();
                        // The amount is read from the field when the timer fires, so the dialog
                        // shows whatever text the field holds at that moment.
                        dialog.setContent("您已成功转出" + amountEt.getText().toString() + "奖学金至\n" + "教汇通app，是否立即前往使用？");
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
                                // Both buttons end the activity; only the sure button calls
                                // WeChatUtils.openWeChat first.
                                WeChatUtils.openWeChat(context);
                                dialog.dismiss();
                                finish();
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.submit_tv, R.id.all_bt, R.id.edit_delete_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                // An empty field is rejected before parsing, so BigDecimal never receives empty
                // text.
                if (TextUtils.isEmpty(amountEt.getText())) {
                    showToast("请输入金额");
                    return;
                }
                BigDecimal bigDecimal = new BigDecimal(amountEt.getText().toString());
                // Any value equal to zero, such as 0 or 0.00, is rejected here.
                if (bigDecimal.doubleValue() == 0) {
                    showToast("金额不能为0");
                    return;
                }
                // The amount is sent in hundredths as an integer string. For example, 12.5 times
                // 100 is 1250, so transfer receives "1250".
                presenter.transfer(String.valueOf(bigDecimal.multiply(new BigDecimal(100)).intValue()));
                break;
            case R.id.all_bt:
                // Fills the field with the balance that loadBalance cached in the presenter, then
                // moves the cursor to the end so typing continues after it.
                amountEt.setText(MoneyFormatter.formatForInput(presenter.getAmount()));
                amountEt.setSelection(amountEt.length());
                break;
            case R.id.edit_delete_bt:
                amountEt.setText("");
                break;
        }
    }

    private Disposable timerDisposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timerDisposable is only set after a successful transfer, so it may still be null here.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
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
     * On token expiry, any loading dialog is closed first, then LoginUtils.handleTokenExpired
     * takes over.
     */
    @Override
    public void onUnauthorized() {
        hideLoadingDialog();
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showAmount(String amount, double d) {
        amountTv.setText(String.valueOf(amount));
        // setFilters replaces any earlier filters, so each balance reply installs a fresh
        // AmountInputFilter built from the numeric balance and the field.
        InputFilter[] filters = {new AmountInputFilter(d, amountEt)};
        amountEt.setFilters(filters);
    }
}
