/*
 * Shows a bill-entry screen with two routes, with or without an image, plus a WeChat sign-in icon
 * that appears only when no auth token is stored. Tapping the icon asks the social SDK for WEIXIN
 * platform info. On completion the unionid goes to FillBillPresent, whose reply comes back through
 * getIsBindWX. The status in that reply either sends the user to login or stores the account JSON
 * and requests home data. The hasNextMission flag in the home data then picks the main screen or
 * the completion screen. isWXClick records a completed authorization and is passed on to login.
 */
package com.veltezo.android.ui.fill_bill;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veltezo.android.R;
import com.veltezo.android.bean.BindWxBean;
import com.veltezo.android.bean.HomeDataBean;
import com.veltezo.android.util.SavePersonDataUtil;
import com.veltezo.android.util.SaveWXDataUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evdazo.ynh_base.mvp.view.BaseActivity;
import com.evdazo.ynh_base.util.Layout;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Layout(R.layout.activity_fill_bill_layout)
@Route(path = "/fill_bill/FillBillActivity")
public class FillBillActivity extends BaseActivity<FillBillPresent> implements IFillBillView {
    /**
     * The bound fields are assigned by FillBillActivity_ViewBinding, so they must not be private,
     * and their ids must match that class.
     */
    @BindView(R.id.tv_have_bill)
    TextView tvHaveBill;
    @BindView(R.id.tv_no_bill)
    TextView tvNoBill;
    @BindView(R.id.iv_wx_chat)
    ImageView ivWxChat;
    /**
     * Starts false and becomes true only in onComplete of the WEIXIN authorization; it is sent to
     * login as "is_wx_click".
     */
    private boolean isWXClick;

    @Override
    public void initView() {
        getmToolbar().setVisibility(View.GONE);
        // TextUtils.isEmpty treats both null and "" as empty, so the icon shows whenever no token
        // has been saved.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("authToken"))){
            ivWxChat.setVisibility(View.VISIBLE);
        }else {
            ivWxChat.setVisibility(View.GONE);
        }
    }

    @Override
    protected FillBillPresent createPresent() {
        return new FillBillPresent(this);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * One handler serves all three views, so every id listed here needs a case below or its click
     * does nothing.
     */
    @OnClick({R.id.tv_have_bill, R.id.tv_no_bill,R.id.iv_wx_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_have_bill:
                ARouter.getInstance().build("/fill_bill/BillDetailWithImgActivity").navigation();
                break;
            case R.id.tv_no_bill:
                ARouter.getInstance().build("/no_photo/BillDetailNoImgActivity").navigation();
                break;
            case R.id.iv_wx_chat:
                // Only onComplete acts on the result, so an error or a cancel leaves the screen
                // unchanged and isWXClick unchanged.
                UMShareAPI.get(FillBillActivity.this).getPlatformInfo(FillBillActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                    @Override

                    public void onStart(SHARE_MEDIA platform) {

                        LogUtils.d("start");

                    }


                    @Override

                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // The unionid starts the bind check, and the same map is stored through
                        // SaveWXDataUtil, with null as the second argument.
                        present.isBindWX(data.get("unionid"));
                        SaveWXDataUtil.saveData(data,null);
                        isWXClick=true;
                    }


                    @Override

                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                    }


                    @Override

                    public void onCancel(SHARE_MEDIA platform, int action) {

                    }

                });
                break;
        }
    }

    @Override
    public void onLongToken() {

    }

    @Override
    public void getIsBindWX(BindWxBean bind, String result) {
        // Person data is saved before the status is checked, so it is stored for every status,
        // including the ones that go to login.
        SavePersonDataUtil.saveData(null,bind);
        // Statuses 0, 2 and 3 open login carrying isWXClick and close this screen. Status 1
        // continues here. Any other value does nothing, and the screen stays open.
        switch (bind.data.status) {
            case 0:
            case 3:
                //去登陆
                ARouter.getInstance().build("/login/LoginActivity").withBoolean("is_wx_click", isWXClick).navigation();
                finish();
                break;
            case 1:
                try {
                    // The raw response is parsed again to extract data.account whole. For example,
                    // {"data":{"account":{...}}} stores the inner account object as a string under
                    // "user_data", and only then is home data requested.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONObject account = data.optJSONObject("account");
                    String string = account.toString();
                    SPUtils.getInstance().put("user_data", string);
                    present.getHomeData();
                } catch (JSONException e) {
                    // A malformed response only prints the trace, so neither navigation nor the
                    // home-data request happens.
                    e.printStackTrace();
                }
                break;
            case 2:
                ARouter.getInstance().build("/login/LoginActivity").withBoolean("is_wx_click", isWXClick).navigation();
                finish();
                break;
        }
    }

    @Override
    public void getHomeDataSuccess(HomeDataBean homeDataBean) {
        // 1 opens the main screen with main_select set to 1, and any other value opens the
        // completion screen. Both branches close this screen.
        if (homeDataBean.data.hasNextMission == 1) {
            ARouter.getInstance().build("/main/MainActivity").withInt("main_select",1).navigation();
            finish();
        }else {
            ARouter.getInstance().build("/home_complete/HomeCompleteActivity").navigation();
            finish();
        }
    }
}
