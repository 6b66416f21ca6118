/*
 * Drives the mission progress screen. When the fragment becomes visible, it shows a login stub if
 * no auth token is stored; otherwise it asks the presenter for home and advert data. The presenter
 * answers through the view methods. getHomeDataSuccess fills the circular progress, then either
 * inflates the bill-entry stub (when hasNextMission is 0) or shows the mission layout with an
 * image chosen by mission type. A mission tap refetches home data with isMissionClick set, and
 * that response sends choseMission. Its success routes by mission type to a web page, a download
 * screen, a share, or completeMissionData. SPUtils preferences such as is_share and the first-run
 * flags persist across these steps and decide which dialogs appear.
 */
package com.veltezo.android.ui.jxj_progress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.R;
import com.veltezo.android.bean.HomeDataBean;
import com.veltezo.android.bean.MsgBean;
import com.veltezo.android.umeng.share.ShareBean;
import com.veltezo.android.umeng.share.ShareImageBean;
import com.veltezo.android.util.AppUtil;
import com.veltezo.android.util.DownloadUtils;
import com.veltezo.android.util.ShareUtil;
import com.veltezo.android.util.StrUtils;
import com.veltezo.android.util.ToastUtil;
import com.veltezo.android.util.TokenUtil;
import com.veltezo.android.view.CarouselView;
import com.veltezo.android.view.CircleProgress;
import com.veltezo.android.view.DialogHint;
import com.veltezo.android.view.DialogMissionComplete;
import com.veltezo.android.view.DialogRuleView;
import com.evdazo.ynh_base.mvp.view.BaseFragment;
import com.evdazo.ynh_base.util.Layout;

import java.util.ArrayList;
import java.util.List;

/**
 * The Layout annotation ties this fragment to its layout, and createPresent supplies the
 * jxjPresent used through present.
 */
@Layout(R.layout.activity_home_layout)
public class JxjFragment extends BaseFragment<jxjPresent> implements IJxjView {


