/*
 * Shows a share card. initData requests the share info for vipShare, stores the response in
 * shareInfo and shows its title and description. Both buttons pass that stored info to ShareUtils2
 * with their own scene, friend or moment.
 */
package com.veltezo.android.ui.vip.share;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.WeChatShareInfoBean;
import com.veltezo.android.util.ShareUtils2;

/**
 * 分享卡片：按 vip_share（会员产品编码，空为通用邀请）取分享信息，分享到微信好友或朋友圈。
 */
@Route(path = "/share/ShareActivity")
@ContentLayout(R.layout.activity_share)
public class ShareActivity extends BaseActivity {
    /**
     * ARouter fills this field from the route extra; it may be empty or absent.
     */
    @Autowired(name = "vip_share")
    String vipShare;

    /**
     * This stays null until the request succeeds, and share does nothing while it is null.
     */
    private WeChatShareInfoBean shareInfo;

    @Override
    public void initData() {
        getTitleView().setText("分享");
        TextView titleTv = findViewById(R.id.tv_share_title);
        TextView descTv = findViewById(R.id.tv_share_desc);
        // An empty vipShare is sent as null, never as an empty string.
        ApiManager.getInstance().subscribe(ApiManager.getInstance().getApiService()
                .getShareInfo(TextUtils.isEmpty(vipShare) ? null : vipShare), new BaseHttpObserver<WeChatShareInfoBean>(null) {
            @Override
            public void onSuccess(WeChatShareInfoBean response) {
                shareInfo = response;
                titleTv.setText(response.getTitle());
                descTv.setText(response.getDescInfo());
            }
        });
        // The click listeners are set before the response arrives, so an early tap shares nothing.
        findViewById(R.id.btn_share_friend).setOnClickListener(v -> share(ShareUtils2.SCENE_FRIEND));
        findViewById(R.id.btn_share_moment).setOnClickListener(v -> share(ShareUtils2.SCENE_MOMENT));
    }

    private void share(int scene) {
        if (shareInfo != null) {
            ShareUtils2.shareWebPage(shareInfo.getLink(), shareInfo.getTitle(), shareInfo.getDescInfo(), shareInfo.getIcon(), scene);
        }
    }
}
