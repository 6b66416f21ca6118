/*
 * Shows a text carousel filled by the advert request, plus a button that opens the rules dialog.
 * initData creates a HomeCompletePresent bound to this view and asks it for the advert data. On
 * success, each message's text is copied into the carousel, which scrolls on its own until the
 * activity is destroyed. Loading, token and error callbacks go to the base loading dialog, the
 * login screen and a short toast.
 */
package com.veltezo.android.ui.home_complete;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.MsgBean;
import com.veltezo.android.util.ToastUtil;
import com.veltezo.android.util.TokenUtil;
import com.veltezo.android.view.CarouselView;
import com.veltezo.android.view.DialogRuleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened only through this route path, when no mission is left: the message carousel and the
 * rules.
 */
@Route(path = "/home_complete/HomeCompleteActivity")
@ContentLayout(layout = R.layout.actiity_home_complete_layout)
public class HomeCompleteActivity extends BaseActivity implements IHomeCompleteView {
    @BindView(R.id.carouse_view)
    CarouselView carouseView;
    @BindView(R.id.iv_bill)
    ImageView ivBill;
    @BindView(R.id.iv_rule_dialog)
    ImageView ivRuleDialog;

    @Override
    public void initData() {
        // The presenter is created here and not stored; its results come back only through the
        // view callbacks below.
        new HomeCompletePresent(this).getAdvertData();
    }

    /** The binding hands both taps here; only the rules have an action (nothing says what the bill picture opens). */
    @OnClick({R.id.iv_bill, R.id.iv_rule_dialog})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_rule_dialog) {
            new DialogRuleView(this).show();
        }
    }

    @Override
    public void getAdvertDataSuccess(MsgBean msgBean) {
        // Only the msgContent text of each entry is kept, in the order the server sent them.
        List<String> list = new ArrayList<>();
        for (MsgBean.DataBean item : msgBean.data) {
            list.add(item.msgContent);
        }
        // The item layout is set before the data, and auto-scroll starts last, once both are in
        // place.
        carouseView.setLayoutRes(R.layout.itemview_layout);
        carouseView.setData(list, 3000);
        carouseView.startAutoScroll();
    }

    @Override
    protected void onDestroy() {
        // Auto-scroll is stopped before the activity is torn down, so the carousel stops scrolling
        // with the screen.
        carouseView.stopAutoScroll();
        super.onDestroy();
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
    public void onLongToken() {
        // Called through onLongToken; TokenUtil.startLogin sends the user to the login flow.
        TokenUtil.startLogin(this);
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.toastShort(this, msg);
    }
}