    @BindView(R.id.carouse_view)
    CarouselView carouseView;
    @BindView(R.id.circle_view)
    CircleProgress circleView;
    @BindView(R.id.iv_mission_bg)
    ImageView ivMissionBg;
    @BindView(R.id.iv_rule_dialog)
    ImageView ivRuleDialog;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.vb_fii_bill)
    ViewStub vbFiiBill;
    @BindView(R.id.vb_login)
    ViewStub vbLogin;
    /**
     * Set on a mission tap so the next home-data response forwards the choice as choseMission type
     * 0; cleared once used and on any error toast.
     */
    private boolean isMissionClick;
    /**
     * When set, the next matching home-data response sends choseMission type 1 and clears the
     * flag.
     */
    private boolean isDownClick;
    /**
     * Seeded from the newInstance argument, then overwritten on each home response from
     * hasCompleteStep, not from the response's own hasNextMission field.
     */
    private boolean hasNextMission;
    /**
     * Tracks support visibility, so first-run and completion dialogs are only created while the
     * fragment is on screen.
     */
    private boolean isVisible;

    /**
     * Last home response; getChooseMissionSuccess reads mission type and record ids from it, so
     * home data must arrive before a choose-mission result.
     */
    private HomeDataBean homeDataBean;
    /**
     * Download URL captured when the next mission is XXQG_MISSION, later passed to the download
     * screen.
     */
    private String QG_APK;
    /**
     * Reset to 0 on a mission tap; the share and completion steps in getChooseMissionSuccess are
     * skipped when it equals 1.
     */
    private int type = 0;
    /**
     * Mission type codes compared against nextMission.missionType to pick the image and the
     * follow-up action.
     */
    private final String FRIEND_MISSION = "FRIENDS_CERTIFICATION";
    private final String XXQG_MISSION = "XXQG_DOWNLOAD";
    private final String JHT_MISSION = "JHT_DOWNLOAD";
    private DialogRuleView dialogRuleView;
    private DialogMissionComplete dialogShareMissionComplete;
    private DialogMissionComplete dialogJHTMissionComplete;
    private DialogHint dialogHint;
    /**
     * Set by the stubs' inflate listeners, because a ViewStub can be inflated only once; later
     * passes only toggle visibility.
     */
    private boolean isVbLoginInflate = false;
    private boolean isVbFiiBillInflate = false;
    private Button btnLogin;


    /**
     * Stores the initial next-mission flag in arguments so it survives fragment recreation;
     * initView reads it back under the same key.
     */
    public static JxjFragment newInstance(boolean view) {
        JxjFragment fragment = new JxjFragment();
        Bundle args = new Bundle();
        args.putBoolean("has_next_mission", view);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        // Without arguments, hasNextMission keeps its default false until home data arrives.
        if (getArguments() != null) {
            hasNextMission = getArguments().getBoolean("has_next_mission");
        }

        // Listeners are registered before any inflate call, so each flag is set the first time its
        // stub is inflated in onSupportVisible or getHomeDataSuccess.
        vbLogin.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                isVbLoginInflate = true;
            }
        });

        vbFiiBill.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                isVbFiiBillInflate = true;
            }
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
        // An empty authToken preference means logged out: the bill stub is hidden and the login
        // stub shown.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("authToken"))) {
            vbFiiBill.setVisibility(View.GONE);
            // On the first pass the login stub is inflated and its button is wired to the login
            // route with login_from 1; later passes only show the stub again.
            if (!isVbLoginInflate) {
                View inflate = vbLogin.inflate();
                vbLogin.setVisibility(View.VISIBLE);
                btnLogin = inflate.findViewById(R.id.btn_go_login);
                btnLogin.setOnClickListener(v -> {
                    ARouter.getInstance().build("/login/LoginActivity").withBoolean("is_wx_click", false).withInt("login_from", 1).navigation();
                });
            } else {
                vbLogin.setVisibility(View.VISIBLE);
                layoutHome.setVisibility(View.GONE);
            }
        } else {
            // When logged in, both the login stub and the mission layout are hidden until
            // getHomeDataSuccess decides what to show; both requests repeat on every visibility.
            vbLogin.setVisibility(View.GONE);
            layoutHome.setVisibility(View.GONE);
            present.getHomeData();
            present.getAdvertData();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
    }

    @Override
    protected jxjPresent createPresent() {
        return new jxjPresent(this);
    }


    /**
     * A mission tap does not act directly: it refreshes home data and sets isMissionClick, so the
     * fresh mission code is used for choseMission.
     */
    @OnClick({R.id.iv_mission_bg, R.id.iv_rule_dialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mission_bg:
                type = 0;
                present.getHomeData();
                isMissionClick = true;
                break;
            case R.id.iv_rule_dialog:
                // The rule dialog is created lazily and reused; getHomeDataSuccess may replace it
                // on first run.
                if (dialogRuleView == null) {
                    dialogRuleView = new DialogRuleView(mActivity);
                    dialogRuleView.show();
                } else {
                    dialogRuleView.show();
                }
                break;
        }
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
    public void ToastErrorMessage(String msg) {
        // Clearing the tap flag keeps a failed request from triggering a mission choice on a later
        // home response.
        isMissionClick = false;
        ToastUtil.toastShort(mActivity, msg);
    }

    @Override
    public void getHomeDataSuccess(HomeDataBean bean) {
        homeDataBean = bean;

        // For example, hasCompleteStep 2 gives true and 0 gives false.
        if (bean.data.hasCompleteStep > 0) {
            hasNextMission = true;
        } else {
            hasNextMission = false;
        }

        // The current amount is derived by StrUtils from totalMoney and completeRatio, while the
        // maximum label comes from changeF2Y of totalMoney.
        String currentMoney = StrUtils.getCurrentMoney(bean.data.totalMoney, bean.data.completeRatio);
        circleView.setCurrentMoney(currentMoney);
        circleView.setCurrentValue(bean.data.completeRatio);
        circleView.setNextValue(bean.data.nextRatio);
        circleView.setMaxMoney(StrUtils.changeF2Y(bean.data.totalMoney));


        //区分布局
        if (bean.data.hasNextMission == 0) {//hasNextMission为0,显示有账单和无账单入口
            // The hint dialog shows only while visible and only while the hint_is_first_in
            // preference is still at its default true; it is set false right after.
            if (SPUtils.getInstance().getBoolean("hint_is_first_in", true) && isVisible) {
                dialogHint = new DialogHint(mActivity);
                dialogHint.show();

                SPUtils.getInstance().put("hint_is_first_in", false);
            }
            // The bill stub is inflated once, and its two entries are wired to the with-image and
            // without-image bill routes; later responses only toggle visibility.
            if (!isVbFiiBillInflate) {
                View inflate = vbFiiBill.inflate();
                vbFiiBill.setVisibility(View.VISIBLE);
                layoutHome.setVisibility(View.GONE);
                TextView tvHaveBill = inflate.findViewById(R.id.tv_have_bill);
                TextView tvNoBill = inflate.findViewById(R.id.tv_no_bill);
                tvHaveBill.setOnClickListener(v -> ARouter.getInstance().build("/fill_bill/BillDetailWithImgActivity").navigation());
                tvNoBill.setOnClickListener(v -> ARouter.getInstance().build("/no_photo/BillDetailNoImgActivity").navigation());
            } else {
                vbFiiBill.setVisibility(View.VISIBLE);
                layoutHome.setVisibility(View.GONE);
            }
        } else {
            // If hasNextMission is nonzero but nextMission is null, the visible layouts stay as
            // they were.
            if (bean.data.nextMission != null) {
                vbFiiBill.setVisibility(View.GONE);
                layoutHome.setVisibility(View.VISIBLE);

                // The rule dialog opens automatically once, guarded by the is_first_in preference
                // in the same way as the hint dialog.
                if (SPUtils.getInstance().getBoolean("is_first_in", true) && isVisible) {
                    dialogRuleView = new DialogRuleView(mActivity);
                    dialogRuleView.show();
                    SPUtils.getInstance().put("is_first_in", false);
                }


                if (TextUtils.equals(bean.data.nextMission.missionType, XXQG_MISSION)) {
                    QG_APK = bean.data.nextMission.appDownloadUrlAndroid;
                    ivMissionBg.setImageResource(R.mipmap.ic_mission_qg);
                } else if (TextUtils.equals(bean.data.nextMission.missionType, FRIEND_MISSION)) {
                    // When is_share is set, a share is in progress, so the in-progress image
                    // replaces the plain share image.
                    if (SPUtils.getInstance().getBoolean("is_share")) {
                        ivMissionBg.setImageResource(R.mipmap.iv_share_ing);
                    } else {
                        ivMissionBg.setImageResource(R.mipmap.ic_mission_share);
                    }
                } else if (TextUtils.equals(bean.data.nextMission.missionType, JHT_MISSION)) {
                    // Reaching JHT_MISSION with is_share_dialog_show set means the friend step
                    // just finished. The congratulation dialog shows once, and both
                    // is_share_dialog_show and is_share are cleared.
                    if (SPUtils.getInstance().getBoolean("is_share_dialog_show") && isVisible) {
                        SPUtils.getInstance().put("is_share_dialog_show", false);
                        SPUtils.getInstance().put("is_share", false);
                        dialogShareMissionComplete = new DialogMissionComplete(mActivity, "恭喜您，完成好友认证啦！", "离成功又近一步嘞", "知道了");
                        dialogShareMissionComplete.setClickEvent(new DialogMissionComplete.OnBtnClick() {
                            @Override
                            public void BtnClickEvent() {
                                dialogShareMissionComplete.dismiss();
                            }
                        });
                        dialogShareMissionComplete.show();

                    }
                    ivMissionBg.setImageResource(R.mipmap.ic_mission_jht);
                }
            }
        }
        // A pending tap is forwarded only when hasNextMission is exactly 1 and a mission is
        // present; any other response drops isMissionClick.
        if (bean.data.hasNextMission == 1 && bean.data.nextMission != null) {
            if (isMissionClick) {
                // The flag is flipped before the request, so a second home response does not
                // resend the same choice.
                isMissionClick = !isMissionClick;
                present.choseMission(0, bean.data.nextMission.missionCode, bean.data.accountGiftBagRecordId);
            } else if (isDownClick) {
                isDownClick = !isDownClick;
                present.choseMission(1, bean.data.nextMission.missionCode, bean.data.accountGiftBagRecordId);
            }
        } else {
            isMissionClick = false;
        }
    }

    @Override
    public void getHomeDataShort() {
        TokenUtil.startLogin(mActivity);
    }

    @Override
    public void getAdvertDataSuccess(MsgBean bean) {

        // Each message's msgContent becomes one carousel item. Existing children are removed first
        // so repeat visits do not stack items.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bean.data.size(); i++) {
            list.add(bean.data.get(i).msgContent);
        }
        if (carouseView.getChildCount() > 0) {
            carouseView.removeAllViews();
        }
        carouseView.setLayoutRes(R.layout.itemview_layout);
        carouseView.setData(list, 3000);

        carouseView.startAutoScroll();
    }

    @Override
    public void getChooseMissionSuccess(int pos) {
        // While is_share is set, the certification page opens with userId, the gift bag record id
        // and pos as the mission record id. The method continues, so the type branches below still
        // run.
        if (SPUtils.getInstance().getBoolean("is_share")) {
            ARouter.getInstance().build("/webview/SimpleWebActivity").
                    withString("url", "http://tasks.example/task/rz.html?" +
                            "user_id=" + SPUtils.getInstance().getString("userId") +
                            "&accountGiftBagRecordId=" + homeDataBean.data.accountGiftBagRecordId +
                            "&accountMissionRecordId=" + pos)
                    .navigation();

        }


        // pos is passed as accountGiftBagRecordId to the download screen, together with the URL
        // captured in getHomeDataSuccess.
        if (TextUtils.equals(homeDataBean.data.nextMission.missionType, XXQG_MISSION)) {
            ARouter.getInstance().build("/down_qg/DownQGMissionActivity").withString("qg_url", QG_APK).
                    withInt("accountGiftBagRecordId", pos).navigation();
        } else if (TextUtils.equals(homeDataBean.data.nextMission.missionType, FRIEND_MISSION)) {
            // For the friend mission, a share link is built from the same ids and sent through
            // ShareUtil only when no share is already in progress.
            if (type != 1) {
                if (!SPUtils.getInstance().getBoolean("is_share")) {
                    ShareBean shareBean = new ShareImageBean();
                    shareBean.setTitle(homeDataBean.data.title);
                    shareBean.setText(homeDataBean.data.subtitle);
                    ((ShareImageBean) shareBean).setImage(R.mipmap.ic_launcher_round);
                    String url = "http://tasks.example/task/share.html?user_id=" +
                            SPUtils.getInstance().getString("userId") +
                            "&accountGiftBagRecordId=" + homeDataBean.data.accountGiftBagRecordId
                            + "&accountMissionRecordId=" + pos;
                    shareBean.setTargetUrl(url);
                    ShareUtil.webShare(mActivity, true, shareBean);
                }
            }
        } else if (TextUtils.equals(homeDataBean.data.nextMission.missionType, JHT_MISSION)) {
            // For JHT_MISSION, a pending is_share flag is only cleared; otherwise
            // completeMissionData is requested for pos.
            if (type != 1) {
                if (SPUtils.getInstance().getBoolean("is_share")) {
                    SPUtils.getInstance().put("is_share", false);
                } else {
                    present.completeMissionData(pos);
                }
            }
        }
    }

    @Override
    public void getChooseMissionShort() {
        TokenUtil.startLogin(mActivity);
    }

    @Override
    public void getCompleteMissionData() {
        // A new completion dialog is built only while visible and while no share-complete dialog
        // is showing. Otherwise an earlier dialog, if any, is shown again; with none, the method
        // returns.
        if (isVisible && (dialogShareMissionComplete == null || !dialogShareMissionComplete.isShowing())) {
            dialogJHTMissionComplete = new DialogMissionComplete(mActivity, "恭喜您，已完成报销啦！", "", "立即查看");
        }
        if (dialogJHTMissionComplete == null) {
            return;
        }
        dialogJHTMissionComplete.setClickEvent(new DialogMissionComplete.OnBtnClick() {
            @Override
            public void BtnClickEvent() {
                dialogJHTMissionComplete.dismiss();
                // The dialog button dismisses the dialog and opens the main screen with
                // main_select 2.
                ARouter.getInstance().build("/main/MainActivity").withInt("main_select", 2).navigation();
            }
        });
        dialogJHTMissionComplete.show();
    }


    @Override
    public void getCompleteError500() {
        // If the target package is installed, the user is told to register and the app is opened.
        // Otherwise a toast asks for the download and DownloadUtils starts it with the APK URL and
        // file name.
        if (AppUtil.checkAppInstalled(mActivity, "com.forlink.shjh.trade")) {
            ToastUtil.toastShort(mActivity, "请先注册教汇通，然后领奖励");
            AppUtil.openApk(mActivity);
        } else {
            ToastUtil.toastShort(mActivity, "请先下载教汇通，然后注册领奖励");
            new DownloadUtils(mActivity, "https://downloads.example/f132t1rt465.apk", "jht.apk");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against the bound view having already been cleared.
        if (carouseView != null) {
            carouseView.stopAutoScroll();
        }

        // Open dialogs are dismissed so none stays attached to the activity after this view is
        // gone.
        if (dialogJHTMissionComplete != null) {
            dialogJHTMissionComplete.dismiss();
        }

        if (dialogShareMissionComplete != null) {
            dialogShareMissionComplete.dismiss();
        }

        if (dialogRuleView != null) {
            dialogRuleView.dismiss();
        }

        if (dialogHint != null) {
            dialogHint.dismiss();
        }
    }
}
