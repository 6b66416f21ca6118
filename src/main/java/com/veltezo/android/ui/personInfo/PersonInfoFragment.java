/*
 * Shows the personal info tab. When no authToken is stored it shows a login prompt; otherwise it
 * shows the phone, nickname, avatar and WeChat binding state read from SPUtils. onSupportVisible
 * chooses between the two each time the fragment becomes visible, and it inflates the login
 * ViewStub only the first time. The click handler opens a WeChat binding dialog or a customer
 * service call dialog, opens one of two web pages, or signs out. A WeChat authorization result
 * goes to the presenter's isBindWX, and the reply comes back through getIsBindWX, which stores the
 * account fields and redraws via setData.
 */
package com.veltezo.android.ui.personInfo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.veltezo.android.R;
import com.veltezo.android.bean.BindWxBean;
import com.veltezo.android.util.CleanWXDataUtil;
import com.veltezo.android.util.GlideUtil;
import com.veltezo.android.util.StrUtils;
import com.veltezo.android.util.ToastUtil;
import com.veltezo.android.util.TokenUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evdazo.ynh_base.mvp.view.BaseFragment;
import com.evdazo.ynh_base.util.Layout;
import com.evdazo.ynh_base.view.BaseDialog;

import java.util.Map;

@Layout(R.layout.activity_person_info_layout)
public class PersonInfoFragment extends BaseFragment<PersonInfoPresent> implements IPersonInfoView {

    /**
     * Holds the dialog created most recently; the button listeners read this field when they
     * dismiss.
     */
    private BaseDialog baseDialog;

    private String phone;

    /**
     * Filled by setData from the isBinding preference, which defaults to "0" when that key is
     * absent.
     */
    private String unionid = "";

    @BindView(R.id.person_scroll_view)
    ScrollView personScrollView;
    //头像
    @BindView(R.id.iv_person_circle)
    ImageView ivPersonCircle;
    //手机号
    @BindView(R.id.tv_person_info_phone)
    TextView tvPersonInfoPhone;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    //绑定未绑定状态
    @BindView(R.id.tv_person_info_wx)
    TextView tvPersonInfoWx;
    //昵称
    @BindView(R.id.tv_person_info_name)
    TextView tvPersonInfoName;
    @BindView(R.id.vb_login)
    ViewStub vbLogin;
    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;
    @BindView(R.id.tv_custom)
    TextView tvCustom;

    @BindView(R.id.tv_use)
    TextView tvUse;

    @BindView(R.id.tv_hide)
    TextView tvHide;

    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;

    @BindView(R.id.tv_edition)
    TextView tvEdition;

    /**
     * Found only after the login stub is inflated, and null until then.
     */
    private Button btnLogin;

    /**
     * Set by the inflate listener. A ViewStub can be inflated only once, so later visits must
     * change its visibility instead.
     */
    private boolean isVbLoginInflate = false;

    @BindColor(R.color.color_999)
    int color999;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    public static PersonInfoFragment newInstance() {
        return new PersonInfoFragment();
    }

