/*
 * Shows and edits the signed-in user's profile (avatar, nickname, formatted phone and WeChat
 * binding state) and offers logout. onResume asks the presenter for user info, and showUserInfo
 * fills the views. Each successful bind, unbind or avatar update reloads the info the same way. A
 * new avatar arrives through onActivityResult (request code 188) or a TAKE_A_PICTURE_SUCCESS event
 * and is uploaded as Base64. WeChat binding is a chain: the auth request leaves the app, a
 * WECHAT_LOGIN_SUCCESS event brings back a code, the presenter exchanges it for WeChat info, and
 * showWeChatInfo decides whether to call bind.
 */
package com.veltezo.android.ui.home.mine_center.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WeChatInfoBean;
import com.veltezo.android.util.ImageEncoder;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.ShareUtils2;
import com.veltezo.android.view.BindWeChatDialog;
import com.veltezo.android.view.PhotoMenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 *
 */

@ContentLayout(R.layout.activity_persona_center)
@Route(path = "/personal/IMyFragment")
public class PersonaCenterActivity extends BaseActivity<PersonaCenterPresenter, PersonaCenterModel> implements PersonaCenterContract.View2 {


    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    /**
     * The WeChat row's text doubles as binding state: onViewClicked compares it with
     * WECHAT_UNBOUND_TEXT. Both constants must therefore stay exactly as showUserInfo writes them.
     */
    private static final String WECHAT_UNBOUND_TEXT = "未绑定";
    private static final String WECHAT_BOUND_TEXT = "已绑定";

