/*
 * Shows one knowledge item: a banner that is either a video or an image, followed by the item's
 * content images and view count. The item passed by the list screen is injected first, and its id
 * drives a detail request. The reply's comma-separated image list becomes one full-width ImageView
 * per entry. For video banners the player is set up with rotation held off until playback starts;
 * the lifecycle and back-press overrides then pause, resume, leave fullscreen and release the
 * player. isPlay and isPause gate rotation handling to the time a video is playing on an active
 * screen.
 */
package com.veltezo.android.ui.konwladge_list.knowledge_detail;

import android.content.res.Configuration;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.veltezo.android.R;
import com.veltezo.android.bean.KnowledgeBean;
import com.veltezo.android.bean.KnowledgeDetailBean;
import com.veltezo.android.util.GlideUtil;
import com.veltezo.android.util.TokenUtil;
import com.veltezo.android.view.LandLayoutVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.evdazo.ynh_base.mvp.view.BaseActivity;
import com.evdazo.ynh_base.util.Layout;

@Layout(R.layout.activity_knowledge_detail)
@Route(path = "/knowledge_detail/KnowledgeDetailActivity")
public class KnowledgeDetailActivity extends BaseActivity<KDetailPresent> implements IKDetailView {

    @BindView(R.id.land_video)
    LandLayoutVideo landVideo;
    @BindView(R.id.ll_detail_content)
    LinearLayout llDetailContent;
    @BindView(R.id.tv_product_praiseCount)
    TextView tvProductPraiseCount;

    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    /**
     * Filled by ARouter.inject from the knowledgeitem extra; null until initView injects it.
     */
    @Autowired(name = "knowledgeitem")
    KnowledgeBean.DataBean dataBean;
    private String imgUrl;
    /**
     * Set once the video reports prepared; gates rotation handling and player release.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so rotation is ignored while the screen is paused.
     */
    private boolean isPause;
    /**
     * Created only for video banners and stays null for image banners, which is why back-press and
     * destroy check it.
     */
    private OrientationUtils orientationUtils;

    private String videoUrl;
    private boolean isSmall;
    private String[] contentImg;

    @Override
    protected KDetailPresent createPresent() {
        return new KDetailPresent(this);
    }

    @Override
    public void initView() {
        // Injection must come before dataBean is read below, otherwise dataBean is null.
        ARouter.getInstance().inject(this);
        getmTvTitle().setText("热门知识详情");
        // The detail request is sent before the banner is set up; its reply fills the content area
        // later.
        present.getKnowledgeDetail(dataBean.id);

        // With bannerType 1 the banner URL is played as a video; any other value loads it as an
        // image.
        if (dataBean.bannerType == 1) {
            videoUrl = dataBean.bannerUrl;
            landVideo.setVisibility(View.VISIBLE);
            ivBanner.setVisibility(View.GONE);

            initVideo();
        } else {
            imgUrl = dataBean.bannerUrl;
            landVideo.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);

            GlideUtil.loadUrl(this, imgUrl, ivBanner);
        }

        getmToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Returning false leaves menu item clicks unhandled here.
                return false;
            }
        });
    }

    @Override
    public void showLoading() {
        loadLoadingView();
    }

    @Override
    public void hideLoading() {
        loadContentView();
    }

    @Override
    public void onLongToken() {
        TokenUtil.startLogin(this);
    }

    @Override
    public void ToastErrorMessage(String s) {
        // Switches to the error view before the toast, so a failed detail load hides the content.
        loadErrorView();
        ToastUtils.showShort(s);
    }

    @Override
    public void getKnowledgeDetailSuccess(KnowledgeDetailBean knowledgeDetailBean) {
        initContentMap(knowledgeDetailBean);
    }

    @Override
    public void shortTokenFail() {

    }

    private void initContentMap(KnowledgeDetailBean knowledgeDetailBean) {


        // Example: "a,b" splits into two image URLs, while a value with no comma becomes a
        // one-element array.
        if (knowledgeDetailBean.data.contentPicImageUrl.contains(",")) {
            contentImg = knowledgeDetailBean.data.contentPicImageUrl.split(",");
        } else {
            contentImg = new String[1];
            contentImg[0] = knowledgeDetailBean.data.contentPicImageUrl;
        }

        // Each URL gets its own ImageView, added below the previous ones at full width, with
        // height left to wrap its content.
        for (int i = 0; i < contentImg.length; i++) {
            ImageView iv = new ImageView(this);
            GlideUtil.loadIntoUseFitWidth(this, contentImg[i], iv);
            LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(parames);
            llDetailContent.addView(iv, parames);

        }
        tvProductPraiseCount.setText(knowledgeDetailBean.data.previewCountStr);

    }

    private void initVideo() {
        // Thumbnail shown before playback; it is loaded from the video URL itself.
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadUrl(this, videoUrl, iv);

        //设置旋转
        orientationUtils = new OrientationUtils(this, landVideo);
        //设置旋转
        orientationUtils.setEnable(false);

        resolveNormalVideoUI();


        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Turns touch gestures on, requires a lock in fullscreen and plays without caching; build
        // applies all these options to landVideo.
        gsyVideoOption.setThumbImageView(iv)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {


                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player also stops rotation, and unlocking enables it again.
                orientationUtils.setEnable(!lock);
            }
        }).build(landVideo);

        landVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotation is resolved first, then the player opens in window fullscreen with both
                // flags set.
                orientationUtils.resolveByClick();
                landVideo.startWindowFullscreen(KnowledgeDetailActivity.this, true, true);
            }
        });
        landVideo.setLinkScroll(true);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isPlay && !isPause && landVideo != null) {
            landVideo.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Returns to portrait before the fullscreen check; if the player was in window fullscreen,
        // backFromWindowFull leaves it and the back press stops there.
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (landVideo != null) {
            landVideo.getCurrentPlayer().onVideoPause();
        }
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if it ever prepared, since isPlay is set in onPrepared.
        if (isPlay) {
            if (landVideo != null)
                landVideo.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            // Stops orientation tracking for this activity.
            orientationUtils.releaseListener();
        }
    }

    /**
     * Hides the player's own title and back button in the inline layout.
     */
    private void resolveNormalVideoUI() {
        if (landVideo != null) {
            landVideo.getTitleTextView().setVisibility(View.GONE);
            landVideo.getBackButton().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (landVideo != null) {
            // Mirrors onPause; clearing isPause lets rotation reach the player again.
            landVideo.getCurrentPlayer().onVideoResume();
        }
        isPause = false;
    }
}
