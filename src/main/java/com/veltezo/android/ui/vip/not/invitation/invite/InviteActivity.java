/*
 * Lets the user exchange the listed VIP benefits against a remaining count that the server
 * reports. The benefit list arrives as the buy_vip_icon extra and is shown directly, while the
 * presenter loads the count. A tap starts a chain: maintenance check, then a QQ or phone account
 * dialog, then payWithAccount. On success the presenter calls initViews, which waits before
 * checkBuyResult shows the account dialog or an error. The presenter keeps the count and the
 * chosen benefit; this activity holds only the list, the wait dialog and its timer.
 */
package com.veltezo.android.ui.vip.not.invitation.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.base.view.LoadingDialog;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;
import com.veltezo.android.ui.vip.is.rights.dialog.MaintenanceDialog;
import com.veltezo.android.ui.vip.is.rights.dialog.PhoneReceiveDialog;
import com.veltezo.android.ui.vip.is.rights.dialog.QqReceiveDialog;
import com.veltezo.android.ui.vip.is.rights.dialog.ReceiveSuccessDialog;
import com.veltezo.android.util.LoginUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/invite/RecordActivity")
@ContentLayout(R.layout.activity_rights_invite)
public class InviteActivity extends BaseActivity<InvitePresenterImpl, InviteModelImpl> implements InviteContract.InviteView {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.invite_number)
    TextView inviteNumber;

    /**
     * initData and the click handler both index this list, so it must already be set when initData
     * runs.
     */
    @Autowired(name = "buy_vip_icon")
    ArrayList<VipIconModel> vipIcons;

    private InviteAdapter adapter = new InviteAdapter();

    @Override
    public void initData() {
        TextView menuTv = getMenuText();
        menuTv.setText("兑换记录");
        menuTv.setVisibility(View.VISIBLE);
        menuTv.setTextSize(13);
        menuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/invite/record/RecordActivity").navigation();
            }
        });
        getTitleView().setText("可兑权益");
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The presenter's count starts at zero, so taps made before this request succeeds show the
        // no-benefits error.
        presenter.loadConsumeCount();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (presenter.getConsumeNum() != 0) {
                    // position indexes vipIcons directly, which matches the rows because
                    // showVipIcons gave the adapter this same list in the same order.
                    // checkMaintenance is not declared in InvitePresenter, so this call needs
                    // presenter to be typed as InvitePresenterImpl.
                    presenter.checkMaintenance(vipIcons.get(position));
                } else {
                    showError("暂无剩余可兑换权益");
                }
            }
        });
        showVipIcons(vipIcons);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the count each time the screen returns to the foreground, for example after
        // coming back from the record screen.
        presenter.loadConsumeCount();
    }

    @Override
    public void showVipIcons(List<VipIconModel> vipIcons) {
        if (vipIcons.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_scholarship_record, null);
            emptyView.findViewById(R.id.btn_get_now).setVisibility(View.INVISIBLE);
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_vip_record);
            ((TextView) emptyView.findViewById(R.id.tv_empty_content)).setText("暂无可兑换权益");
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setNewData(vipIcons);
        }
    }

    @Override
    public void showInviteNumber(String number) {
        inviteNumber.setText(number);
    }

    @Override
    public void showQqExchange(VipIconModel icon) {
        // The listener passes the entered QQ number to payWithAccount together with this icon,
        // which the presenter stores for the later result check.
        QqReceiveDialog qqReceiveDialog = new QqReceiveDialog(context, icon.getAgreementName(), icon.getAgreementLink(), new QqReceiveDialog.QqReceiveListener() {
            @Override
            public void onQqSelected(String qq) {
                presenter.payWithAccount(icon, qq);
            }
        });
    }

    @Override
    public void showPhoneExchange(VipIconModel icon) {
        // The phone dialog also receives the category name; the selected number reaches
        // payWithAccount just as on the QQ path.
        PhoneReceiveDialog phoneReceiveDialog = new PhoneReceiveDialog(context, icon.getCategoryMcName(),
                icon.getAgreementName(), icon.getAgreementLink(), new PhoneReceiveDialog.PhoneReceiveListener() {
            @Override
            public void onPhoneSelected(String number) {
                presenter.payWithAccount(icon, number);
            }
        });
    }

    private LoadingDialog waitDialog;
    private Disposable timerDisposable;

    /**
     * The presenter calls this only after buyThirdVip returns code 0. observeOn delivers the timer
     * on the main thread, which dismissing the dialog requires.
     */
    @Override
    public void initViews() {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this);
        }
        waitDialog.show();
        // Wait three seconds, then query the purchase result
        timerDisposable = Observable
                .timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerFinished);
    }

    private void onTimerFinished(Long aLong) {
        // The emitted Long is ignored; checkBuyResult reads the icon and account that the
        // presenter stored when the purchase was accepted.
        waitDialog.dismiss();
        presenter.checkBuyResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending timer, so onTimerFinished never runs against a destroyed
        // activity, and dismissing keeps the dialog's window from leaking.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void showQqAccountDialog(String account) {
        // The account is shown with a suffix that marks its type, for example 12345 becomes
        // 12345(QQ号).
        new ReceiveSuccessDialog(context, "领取账户", account + "(QQ号)").show();
    }

    @Override
    public void showPhoneAccountDialog(String account) {
        new ReceiveSuccessDialog(context, "领取手机号", account + "(手机号)").show();
    }

    @Override
    public void showExchangeResult(String starTime, String endTime) {
        new MaintenanceDialog(context, starTime, endTime);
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
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
