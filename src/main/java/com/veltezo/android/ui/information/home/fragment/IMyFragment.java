/*
 * Runs the account screen. Each time the screen becomes visible it asks the presenter for the user
 * profile, and showUserInfo fills in the avatar, nickname, formatted phone and WeChat binding
 * label. Clicks reach onViewClicked, which opens edit pages, an avatar picker, a hotline or chat,
 * or confirmation dialogs for WeChat unbinding and logout. Presenter results come back through the
 * HomeView callbacks, and most of them reload the profile. WeChat binding takes three steps:
 * launchWeChatLogin starts WeChat, a StatusEvent with the result reaches onEvent, and
 * showWeChatInfo submits the profile.
 */
package com.veltezo.android.ui.information.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.mvp.view.BaseMvpFragment;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.bean.UserInfoBean;
import com.veltezo.android.bean.WeChatInfoBean;
import com.veltezo.android.util.ImageEncoder;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.util.ShareUtils2;
import com.veltezo.android.view.BindWeChatDialog;
import com.veltezo.android.view.CustomerServiceDialog;
import com.veltezo.android.view.PhotoMenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.m7.imkfsdk.KfStartHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentLayout(layout = R.layout.i_fragment_my)
public class IMyFragment extends BaseMvpFragment<MyFragmentPresenter, MyFragmentModelImpl> implements
        MyFragmentContract.HomeView {

    /**
     * Label text for an account with no WeChat binding. onViewClicked compares the label against
     * this constant, so the string is both display text and the bind/unbind state.
     */
    private static final String WECHAT_UNBOUND_TEXT = "未绑定";
    /**
     * Set by showUserInfo when the profile reports a binding. Any label other than the unbound one
     * leads to the unbind dialog on click.
     */
    private static final String WECHAT_BOUND_TEXT = "已绑定";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    /**
     * Created and registered in initViews. launchWeChatLogin dereferences it, so that method must
     * not run before initViews.
     */
    private IWXAPI wxApi;

    public static IMyFragment newInstance() {
        return new IMyFragment();
    }

    /**
     * Runs on every return to this screen, not only the first. The profile is therefore fetched
     * again each time, and changes made on the nickname or phone pages appear here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false)
                .init();
        presenter.loadUserInfo();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        registerWeChat();
        // The base fragment's toolbar is hidden, and this layout's toolbar is padded to sit under
        // the transparent status bar set in onSupportVisible.
        getToolbar().setVisibility(View.GONE);
        ImmersionBar.setTitleBar(activity, toolbar);

    }

    /**
     * Starts the chat SDK for the current account with the phone and accountId read from
     * SharedPreferences. requireNonNull throws if the fragment is detached when this runs.
     */
    private void startCustomerService() {
        KfStartHelper helper = new KfStartHelper(Objects.requireNonNull(getActivity()));
        helper.initSdkChat("YOUR_KF_ACCESS_ID",
                SPUtils.getInstance().getString("phone"), String.valueOf(SPUtils.getInstance().getInt("accountId")));
    }

    /**
     * Asks for CALL_PHONE and then opens the dialer with the fixed hotline number. ACTION_DIAL
     * only fills in the number; the user still places the call. If permission is denied, a toast
     * appears only for a permanent denial; otherwise nothing happens.
     */
    private void callHotline() {
        XXPermissions.with(getActivity())
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "4000000000");
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                        }
                    }
                });
    }

    /**
     * Handles every bound view and the customer-service dialog, which gets this method as its
     * callback. An arrow icon and its text share a case, so both lead to the same action.
     */
    @OnClick({R.id.iv_nick_next, R.id.iv_phone_next, R.id.iv_wechat_next, R.id.tv_wechat,
            R.id.customer_service_tv, R.id.btn_login_out,
            R.id.riv_head, R.id.iv_head_next, R.id.tv_nick_name, R.id.tv_phone, R.id.agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nick_next:
            case R.id.tv_nick_name:
                ARouter.getInstance()
                        .build("/change_nickname/ChangeNickNameActivity")
                        .withString("nick_name", tvNickName.getText().toString().trim())
                        .navigation();
                break;
            case R.id.iv_phone_next:
            case R.id.tv_phone:
                ARouter.getInstance().build("/change_phone/ChangePhoneActivity").navigation();
                break;
            case R.id.iv_wechat_next:
            case R.id.tv_wechat:
                // The binding state is read back from the label that showUserInfo wrote, so this
                // branch is only as current as the last profile load.
                if (WECHAT_UNBOUND_TEXT.equals(tvWechat.getText().toString().trim())) {
                    BindWeChatDialog wxDialog = new BindWeChatDialog(getContext());
                    wxDialog.show();
                    // Confirming starts WeChat authorization. The result arrives later as a
                    // StatusEvent in onEvent.
                    wxDialog.setSureListener(this::launchWeChatLogin);
                } else {
                    BindWeChatDialog dialog = new BindWeChatDialog(getContext());
                    dialog.show();
                    dialog.setContent("确认解绑微信账号吗？");
                    // In this dialog the cancel button carries the confirming label and the sure
                    // button the back-out label, so the unbind action is attached to the cancel
                    // listener.
                    dialog.setCancelText("确认");
                    dialog.setCancelTextColor(getResources().getColor(R.color.color_737373));
                    dialog.setSureText("再想想");
                    dialog.setSureTextColor(getResources().getColor(R.color.color_ff6819));

                    // unbindWeChat calls presenter.logout, which sends the unbind request and then
                    // reloads the profile through showError2.
                    dialog.setCancelListener(this::unbindWeChat);
                }
                break;
            // Neither customer_service_bt nor coll_bt appears in the @OnClick list above. A view
            // with either id reaches this switch through another caller, such as the
            // CustomerServiceDialog callback below.
            case R.id.customer_service_bt:
                startCustomerService();
                break;
            case R.id.btn_login_out:
                // Logout is also confirmed through the cancel button. logoutAccount then sends the
                // logout request, and showAvatar clears the stored session.
                BindWeChatDialog dialog = new BindWeChatDialog(getContext());
                dialog.show();
                dialog.setContent("确认退出“天天奖学金”账号吗？");
                dialog.setCancelText("确认");
                dialog.setSureText("再想想");
                dialog.setCancelListener(new BindWeChatDialog.CancelListener() {
                    @Override
                    public void onClick() {
                        logoutAccount();
                    }
                });
                break;
            case R.id.coll_bt:
                callHotline();
                break;
            case R.id.customer_service_tv:
                // The dialog gets this method as its click callback, so any click it reports comes
                // back through this same switch.
                new CustomerServiceDialog(getContext(), this::onViewClicked);
                break;

            case R.id.riv_head:
            case R.id.iv_head_next:
                showAvatarPicker();
                break;
            case R.id.agreement_tv:
                ARouter.getInstance()
                        .build("/agreement/AgreementAllActivity")
                        .navigation();
                break;
        }
    }

    /**
     * presenter.loadWeChatInfo posts to the logout endpoint through model.updateAvatar. On success
     * showAvatar wipes the local session.
     */
    private void logoutAccount() {
        presenter.loadWeChatInfo();
    }

    /**
     * Holds the latest picker dialog. Each call to showAvatarPicker replaces it with a new
     * instance.
     */
    PhotoMenuDialog avatarDialog;

    /**
     * Both menu choices open the picture selector with request code 188 and compression on.
     * onActivityResult matches that code and uploads only the compressed file, so the code and the
     * compress flag must stay in step with it.
     */
    private void showAvatarPicker() {
        avatarDialog = new PhotoMenuDialog(getContext());
        avatarDialog.setListener(new PhotoMenuDialog.OnPhotoMenuListener() {

            @Override
            public void onCreamSelected() {
                PictureSelector.create(IMyFragment.this)
                        .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .compress(true)
                        .forResult(188);
            }

            @Override
            public void onAlbumSelected() {
                // Exactly one image can be chosen, so onActivityResult takes the first entry as
                // the selection.
                PictureSelector.create(IMyFragment.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_zsh_style)//主题样式设置
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示几个图片
                        .previewImage(true)// 是否预览图片
                        .isCamera(false)// 是否显示拍照按钮
                        .compress(true)// 是否压缩
                        .forResult(188);
            }

        });
        avatarDialog.show();
    }

    /**
     * 注册微信
     */
    private void registerWeChat() {
        // Registers the app id with the WeChat SDK so that later isWXAppInstalled checks and login
        // requests go through this instance.
        wxApi = WXAPIFactory.createWXAPI(getContext(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 拉起微信登录
     */
    private void launchWeChatLogin() {
        // If the WeChat app is not installed, no request is sent and only a toast is shown.
        if (wxApi.isWXAppInstalled()) {
            ShareUtils2.requestWeChatLogin();
        } else {
            showToast("您还未安装微信客户端");
        }
    }

    /**
     * Runs only from the unbind confirmation. presenter.logout calls the unbind endpoint, and
     * showError2 then reloads the profile so the label shows the new state.
     */
    private void unbindWeChat() {
        presenter.logout();
    }

    /**
     * Receives the WeChat authorization result, whose message is passed on as tempLoginAuthCode.
     * It is used only when the message is non-empty and isLogin is true. After showAvatar sets
     * isLogin to false, a late result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StatusEvent statusEvent) {
        if (!TextUtils.isEmpty(statusEvent.getMessage()) && statusEvent.getStatus() == StatusEvent.WECHAT_LOGIN_SUCCESS) {
            if (SPUtils.getInstance().getBoolean("isLogin")) {
                presenter.modifyNickname(statusEvent.getMessage());
            }
        }
    }

    /**
     * Reacts only to PAGE_RETURN and fetches the profile again. Every other StatusEvent passes
     * through unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(StatusEvent statusEvent) {
        if (statusEvent.getStatus() == StatusEvent.PAGE_RETURN) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // The placeholder shows while the image loads and the fallback covers a null avatar URL;
        // both use the default head image.
        Glide.with(IMyFragment.this)
                .load(bean.getAvatarUrl())
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into(rivHead);
        tvNickName.setText(bean.getNickName());
        tvPhone.setText(MoneyFormatter.formatPhone(bean.getPhone()));
        // This label is the state onViewClicked reads later to choose between binding and
        // unbinding.
        tvWechat.setText(bean.isIsBindWeChat() ? WECHAT_BOUND_TEXT : WECHAT_UNBOUND_TEXT);

    }

    /**
     * 拿微信数据回调
     */
    @Override
    public void showWeChatInfo(WeChatInfoBean bean) {
        // Only register == 1 goes on to submit the WeChat profile, with the stored phone and
        // accountId and a null parentId. Any other value shows a toast and sends nothing.
        if (bean.getRegister() == 1) {
            presenter.updateUserInfo(bean.getAvatarUrl(), bean.getGender(), bean.getNickName(), bean.getOpenId(),
                    null, SPUtils.getInstance().getString("phone"), bean.getUnionId(), bean.getWxCity(), SPUtils.getInstance().getInt("accountId"));
        } else {
            showToast("该微信已被绑定，请使用其他微信账号进行绑定");
        }
    }

    @Override
    public void showNickname(String bean) {
        // Called after the WeChat profile has been bound. The result string is ignored and the
        // profile is reloaded.
        presenter.loadUserInfo();
    }

    @Override
    public void showPhone(String result) {
        // Called after an avatar upload through modifyUser. The profile is reloaded so the new
        // avatar appears.
        presenter.loadUserInfo();
    }

    /**
     * 清除sp保存的数据
     */
    @Override
    public void showAvatar(String result) {
        // Called after the logout request succeeds. The session keys are reset first (empty token
        // and code, accountId -1, is_vip and isLogin false), then RETURN_VIDEO and LOGIN_OUT are
        // posted, so subscribers already see the cleared values. selector_id is reset only after
        // both posts.
        SPUtils.getInstance().put("authToken", "");
        SPUtils.getInstance().put("accountId", -1);
        SPUtils.getInstance().put("is_vip", false);
        SPUtils.getInstance().put("accountCode", "");
        SPUtils.getInstance().put("isLogin", false);
        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.RETURN_VIDEO));
        EventBus.getDefault().post(new StatusEvent(null, StatusEvent.LOGIN_OUT));
        SPUtils.getInstance().put("selector_id", -1);
    }

    @Override
    public void showError2(String result) {
        // Called after the unbind request succeeds, and reloads the profile.
        presenter.loadUserInfo();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        // The loading dialog is closed before LoginUtils handles the expired token.
        dismissLoadingDialog();
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }

    //照相
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takeAPictureSuccess(StatusEvent statusEvent) {
        // Handles a photo path delivered by event instead of through onActivityResult. The file is
        // Base64-encoded and uploaded with the same changePhone call and a null nickname.
        if (statusEvent.getStatus() == StatusEvent.TAKE_A_PICTURE_SUCCESS) {
            String url = ImageEncoder.toBase64(statusEvent.getMessage());
            presenter.changePhone(url, "BASE64", null);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled; cancellations and other codes
        // are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // Only the first item is read, and only if the selector produced a compressed
                // copy. An uncompressed selection is dropped with no upload.
                if (result.get(0).isCompressed()) {
                    String url = ImageEncoder.toBase64(result.get(0).getCompressPath());
                    //修改头像
                    presenter.changePhone(url, "BASE64", null);
                }
            }
        }
    }
}