    /**
     * Set by registerWxApi from initData; loginWithWeChat reads it to check that the WeChat client
     * is installed.
     */
    private IWXAPI wxApi;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the fields after returning from the nickname or
        // phone screens, which navigate away without a result callback.
        super.onResume();
        presenter.loadUserInfo();
    }

    @Override
    public void initData() {
        registerWxApi();
        getTitleView().setText("个人信息");
    }

    @OnClick({R.id.btn_login_out, R.id.riv_head, R.id.tv_nick_name, R.id.tv_phone, R.id.tv_wechat,
            R.id.iv_nick_next, R.id.iv_phone_next, R.id.iv_wechat_next, R.id.iv_head_next})
    public void onViewClicked(View view) {
        // Each row's text and its arrow icon share a case, so both open the same flow.
        switch (view.getId()) {
            case R.id.riv_head:
            case R.id.iv_head_next:
                showPhotoPicker();
                break;
            case R.id.tv_nick_name:
            case R.id.iv_nick_next: //修改昵称
                ARouter.getInstance()
                        .build("/change_nickname/ChangeNickNameActivity")
                        .withString("nick_name", tvNickName.getText().toString().trim())
                        .navigation();
                break;
            case R.id.tv_phone:
            case R.id.iv_phone_next://修改手机号
                ARouter.getInstance()
                        .build("/change_phone/ChangePhoneActivity")
                        .navigation();
                break;
            case R.id.tv_wechat:
            case R.id.iv_wechat_next://绑定微信
                // Any text other than the unbound label is treated as bound and opens the unbind
                // dialog. That includes an empty label before user info has arrived.
                String wechatStatus = tvWechat.getText().toString().trim();
                if (WECHAT_UNBOUND_TEXT.equals(wechatStatus)) {
                     BindWeChatDialog mDialog = new BindWeChatDialog(this);
                     mDialog.show();
                     mDialog.setSureListener(() -> {
                         loginWithWeChat();
                     });
                }
                else {
                    BindWeChatDialog mDialog = new BindWeChatDialog(this);
                    mDialog.show();
                    mDialog.setContent("确认解绑微信账号吗？");
                    // The buttons are relabelled: the cancel button reads as confirm and carries
                    // the unbind action, while the sure button, reading 再想想, gets no listener
                    // here.
                    mDialog.setCancelText("确认");
                    mDialog.setCancelTextColor(getResources().getColor(R.color.color_737373));
                    mDialog.setSureText("再想想");
                    mDialog.setSureTextColor(getResources().getColor(R.color.color_ff6819));
                    mDialog.setCancelListener(() -> unbindWeChat());
                }
                break;
            case R.id.btn_login_out:
                BindWeChatDialog mDialog = new BindWeChatDialog(this);
                mDialog.show();
                mDialog.setContent("确认退出“天天奖学金”账号吗？");
                mDialog.setCancelText("确认");
                mDialog.setSureText("再想想");
                // As with unbinding, the relabelled cancel button confirms; its listener calls
                // initViews, which sends the logout request.
                mDialog.setCancelListener(new BindWeChatDialog.CancelListener() {
                    @Override
                    public void onClick() {
                        initViews();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void initViews() {
        // Only sends the logout request. Local session data is cleared later, in onLogoutSuccess,
        // once the server answers.
        presenter.logout();
    }

    PhotoMenuDialog photoPicker;

    /**
     * 显示头像选择器
     */
    private void showPhotoPicker() {
        photoPicker = new PhotoMenuDialog(PersonaCenterActivity.this);
        photoPicker.setListener(new PhotoMenuDialog.OnPhotoMenuListener() {
            @Override
            public void onCreamSelected() {
                // Camera and gallery both use request code 188, so onActivityResult handles them
                // in one branch. Both must enable compression, because only compressed results get
                // uploaded.
                PictureSelector.create(PersonaCenterActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(188);
            }

            @Override
            public void onAlbumSelected() {
                // Selection is limited to exactly one image (min and max of 1), matching
                // onActivityResult, which reads only index 0.
                PictureSelector.create(PersonaCenterActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_zsh_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .isCamera(false)
                        .compress(true)
                        .forResult(188);
            }
        });
        photoPicker.show();
    }


    /**
     * 注册微信API
     */
    private void registerWxApi() {
        //IWXAPI 是App 和微信通信的接口
        wxApi = WXAPIFactory.createWXAPI(this, null);
        //向微信注册应用id
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 拉起微信的授权页面
     */
    private void loginWithWeChat() {
        if (!wxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        // The auth result does not return here; it arrives later as a WECHAT_LOGIN_SUCCESS
        // StatusEvent handled in onEvent.
        ShareUtils2.requestWeChatAuth();
    }

    /**
     * 解绑微信
     */
    private void unbindWeChat() {
        presenter.unbindWeChat();
    }

    /**
     * Handles the WeChat auth result, whose message carries the code that getWeChatInfo exchanges.
     * It needs both a non-empty message and a stored isLogin of true, so an event arriving after
     * logout is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusEvent statusEvent) {
        if (!TextUtils.isEmpty(statusEvent.getMessage()) && statusEvent.getStatus() == StatusEvent.WECHAT_LOGIN_SUCCESS) {
            if (SPUtils.getInstance().getBoolean("isLogin")) {
                //调接口获取微信用户信息、用此来做绑定
                presenter.getWeChatInfo(statusEvent.getMessage());
            }
        }
    }

    /**
     * EventBus delivers every StatusEvent to each subscriber method taking that type, so this one
     * filters for PAGE_RETURN and reloads user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(StatusEvent event) {
        if (event.getStatus() == StatusEvent.PAGE_RETURN) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void showUserInfo(UserInfoBean mBean) {
        Glide.with(this)
                .load(mBean.getAvatarUrl())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into(rivHead);
        //昵称
        tvNickName.setText(mBean.getNickName());
        //手机号
        tvPhone.setText(MoneyFormatter.formatPhone(mBean.getPhone()));
        //微信绑定情况
        tvWechat.setText(mBean.isIsBindWeChat() ? WECHAT_BOUND_TEXT : WECHAT_UNBOUND_TEXT);
    }

    @Override
    public void showWeChatInfo(WeChatInfoBean bean) {
        // A register value of 1 leads to binding with the stored phone and accountId, passing null
        // for parentId. Any other value shows the already-bound toast and stops.
        if (bean.getRegister() == 1) {
            //调用绑定接口
            presenter.bindWeChat(
                    bean.getAvatarUrl(),
                    bean.getGender(),
                    bean.getNickName(),
                    bean.getOpenId(),
                    null,
                    SPUtils.getInstance().getString("phone"),
                    bean.getUnionId(),
                    bean.getWxCity(),
                    SPUtils.getInstance().getInt("accountId")
            );
        } else {
            showToast("该微信已被绑定，请使用其他微信账号进行绑定");
        }
    }

    @Override
    public void onBindSuccess(String result) {
        //重新获取用户信息
        presenter.loadUserInfo();
    }

    @Override
    public void onUpdateSuccess(String result) {
        //重新获取用户信息
        presenter.loadUserInfo();
    }

    @Override
    public void onLogoutSuccess(String result) {

        // Session preferences are cleared before the events are posted, so any subscriber that
        // reads isLogin or authToken during delivery already sees the logged-out values.
        SPUtils.getInstance().put("authToken", "");
        SPUtils.getInstance().put("accountId", -1);
        SPUtils.getInstance().put("is_vip", false);
        SPUtils.getInstance().put("accountCode", "");
        SPUtils.getInstance().put("isLogin", false);
        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.LOGIN_OUT));
        SPUtils.getInstance().put("selector_id", -1);
        finish();
    }

    @Override
    public void onUnbindSuccess(String result) {
        //重新获取用户信息
        presenter.loadUserInfo();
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
        // An expired token hides the dialog and hands off to LoginUtils instead of showing an
        // error toast.
        hideLoadingDialog();
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String errorMsg) {
        hideLoadingDialog();
        showToast(errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takeAPictureSuccess(StatusEvent event) {
        // Follows the same upload path as the picker result: the event message is read as an image
        // file path, Base64-encoded and sent with model BASE64 and a null nickname.
        if (event.getStatus() == StatusEvent.TAKE_A_PICTURE_SUCCESS) {
            String resourceBase64 = ImageEncoder.toBase64(event.getMessage());
            presenter.updateUserInfo(resourceBase64, "BASE64", null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = null;
                selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first item is used, and only when it is marked compressed; otherwise
                // nothing is uploaded and no message is shown.
                if (selectList.get(0).isCompressed()) {
                    String resourceBase64 = ImageEncoder.toBase64(selectList.get(0).getCompressPath());
                    presenter.updateUserInfo(resourceBase64, "BASE64", null);
                }
            }
        }
    }
}
