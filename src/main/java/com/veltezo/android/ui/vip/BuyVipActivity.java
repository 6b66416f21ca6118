/*
 * Shows the VIP purchase screen and runs its payment. initData sets up a paged rights grid with a
 * dot indicator and a non-scrolling icon list, then calls presenter.loadData, whose successful
 * requests call back showVipText, showRightsList and showPriceAndIcons in that order. Tapping an
 * item in either list opens the invitation screen for that item. The buy button sends logged-out
 * users to login; otherwise it opens a payment dialog whose choice goes to presenter.pay and comes
 * back through onPayInfo to start Alipay or WeChat payment. Success, from the Alipay callback or a
 * BUY_VIP_FINISH event, ends in initViews, which marks the user as VIP and moves to the member
 * screen.
 */
package com.veltezo.android.ui.vip;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.PayInfoBean;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.bean.VipTextBean;
import com.veltezo.android.ui.home.mine_center.model.VipIconModel;
import com.veltezo.android.ui.vip.adapter.BuyVipBottomAdapter;
import com.veltezo.android.ui.vip.adapter.BuyVipTobAdapter;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;
import com.veltezo.android.ui.vip.not.util.HorizontalPageLayoutManager;
import com.veltezo.android.ui.vip.not.util.PagingScrollHelper;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.pay.Alipay;
import com.veltezo.android.util.pay.PayManager;
import com.veltezo.android.util.wxpay.WXPayReq;
import com.veltezo.android.view.BottomBuyVipDialog;
import com.veltezo.android.view.ScaleCircleNavigator;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/vip/VipActivity")
@ContentLayout(R.layout.activity_buy_vip_new)
public class BuyVipActivity extends BaseActivity<BuyVipPresenterImpl, BuyVipModelImpl> implements BuyVipContract.BuyVipView {

