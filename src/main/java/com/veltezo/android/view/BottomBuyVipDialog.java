/*
 * A bottom-anchored payment sheet. The user picks one of two pay types, sees a saving message and
 * the current price, and the chosen type is reported through OnPayListener before the sheet
 * closes. Views are bound in onCreate, which Dialog runs on create() or the first show(), so
 * bindPaymentInfo must be called after that. WECHAT_PAY_TYPE is preselected in selectedPayType,
 * and bindPaymentInfo also checks its icon. Two extra links open a transaction-limit page through
 * an ARouter route.
 */
package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.veltezo.android.R;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.util.ToastUtils2;

import java.math.BigDecimal;

/**
 * 底部购买会员对话框
 */

public class BottomBuyVipDialog extends AlertDialog {

    /**
     * These two strings are the only values passed to onPay.
     */
    public static final String ALI_PAY_TYPE = "ALI_PAY";
    public static final String WECHAT_PAY_TYPE = "WECHAT_PAY";
    private Context context;
    /**
     * Starts as WECHAT_PAY_TYPE and is changed only by the pay-type clicks in onViewClicked.
     */
    private String selectedPayType = WECHAT_PAY_TYPE;

    //微信支付框
    @BindView(R.id.iv_check_wechat)
    ImageView ivCheckWechat;
    //支付宝支付框
    @BindView(R.id.iv_check_alipay)
    ImageView ivCheckAlipay;
    //提示
    @BindView(R.id.tv_content)
    TextView tvContent;
    //价格
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    //头像
    @BindView(R.id.riv_head)
    ImageView rivHead;

    private OnPayListener listener;

    public interface OnPayListener {
        void onPay(String type);
    }

    public BottomBuyVipDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so setContentView supplies the layout parameters.
        View view = View.inflate(context, R.layout.dialog_bottom_buy_vip,
                null);
        setContentView(view);
        // Binding must follow setContentView so that the bound ids can be found.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The sheet spans the full width, is 255dp tall and is pinned to the bottom of the
            // screen.
            layoutParams.height = SizeUtils.dp2px(255);
            window.setAttributes(layoutParams);
        }
    }

    @OnClick({R.id.iv_buy_wechat, R.id.tv_buy_wechat_title,
            R.id.iv_buy_alipay, R.id.tv_buy_alipay_title,
            R.id.iv_check_wechat,
            R.id.iv_check_alipay, R.id.btn_pay, R.id.we_chat, R.id.ali})
    public void onViewClicked(View view) {
        // Each pay type can be picked from its icon, its title or its check mark, and the two
        // check icons are kept mutually exclusive.
        switch (view.getId()) {
            case R.id.iv_buy_wechat:
            case R.id.tv_buy_wechat_title:
            case R.id.iv_check_wechat:
                ivCheckAlipay.setSelected(false);
                ivCheckWechat.setSelected(true);
                selectedPayType = WECHAT_PAY_TYPE;
                break;
            case R.id.iv_buy_alipay:
            case R.id.tv_buy_alipay_title:
            case R.id.iv_check_alipay:
                selectedPayType = ALI_PAY_TYPE;
                ivCheckAlipay.setSelected(true);
                ivCheckWechat.setSelected(false);
                break;
            case R.id.btn_pay:
                if (TextUtils.isEmpty(selectedPayType)) {
                    ToastUtils2.showLongToast("请选择支付方式");
                    return;
                }
                if (listener != null) {
                    listener.onPay(selectedPayType);
                }
                // Dismisses after the callback, and also when no listener is set.
                dismiss();
                break;
            case R.id.we_chat:
                // Opens the limit page with a title and page address, leaving the pay selection
                // unchanged.
                ARouter.getInstance().build("/agreement/AgreementActivity")
                        .withString("agreement_title", "微信交易限额")
                        .withString("agreement_url", "http://static.payapp.example/limits/wechat.html")
                        .navigation();
                break;
            case R.id.ali:
                ARouter.getInstance().build("/agreement/AgreementActivity")
                        .withString("agreement_title", "支付宝交易限额")
                        .withString("agreement_url", "http://static.payapp.example/limits/alipay.html")
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定订单支付信息
     *
     * @param type         活动类型
     * @param inviterName  邀请人名称
     * @param url          头像
     * @param currentPrice 当前价格
     * @param originPrice  原价
     */
    public void bindPaymentInfo(int type, String inviterName, String url, BigDecimal currentPrice, BigDecimal originPrice) {
        // Marks only the WECHAT check icon; the Alipay icon and selectedPayType are left as they
        // are.
        ivCheckWechat.setSelected(true);
        // Saving = originPrice − currentPrice, e.g. 99.00 − 69.00 = 30.00. Both must be non-null,
        // and the result is negative if the current price is higher.
        BigDecimal price = originPrice.subtract(currentPrice);
        Log.e("========", price.toString());
        // Type 0 hides the avatar and type 1 shows it; any other type leaves the text and price
        // unchanged.
        if (type == 0) {
            //平台优惠
            rivHead.setVisibility(View.GONE);
            SpanUtils spanUtils = new SpanUtils();
            // Builds two spans: grey lead text, then the saving in orange prefixed with a yuan
            // sign.
            tvContent.setText(spanUtils.append("根据平台计算这次为您省了")
                    .setForegroundColor(context.getResources().getColor(R.color.color_737373))
                    .append("￥" + MoneyFormatter.format(price)).setForegroundColor(context.getResources().getColor(R.color.color_ff7933)).create());
            tvCurrentMoney.setText(MoneyFormatter.format(currentPrice));
        } else if (type == 1) {
            //邀请
            rivHead.setVisibility(View.VISIBLE);
            // The default image serves as placeholder, error image and fallback for a null url.
            Glide.with(context).load(url).fallback(R.mipmap.default_image).placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image).into(rivHead);
            SpanUtils spanUtils = new SpanUtils();
            tvContent.setText(spanUtils.append(inviterName + "特邀为您省了")
                    .setForegroundColor(context.getResources().getColor(R.color.color_737373))
                    .append("￥" + MoneyFormatter.format(price)).setForegroundColor(context.getResources().getColor(R.color.color_ff7933)).create());
            tvCurrentMoney.setText(MoneyFormatter.format(currentPrice));
        }
    }

    public void setOnPayListener(OnPayListener listener) {
        this.listener = listener;
    }
}
