/*
 * Two-step screen for changing the bound phone number. First the user requests a code for the
 * stored number and verifies it; on success onSwitchToNewPhone swaps the old-number panel for the
 * new-number panel and clears isOldPhoneStep. Then the user requests a code for the typed new
 * number and binds it, and the returned account data replaces the stored account values before the
 * screen closes. isOldPhoneStep decides which step the shared button and countdown timer act on.
 */
package com.veltezo.android.ui.home.mine_center.change_phone;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.ChangePhoneBean;
import com.veltezo.android.util.LoginUtils;

@ContentLayout(R.layout.activity_change_phone)
@Route(path = "/change_phone/ChangePhoneActivity")
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenterImpl,
        ChangePhoneModelImpl> implements ChangePhoneContract.ChangePhoneView {

    @BindView(R.id.tv_current_phone)
    TextView tvCurrentPhone;
    @BindView(R.id.tv_change_phone_title)
    TextView tvChangePhoneTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_get_new_code)
    TextView tvGetNewCode;
    @BindView(R.id.cl_check_old)
    ConstraintLayout clCheckOld;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_new_code)
    EditText etNewCode;
    @BindView(R.id.cl_bind_new)
    ConstraintLayout clBindNew;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_count_down_old)
    TextView tvCountDownOld;
    @BindView(R.id.tv_count_down_new)
    TextView tvCountDownNew;

    /**
     * 当前是否为验证旧手机号的状态（true=旧手机，false=新手机）
     */
    private boolean isOldPhoneStep = true;

    private CountDownTimer countDownTimer;

    @Override
    public void initData() {
        getTitleView().setText("手机号码");
        tvChangePhoneTitle.setText("换绑定手机号");
        String phone = SPUtils.getInstance().getString("phone");
        // The number comes from the SharedPreferences key phone, the same key the verify and bind
        // requests read as the current number.
        tvCurrentPhone.setText("已绑定手机号".concat(MoneyFormatter.maskPhone(phone)));
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @OnClick({R.id.tv_get_code, R.id.btn, R.id.tv_get_new_code})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views; their bindings all route here and the view
        // id picks the action.
        switch (view.getId()) {
            case R.id.tv_get_code:
                // 发送旧手机验证码
                presenter.sendSmsCode("5",
                        SPUtils.getInstance().getString("phone"));
                break;
            case R.id.tv_get_new_code:
                // 发送新手机验证码
                String newPhone = etNewPhone.getText().toString().trim();
                if (TextUtils.isEmpty(newPhone)) {
                    showToast("手机号不能为空");
                    return;
                }
                // Code type 3 is the same value the presenter fixes for bindNewPhone.
                presenter.sendSmsCode("3", newPhone);
                break;
            case R.id.btn:
                // The same button verifies in the first step and binds in the second;
                // onSwitchToNewPhone flips the flag and relabels it.
                if (isOldPhoneStep) {
                    // 验证旧手机
                    String code = etCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        showToast("验证码不能为空");
                        return;
                    }
                    presenter.verifyOldPhone("5",
                            SPUtils.getInstance().getString("phone"), code);
                } else {
                    // 绑定新手机
                    String newPhoneCode = etNewCode.getText().toString().trim();
                    // The phone is checked before the code, so with both fields empty only the
                    // phone message shows.
                    if (TextUtils.isEmpty(etNewPhone.getText().toString().trim())) {
                        showToast("手机号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(newPhoneCode)) {
                        showToast("验证码不能为空");
                        return;
                    }
                    presenter.bindNewPhone(etNewPhone.getText().toString().trim(), newPhoneCode);
                }
                break;
        }
    }

    @Override
    public void onCodeSent(String result) {
        // Shows the countdown in place of the link for the current step, so the link cannot be
        // tapped again until the timer ends.
        if (isOldPhoneStep) {
            tvGetCode.setVisibility(View.INVISIBLE);
            tvCountDownOld.setVisibility(View.VISIBLE);
        } else {
            tvGetNewCode.setVisibility(View.INVISIBLE);
            tvCountDownNew.setVisibility(View.VISIBLE);
        }
        // One timer is created lazily and reused for both steps; start restarts it from 60
        // seconds, and its callbacks pick the views by isOldPhoneStep at the moment they run.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    if (isOldPhoneStep) {
                        // Whole seconds remaining, truncated: 45300 ms left shows 45s.
                        tvCountDownOld.setText(String.valueOf(l / 1000).concat("s"));
                    } else {
                        tvCountDownNew.setText(String.valueOf(l / 1000).concat("s"));
                    }
                }

                @Override
                public void onFinish() {
                    // Restores the get-code link so another code can be requested.
                    if (isOldPhoneStep) {
                        tvGetCode.setVisibility(View.VISIBLE);
                        tvCountDownOld.setVisibility(View.INVISIBLE);
                    } else {
                        tvGetNewCode.setVisibility(View.VISIBLE);
                        tvCountDownNew.setVisibility(View.INVISIBLE);
                    }
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onSwitchToNewPhone(String result) {
        clBindNew.setVisibility(View.VISIBLE);
        clCheckOld.setVisibility(View.GONE);
        tvChangePhoneTitle.setText("绑定新手机号");
        btn.setText("绑定");
        // From here on, taps on btn and the timer callbacks use the new-number views.
        isOldPhoneStep = false;
    }

    @Override
    public void onAccountSaved(ChangePhoneBean bean) {
        // 更新SP中的账号信息
        SPUtils.getInstance().put("accountId", bean.getAccountId());
        SPUtils.getInstance().put("accountCode", bean.getAccountCode());
        SPUtils.getInstance().put("phone", bean.getPhone());
        SPUtils.getInstance().put("authToken", bean.getAuthToken());
        finish();
    }

    @Override
    public void onUnauthorized() {
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
