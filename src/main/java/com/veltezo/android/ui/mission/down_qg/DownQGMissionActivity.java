/*
 * Shows a download screen for the APK whose URL arrives by route. One tap starts DownloadUtils and
 * reports the gift-bag mission complete through a new presenter. A successful report only raises
 * shouldShowDialog. The completion dialog then appears at the next onResume, and its button routes
 * to the home screen.
 */
package com.veltezo.android.ui.mission.down_qg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.util.DownloadUtils;
import com.veltezo.android.util.StatusBarUtils;
import com.veltezo.android.util.ToastUtil;
import com.veltezo.android.util.TokenUtil;
import com.veltezo.android.view.MissionCompleteDialog;

/**********************
 * 描述: 学习强国
 **********************
 */

@Route(path = "/down_qg/DownQGMissionActivity")
@ContentLayout(layout = R.layout.activity_qg_down_layout)
public class DownQGMissionActivity extends BaseActivity implements IDownQGMissionView {

    /**
     * Filled by inject in initData; null if the launcher gave no "qg_url".
     */
    @Autowired(name = "qg_url")
    String qgUrl;
    /**
     * Stays 0 when the extra is absent, and that 0 is what the completion report would send.
     */
    @Autowired(name = "accountGiftBagRecordId")
    int giftBagRecordId;
    //关闭按钮
    @BindView(R.id.iv_qg_back)
    ImageView ivQgBack;

    //下载按钮
    @BindView(R.id.btn_down_qg)
    Button btnDownQg;

    /**
     * Built once in initData; dismissed in onDestroy so its window does not outlive the activity.
     */
    private MissionCompleteDialog messageDialog;
    //用于标记当前activity是否需要显示完成dialog
    private boolean shouldShowDialog;

    @Override
    public void initData() {
        // Must run before the click listener below reads qgUrl and giftBagRecordId.
        ARouter.getInstance().inject(this);
        showContentView();
        getToolbar().setVisibility(View.GONE);
        getTitleView().setText("下载学习强国");

        StatusBarUtils.applyStatusBarDarkMode(this);

        messageDialog = new MissionCompleteDialog(this, "恭喜您，完成学习任务啦！", "离成功已经不远嘞", "知道了");

        ivQgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnDownQg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The DownloadUtils instance isn't kept; only its construction is relied on, with
                // "qg.apk" as the file name.
                new DownloadUtils(DownQGMissionActivity.this, qgUrl, "qg.apk");
                // Completion is reported at the same tap as the download, not after install. Each
                // tap builds a new presenter and sends another report.
                new DownQGMissionPresent(DownQGMissionActivity.this).completeMissionData(giftBagRecordId);
            }
        });

    }

    @Override
    public void getCompleteMissionData() {
        // The dialog is not shown here. If the screen is already resumed when this arrives, it
        // waits until the screen next resumes, for example after the user returns from the
        // installer.
        shouldShowDialog = true;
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
        TokenUtil.startLogin(this);
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.toastShort(this, msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before showing, so each successful report yields at most one dialog.
        if (messageDialog != null && shouldShowDialog) {
            shouldShowDialog = false;
            messageDialog.show();
            // The button dismisses the dialog and routes home; this activity itself is not
            // finished here.
            messageDialog.setListener(new MissionCompleteDialog.OnMissionCompleteListener() {
                @Override
                public void onComplete() {
                    messageDialog.dismiss();
                    //返回首页
                    ARouter.getInstance().build("/home/HomeActivity")
                            .navigation();
                }
            });
        }
    }
}