    @Override
    public void initView() {
        // Shows the installed version name taken from the package info, after a fixed prefix.
        tvEdition.setText("版本 V" + AppUtils.getAppVersionName());

        // The listener is registered before any inflate call, so the flag flips on the first
        // inflate and the stub is never inflated twice.
        vbLogin.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                isVbLoginInflate = true;
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The presence of authToken is the only login test here. Sign-out stores an empty string
        // under that key, which isEmpty treats the same as a missing value.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("authToken"))) {
            if (!isVbLoginInflate) {
                // First visit while logged out: inflate replaces the stub with the prompt layout,
                // and the prompt's login button is wired once, here.
                View view = vbLogin.inflate();
                vbLogin.setVisibility(View.VISIBLE);
                btnLogin = view.findViewById(R.id.btn_go_login);
                // Opens the login route with is_wx_click set to false and login_from set to 3.
                btnLogin.setOnClickListener(v -> ARouter.getInstance().build("/login/LoginActivity")
                        .withBoolean("is_wx_click", false)
                        .withInt("login_from", 3)
                        .navigation());
            } else {
                // Later logged-out visits reuse the inflated prompt; once a ViewStub has been
                // inflated, setVisibility on it is applied to the inflated layout.
                vbLogin.setVisibility(View.VISIBLE);
                personScrollView.setVisibility(View.GONE);
            }

        } else {
            //进行加载数据
            vbLogin.setVisibility(View.GONE);
            // Hiding the stub also hides its inflated prompt, if there is one. setData then
            // rereads preferences on every visible event, so values saved elsewhere show up on
            // return.
            personScrollView.setVisibility(View.VISIBLE);
            setData();
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // setData reads only SPUtils values and makes no network call, so it runs on every
        // visibility change and again after a binding reply.
        unionid = SPUtils.getInstance().getString("isBinding", "0");
        phone = SPUtils.getInstance().getString("phone", "");

        //进行手机号的处理
        tvPersonInfoPhone.setText(StrUtils.isNumber(phone));
        //昵称处理
        tvPersonInfoName.setText(SPUtils.getInstance().getString("wx_name"));

        //头像
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("wx_iconurl")))
            GlideUtil.loadUrl(mActivity, SPUtils.getInstance().getString("wx_iconurl"), ivPersonCircle);
        else
            ivPersonCircle.setImageResource(R.mipmap.home_img_headpho);

        //绑定微信显示未绑定状态
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("wx_unionid"))) {
            // With no stored wx_unionid, the WeChat row stays clickable so the user can bind. Once
            // bound, the row is made unclickable, which keeps the binding dialog from opening
            // again.
            tvPersonInfoWx.setText("未绑定");
            layoutWx.setClickable(true);
        } else {
            tvPersonInfoWx.setText("已绑定");
            layoutWx.setClickable(false);
        }
    }

    @Override
    protected PersonInfoPresent createPresent() {
        return new PersonInfoPresent(this);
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
    public void onLongToken() {
        TokenUtil.startLogin(mActivity);
    }

    @Override
    public void ToastErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }


    @OnClick({R.id.layout_wx, R.id.tv_custom, R.id.tv_use, R.id.tv_hide, R.id.tv_sign_out})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_wx:
                // Asks before switching to WeChat. Only the right button starts authorization, and
                // it closes the dialog first.
                baseDialog = new BaseDialog.Builder(mActivity)
                        .setContent1("“天天奖学金”想打开“微信”")
                        .setBtnLeftColor(color999)
                        .setBtnLeftText("取消")
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseDialog.dismiss();
                            }
                        })
                        .setBtnRightColor(colorPrimary)
                        .setBtnRightText("打开")
                        .setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseDialog.dismiss();
                                // getPlatformInfo runs WeChat authorization and returns the
                                // profile map. Only onComplete acts; start, error and cancel do
                                // nothing, so a failed or cancelled login leaves the screen
                                // unchanged.
                                UMShareAPI.get(mActivity).getPlatformInfo(mActivity,
                                        SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }

                                            // The unionid, iconurl, gender, name, city and openid
                                            // values from the map go to the presenter in that
                                            // order, and a missing key arrives as null.
                                            @Override
                                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                                                //请求微信绑定接口
                                                present.isBindWX(data.get("unionid"), data.get("iconurl"),
                                                        data.get("gender"), data.get("name"), data.get("city"), data.get("openid"));
                                            }


                                            @Override
                                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA share_media, int i) {

                                            }
                                        });
                            }
                        })
                        .create();
                baseDialog.show();
                break;
            case R.id.tv_custom:
                //拨打客服电话
                baseDialog = new BaseDialog.Builder(mActivity)
                        .setContent1("4000000000")
                        .setBtnLeftColor(color999)
                        .setBtnLeftText("取消")
                        .setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseDialog.dismiss();
                            }
                        })
                        .setBtnRightColor(colorPrimary)
                        .setBtnRightText("呼叫")
                        .setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, and it needs the CALL_PHONE permission. The dialog is
                                // dismissed after startActivity.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + "4000000000");
                                intent.setData(data);
                                startActivity(intent);
                                baseDialog.dismiss();
                            }
                        })
                        .create();
                baseDialog.show();
                break;
            case R.id.tv_use:
                // Both document links open in the same web activity and differ only in the url
                // extra.
                ARouter.getInstance().build("/webview/SimpleWebActivity")
                        .withString("url", "http://h5.example/docs/rule.html")
                        .navigation();
                break;
            case R.id.tv_hide:
                ARouter.getInstance().build("/webview/SimpleWebActivity")
                        .withString("url", "http://h5.example/docs/privacy.html")
                        .navigation();
                break;
            case R.id.tv_sign_out:
                // Sign-out blanks these keys with empty strings rather than removing them;
                // onSupportVisible treats the empty authToken as logged out.
                SPUtils.getInstance().put("accessToken", "");
                SPUtils.getInstance().put("authToken", "");
                SPUtils.getInstance().put("phone", "");
                SPUtils.getInstance().put("userId", "");
                SPUtils.getInstance().put("user_data", "");
                //清除发票id
                SPUtils.getInstance().put("invoiceCode", "");
                // CleanWXDataUtil.cleanData runs after the token keys are blanked, and then the
                // login route opens with no extras.
                CleanWXDataUtil.cleanData();
                ARouter.getInstance().build("/login/LoginActivity")
                        .navigation();
                break;
        }
    }

    @Override
    public void getIsBindWX(BindWxBean bindWxBean) {
        // Statuses 0 to 3 are all handled alike: the returned account fields overwrite the wx_
        // preferences, and setData redraws the page. Status 4 only shows a toast saying the phone
        // or WeChat is bound to another user, and any other status does nothing.
        switch (bindWxBean.data.status) {
            case 0:
            case 1:
            case 2:
            case 3:
                SPUtils.getInstance().put("wx_unionid", bindWxBean.data.account.unionId);
                SPUtils.getInstance().put("wx_city", bindWxBean.data.account.wxCity);
                SPUtils.getInstance().put("wx_gender", bindWxBean.data.account.gender);
                SPUtils.getInstance().put("wx_iconurl", bindWxBean.data.account.avatarUrl);
                SPUtils.getInstance().put("wx_name", bindWxBean.data.account.nickName);
                SPUtils.getInstance().put("wx_openid", bindWxBean.data.account.openId);
                // When the returned unionId is not empty, this redraw flips the row to bound and
                // makes it unclickable.
                setData();
                return;
            case 4://已经被绑定
                ToastUtil.toastShort(mActivity, "手机号或微信已被其他用户绑定");
                return;
        }
    }
}
