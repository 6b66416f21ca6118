/*
 * Shows a list of rights twice, as a horizontal tab strip and as a snapping card carousel, and
 * keeps both on the same index. initData wires both lists and asks the presenter for the rights of
 * vipPositionId, and showRights fills both adapters with the same list. Card buttons either start
 * a claim through the presenter or open a detail route. The presenter drives the QQ or phone
 * account dialogs, whose input goes back to exchangeRights, and the success callbacks mark the
 * claimed item unavailable and redraw both lists.
 */
package com.veltezo.android.ui.vip.is.rights;

import android.view.View;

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
import com.veltezo.android.ui.vip.is.rights.adapter.RViewAdapter;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;
import com.veltezo.android.ui.vip.is.rights.dialog.MaintenanceDialog;
import com.veltezo.android.ui.vip.is.rights.dialog.PhoneReceiveDialog;
import com.veltezo.android.ui.vip.is.rights.dialog.QqReceiveDialog;
import com.veltezo.android.ui.vip.is.rights.dialog.ReceiveSuccessDialog;
import com.veltezo.android.ui.vip.not.adapter.TableAdapter;
import com.veltezo.android.ui.vip.not.util.CenterLayoutManager;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.view.CustomRecyclerView;
import com.leochuan.CarouselLayoutManager;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ViewPagerLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@ContentLayout(layout = R.layout.activity_vip_rights_interests)
@Route(path = "/is/rights/RightsInterestsActivity")
public class RightsInterestsActivity extends BaseActivity<VipRightsPresenter, RightsModelImpl> implements RightsContract.RightsView {

    @BindView(R.id.table_rv)
    RecyclerView tableRv;
    @BindView(R.id.view_vp)
    CustomRecyclerView viewVp;
    @Autowired(name = "vip_position_id")
    String vipPositionId;
    private TableAdapter tableAdapter = new TableAdapter();
    private RViewAdapter cardAdapter = new RViewAdapter();
    /**
     * Kept as a field because every selection change smooth-scrolls the tab strip through it.
     */
    private CenterLayoutManager tableLayoutManager;
    private LoadingDialog waitDialog;
    /**
     * Handle for the pending reload timer started in initViews, disposed in onDestroy.
     */
    private Disposable timerDisposable;

    @Override
    public void initData() {
        tableLayoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        tableRv.setLayoutManager(tableLayoutManager);
        tableRv.setAdapter(tableAdapter);

        tableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tab tap highlights that tab, centres it in the strip and moves the carousel to
                // the same index. notifyDataSetChanged redraws the tabs so the old highlight is
                // cleared.
                tableAdapter.setSelectedPosition(position);
                tableAdapter.notifyDataSetChanged();
                tableLayoutManager.smoothScrollToPosition(tableRv, new RecyclerView.State(), position);
                viewVp.scrollToPosition(position);
            }
        });

        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(context, LinearLayoutManager.HORIZONTAL);
        // A minimum scale of 1.0 keeps off-centre cards at full size, and with infinite mode off
        // the carousel stops at the first and last card.
        carouselLayoutManager.setMinScale(1.0f);
        carouselLayoutManager.setInfinite(false);
        carouselLayoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // A swipe to a new card updates the tab highlight and centres that tab. The
                // carousel is already in place, so it is not scrolled here.
                tableAdapter.setSelectedPosition(position);
                tableAdapter.notifyDataSetChanged();
                tableLayoutManager.smoothScrollToPosition(tableRv, new RecyclerView.State(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewVp.setLayoutManager(carouselLayoutManager);
        viewVp.setflingScale(0.2);
        viewVp.setAdapter(cardAdapter);
        // Snaps the nearest card to the centre when scrolling stops.
        new CenterSnapHelper().attachToRecyclerView(viewVp);

        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.receive_bt:
                        //领取
                        receiveRights(cardAdapter.getItem(position));
                        break;
                    case R.id.detail_bt:
                        openDetail(cardAdapter.getItem(position));
                        break;
                }
            }
        });

        // Runs after both lists and their listeners exist, so showRights can fill and scroll them.
        presenter.loadRights(vipPositionId, context);
    }

    @Override
    public void onQqExchange(RightsItem item) {
        // The account chosen in the dialog goes back to the presenter with the same item, so the
        // success callback can update that item.
        new QqReceiveDialog(context, item.getAgreementTitle(), item.getAgreementUrl(), new QqReceiveDialog.QqReceiveListener() {
            @Override
            public void onQqSelected(String account) {
                presenter.exchangeRights(item, account);
            }
        });
    }

    @Override
    public void onPhoneExchange(RightsItem item) {
        new PhoneReceiveDialog(context, item.getNote(), item.getAgreementTitle(), item.getAgreementUrl(), new PhoneReceiveDialog.PhoneReceiveListener() {
            @Override
            public void onPhoneSelected(String account) {
                presenter.exchangeRights(item, account);
            }
        });
    }

    @Override
    public void initViews() {
        // The waiting dialog is created once and reused on later calls.
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this);
        }
        waitDialog.show();
        // After 3000 ms the callback runs on the main thread, so it can dismiss the dialog and
        // call the no-argument loadRights.
        timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTimeout(aLong);
                    }

                    public void onTimeout(Long aLong) throws Exception {
                        waitDialog.dismiss();
                        presenter.loadRights();
                    }
                });
    }

    public void receiveRights(RightsItem item) {
        presenter.receiveRight(item);
    }

    public void openDetail(RightsItem item) {
        // Opens the detail route with the item's detail code as the rights_detail_code extra.
        ARouter.getInstance().build("/Detail/InvitationActivity")
                .withString("rights_detail_code", item.getDetailCode()).navigation();
    }

    @Override
    public void onQqExchangeSuccess(RightsItem item, String account) {
        // showRights gave both adapters the same list, so when the item comes from that list,
        // marking it unavailable and notifying both adapters redraws it in the tab strip and the
        // carousel.
        item.setAvailable(false);
        tableAdapter.notifyDataSetChanged();
        cardAdapter.notifyDataSetChanged();
        // The success dialog shows the account followed by a QQ suffix in parentheses, and the
        // phone variant below does the same with a phone suffix.
        new ReceiveSuccessDialog(context, "兑换账户", account + "(QQ号)").show();
    }

    @Override
    public void onPhoneExchangeSuccess(RightsItem item, String account) {
        item.setAvailable(false);
        tableAdapter.notifyDataSetChanged();
        cardAdapter.notifyDataSetChanged();
        new ReceiveSuccessDialog(context, "兑换手机号", account + "(手机号)").show();
    }

    @Override
    public void showTip(String start, String end) {
        new MaintenanceDialog(context, start, end);
    }

    @Override
    public void showRights(List<RightsItem> items, int pos) {
        // The selected index is set before the data so it is already in place when the new rows
        // bind. Both lists then move to pos; for example, pos 2 highlights the third tab and
        // centres the third card.
        tableAdapter.setSelectedPosition(pos);
        tableAdapter.setNewData(items);
        cardAdapter.setNewData(items);
        viewVp.scrollToPosition(pos);
        tableLayoutManager.smoothScrollToPosition(tableRv, new RecyclerView.State(), pos);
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
    public void showError(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timer keeps its callback from touching the dialog and the presenter after
        // the activity is destroyed. The dialog is also dismissed so it does not outlive its
        // window.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

}