    @BindView(R.id.top_rv)
    RecyclerView topRv;
    private BuyVipTobAdapter topAdapter = new BuyVipTobAdapter();
    private BuyVipBottomAdapter bottomAdapter = new BuyVipBottomAdapter();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_rv)
    RecyclerView bottomRv;
    @BindView(R.id.buy_bt)
    TextView buyBt;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.origin_price_tv)
    TextView originPriceTv;
    /**
     * Set from the "buy_vip_type" extra by the ARouter injector, and used only to tag the sticky
     * event posted before WeChat payment.
     */
    @Autowired(name = "buy_vip_type")
    int buyVipType;

    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @Override
    public void initData() {
        // The agreement string resource is parsed as HTML so its markup shows as styled text.
        agreementTv.setText(Html.fromHtml(getString(R.string.buy_agreement)));

        // Lets content draw under a transparent status bar with light icons; setTitleBar then
        // offsets the toolbar so the status bar does not cover it.
        immersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.setTitleBar(this, toolbar);
        getToolbar().setVisibility(View.GONE);
        // The arguments 2 and 4 set the page grid; showRightsList counts 8 items per indicator
        // dot, so the two must change together.
        topRv.setLayoutManager(new HorizontalPageLayoutManager(2, 4));
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.setUpRecycleView(topRv);

        // Each page change moves the dot indicator to the new page index.
        scrollHelper.setOnPageChangeListener(new PagingScrollHelper.OnPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                updateIndicator(index);
            }
        });
        topRv.setAdapter(topAdapter);
        // Opens the invitation screen for the tapped right, passing its position id as
        // "vip_position_id".
        topAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ARouter.getInstance().build("/vip/not/InvitationActivity")
                    .withString("vip_position_id", topAdapter.getItem(position).getPositionId())
                    .navigation();
        });

        // Returning false stops this list from scrolling vertically on its own.
        bottomRv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        bottomRv.setAdapter(bottomAdapter);

        // Bottom items send getId() under the same "vip_position_id" key that top items fill from
        // getPositionId().
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/vip/not/InvitationActivity")
                    .withString("vip_position_id", bottomAdapter.getItem(position).getId())
                    .navigation();
        });

        // Starts the chained requests whose results arrive through showVipText, showRightsList and
        // showPriceAndIcons.
        presenter.loadData();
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
     * Called for unauthorized responses; handling of the expired token is left to LoginUtils.
     */
    @Override
    public void onUnauthorized() {
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showRightsList(List<RightsItem> items) {
        // Replaces the top list data, then rebuilds the indicator with one dot per page and
        // selects the first dot.
        topAdapter.setNewData(items);

        ScaleCircleNavigator navigator = new ScaleCircleNavigator(context);
        // 每页 8 个，不足一页的部分也占一个指示点
        int right = items.size() % 8 != 0 ? 1 : 0;
        // For example, 17 items give 17 / 8 = 2 plus 1 for the remainder, so 3 dots; 16 items give
        // exactly 2, and an empty list gives 0.
        navigator.setCircleCount(items.size() / 8 + right);
        navigator.setNormalCircleColor(Color.LTGRAY);
        navigator.setSelectedCircleColor(ContextCompat.getColor(context, R.color.white));
        magicIndicator.setNavigator(navigator);
        // Selects the first dot to match the newly loaded list, which starts at page 0.
        updateIndicator(0);
    }

    /**
     * Drives the MagicIndicator by hand, without a ViewPager, by firing the selected,
     * scrolled-with-zero-offset and scroll-state events for the given page.
     */
    public void updateIndicator(int index){
        magicIndicator.onPageSelected(index);
        magicIndicator.onPageScrolled(index, 0, 0);
        magicIndicator.onPageScrollStateChanged(index);
    }

    @Override
    public void showPriceAndIcons(List<VipIconModel> icons, BigDecimal totalAmount) {
        // The pattern keeps at most two decimals and drops trailing zeros, so 12.50 shows as 12.5
        // and 30.00 as 30; numberTv gets the bare number and originPriceTv gets the same amount
        // with a ¥ prefix.
        DecimalFormat format = new DecimalFormat("0.##");
        numberTv.setText(format.format(MoneyFormatter.toNumber(totalAmount)));

        originPriceTv.setText(new DecimalFormat("¥0.##").format(MoneyFormatter.toNumber(totalAmount)));

        bottomAdapter.setNewData(icons);
    }

    @Override
    public void showVipText(VipTextBean vipText) {

        // Builds the buy button label as spans: the promo label and yearly pay price in white,
        // then the struck-through original yearly price in color_FFDBC8. SpanUtils styles apply
        // only to the most recent append, which is why size, colour and strikethrough are repeated
        // after each append.
        SpannableStringBuilder buyText = new SpanUtils()
                .append("限时优惠")
                .setFontSize(40)
                .setForegroundColor(getResources().getColor(R.color.white))
                .append("¥")
                .setFontSize(36)
                .setForegroundColor(getResources().getColor(R.color.white))
                .append(MoneyFormatter.toPriceText(vipText.getPayPrice()))
                .setFontSize(46)
                .setForegroundColor(getResources().getColor(R.color.white))
                .append("/年")
                .setFontSize(36)
                .setForegroundColor(getResources().getColor(R.color.white))
                .append("¥")
                .setFontSize(36)
                .setForegroundColor(getResources().getColor(R.color.color_FFDBC8))
                .setStrikethrough()
                .append(MoneyFormatter.toPriceText(vipText.getOriginalPrice()))
                .setFontSize(36)
                .setForegroundColor(getResources().getColor(R.color.color_FFDBC8))
                .setStrikethrough()
                .append("/年")
                .setFontSize(36)
                .setForegroundColor(getResources().getColor(R.color.color_FFDBC8))
                .setStrikethrough()
                .create();


        buyBt.setText(buyText);
    }

    @Override
    public void onPayInfo(String payType, PayInfoBean info) {
        // Any pay type other than "ALI_PAY" is treated as WeChat.
        if ("ALI_PAY".equals(payType)) {
            payByAlipay(info);
        } else {
            payByWechat(info);
        }
    }

    /**
     * Wraps the pay info's Alipay order string in an OrderInfo and starts an Alipay task bound to
     * this activity; the callback decides what happens next.
     */
    private void payByAlipay(PayInfoBean info) {
        PayManager.OrderInfo orderInfo = new PayManager.OrderInfo.Builder()
                .setInfo(info.getAlipayStr())
                .build();
        Alipay payManager = new Alipay.Builder().setActivity(this)
                .setOrderInfo(orderInfo)
                .build();

        payManager.setPayCallback(new Alipay.PayCallback() {
            @Override
            public void onSuccess(String info) {
                // Success takes the same path as a BUY_VIP_FINISH event.
                initViews();
            }

            @Override
            public void onPending(String info) {

            }

            @Override
            public void onFailure(String info) {
                // A failed payment opens the failure screen and leaves this one open underneath
                // it.
                ARouter.getInstance().build("/buy_result/BuyFailActivity").navigation();
            }


        });
        //发起支付宝支付
        payManager.startPayTask();
    }

    /**
     * Records VIP status in preferences, opens the VIP member screen and closes this one;
     * onRestart reads the same "is_vip" flag.
     */
    public void initViews() {
        SPUtils.getInstance().put("is_vip", true);
        ARouter.getInstance().build("/is/VipActivity").navigation();
        finish();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread because initViews navigates and finishes the activity; any other
     * status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(StatusEvent event) {
        // 支付成功
        if (event.getStatus() == StatusEvent.BUY_VIP_FINISH) {

            initViews();
        }
    }

    private void payByWechat(PayInfoBean info) {
        // Posted as sticky so that a subscriber registering later, after the switch to WeChat,
        // still receives the purchase type.
        EventBus.getDefault().postSticky(new StatusEvent(String.valueOf(buyVipType), StatusEvent.BUY_VIP_TYPE));
        // All request fields come from the nested nonce bean of the pay info.
        PayInfoBean.NonceStrBean bean = info.getNonceStr();
        //发起微信支付
        WXPayReq.Builder builder = new WXPayReq.Builder()
                .setContext(this)
                .setAppId(bean.getAppId())
                .setPartnerId(bean.getPartnerId())
                .setPackageValue(bean.getPackageX())
                .setNonceStr(bean.getNonceStr())
                .setSign(bean.getSign())
                .setPrepayId(bean.getPrepayId())
                .setTimeStamp(bean.getTimeStamp());
        WXPayReq wxPayReq = builder.build();
        wxPayReq.sendPayRequest();

    }

    @OnClick({R.id.iv_back_iv, R.id.buy_bt, R.id.agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_iv:
                finish();
                break;
            case R.id.buy_bt:
                // Logged-out users are sent to login with "isPageBuy" stored in preferences, and
                // nothing else happens on this tap.
                if (!SPUtils.getInstance().getBoolean("isLogin")) {
                    SPUtils.getInstance().put("isPageBuy",true);
                    ARouter.getInstance().build("/unlogin/UnLoginActivity").withBoolean("is_page_login",false).navigation();
                    return;
                }
                // The presenter's VIP text is null until the first loadData request succeeds, so
                // taps before then do nothing.
                VipTextBean textBean = presenter.getVipText();
                if (presenter.getVipText() == null){
                    return;
                }
                // The dialog shows the inviter details and both prices; the pay type chosen there
                // goes to presenter.pay, which answers through onPayInfo or showError.
                BottomBuyVipDialog dialog = new BottomBuyVipDialog(this);
                dialog.show();
                dialog.bindPaymentInfo(textBean.getBeInvited(),textBean.getParentName(),textBean.getAvatarUrl(),textBean.getPayPrice(),textBean.getOriginalPrice());
                dialog.setOnPayListener(new BottomBuyVipDialog.OnPayListener() {
                    @Override
                    public void onPay(String payType) {
                        presenter.pay(payType);
                    }
                });
                break;
            case R.id.agreement_tv:
                // Opens the agreement screen with 104 as the "agreement" extra.
                ARouter.getInstance().build("/agreement/AgreementActivity")
                        .withInt("agreement",104)
                        .navigation();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Closes this screen on return if the "is_vip" flag was set while it was in the
        // background.
        if (SPUtils.getInstance().getBoolean("is_vip")){
            finish();
        }
    }
}
