/*
 * Lays out a progress screen inside a FrameLayout, giving each view an absolute top-left margin
 * computed as a fraction of the screen width or height. initProgressXY clears the layout and picks
 * the avatar anchor (zeroX, zeroY) and the label anchor (progressX, progressY) from the progress
 * band. It then adds the avatar, the percentage label, the title, the button images, the share
 * text with its arrow, and the amount, in that order. The coordinate fields are state shared
 * between that band choice and the private draw methods, which read them without checking.
 */
package com.veltezo.android.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.veltezo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 按进度在布局中绘制头像、进度文字及相关控件
 */
public class DrawProgressUtil {
    /**
     * Top-left margin of the percentage label, set only by the band chain in initProgressXY.
     */
    private int progressX;
    private int progressY;

    /**
     * Top-left margin of the avatar. In most bands the label sits at the same x, a few dp above
     * it.
     */
    private int zeroX;
    private int zeroY;

    /**
     * Reused for two positions in turn: first the button image, then the gif placed just right of
     * and below it.
     */
    private int ivBaoX;
    private int ivBaoY;

    /**
     * Title position, recomputed by drawTitle on each call.
     */
    private int tvzlX;
    private int tvzlY;

    private int ivGoX;
    private int ivGoY;


    private int tvShareDesX;

    private int tvShareDesY;

    /**
     * Position of the rotated container that holds the amount.
     */
    private int tvMoneyX;
    private int tvMoneyY;


    /**
     * Expects progress as a whole percentage from 0 to 100. Values outside that range match no
     * band, so the coordinates keep their previous values (0 on the first call), while the avatar
     * is still drawn by the last branch below.
     */
    public void initProgressXY(FrameLayout mlayout, TextView tvProgress, TextView tvused, ImageView ivBao, GifImageView gifImageView,
                               TextView tvShareDes, ImageView ivGo, RoundedImageView ivHead, TextView tvMoney, int credit, int progress, LinearLayout linearLayout, Bitmap headBitmap) {
        // Clearing first lets views added here by an earlier call be added again without addView
        // failing because they already have a parent.
        if (mlayout != null) mlayout.removeAllViews();
        // Each band pins the avatar to a screen fraction. For example, on a 1080 x 1920 screen,
        // progress 30 falls in the 26 to 38 band, giving zeroX = (int)(0.119 × 1080) = 128 and
        // zeroY = (int)(0.55 × 1920) = 1056. The label then sits at x 128 and y 1056 minus 15 dp,
        // which is 1011 at density 3.
        if (progress >= 0 && progress <= 10) {
            zeroX = (int) (0.116F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.42F * ScreenUtils.getScreenHeight());
            progressX = zeroX;

            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress > 10 && progress < 25) {
            zeroX = (int) (0.118F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.48F * ScreenUtils.getScreenHeight());
            progressX = zeroX;
            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress == 25) {
            // Exactly 25, 50, 75 and 100 each get an anchor of their own rather than sharing one
            // with a neighboring band.
            zeroX = (int) (0.12F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.5F * ScreenUtils.getScreenHeight());
            progressX = zeroX;
            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress > 25 && progress <= 38) {
            zeroX = (int) (0.119F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.55F * ScreenUtils.getScreenHeight());
            progressX = zeroX;
            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress > 38 && progress < 50) {
            zeroX = (int) (0.119F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.58F * ScreenUtils.getScreenHeight());
            progressX = zeroX;
            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress == 50) {
            zeroX = (int) (0.13F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.61F * ScreenUtils.getScreenHeight());
            progressX = zeroX;
            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress > 50 && progress <= 60) {
            zeroX = (int) (0.126F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.65F * ScreenUtils.getScreenHeight());
            progressX = zeroX;
            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress > 60 && progress < 75) {
            zeroX = (int) (0.145F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.71F * ScreenUtils.getScreenHeight());
            progressX = zeroX;
            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress == 75) {
            // From 75 on, the label x is set apart from the avatar x, about 3 to 7 percent of the
            // width to its left, as the anchor moves right.
            zeroX = (int) (0.19F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.740F * ScreenUtils.getScreenHeight());
            progressX = (int) (0.16F * ScreenUtils.getScreenWidth());
            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress > 75 && progress <= 80) {
            zeroX = (int) (0.280F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.780F * ScreenUtils.getScreenHeight());
            progressX = (int) (0.23F * ScreenUtils.getScreenWidth());
            progressY = zeroY - ConvertUtils.dp2px(15);
        } else if (progress > 80 && progress <= 90) {
            zeroX = (int) (0.360F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.810F * ScreenUtils.getScreenHeight());
            progressX = (int) (0.31F * ScreenUtils.getScreenWidth());
            // The label's lift above the avatar shrinks here from 15 dp to 10 dp, then to 7 dp in
            // the next band and to none from 96 up.
            progressY = zeroY - ConvertUtils.dp2px(10);
        } else if (progress > 90 && progress <= 95) {
            zeroX = (int) (0.480F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.835F * ScreenUtils.getScreenHeight());
            progressX = (int) (0.420F * ScreenUtils.getScreenWidth());
            progressY = zeroY - ConvertUtils.dp2px(7);
        } else if (progress > 95 && progress < 100) {
            zeroX = (int) (0.520F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.840F * ScreenUtils.getScreenHeight());
            progressX = (int) (0.460F * ScreenUtils.getScreenWidth());
            progressY = zeroY;
        } else if (progress == 100) {
            zeroX = (int) (0.550F * ScreenUtils.getScreenWidth());
            zeroY = (int) (0.845F * ScreenUtils.getScreenHeight());
            progressX = (int) (0.480F * ScreenUtils.getScreenWidth());
            progressY = zeroY;
        }
        // Avatar size follows wider bands than the anchors. 0 to 25 gives 15 dp, 26 to 50 gives 18
        // dp, and 51 to 80 gives 20 dp. Anything else, including values above 80 and negative
        // values, falls back to 18 dp.
        if (progress >= 0 && progress <= 25) {
            draw0_25(mlayout, ivHead, headBitmap, progress);
        } else if (progress > 25 && progress <= 50) {
            draw25_50(mlayout, ivHead, headBitmap, progress);
        } else if (progress > 50 && progress <= 80) {
            draw50_75(mlayout, ivHead, headBitmap, progress);
        } else {
            draw25_50(mlayout, ivHead, headBitmap, progress);
        }
        // The label is added after the avatar, so the FrameLayout draws it on top where they
        // overlap.
        drawTextProgress(mlayout, tvProgress, progress);

        drawTitle(mlayout, tvused);
        addBtnWord(mlayout, ivBao, gifImageView);
        addLeanWord(mlayout, tvShareDes, ivGo);

        drawMoney(mlayout, tvMoney, credit, linearLayout);
    }

    /**
     * Shows the caller's bitmap, or a default image when it is null, as a 15 dp oval with a white
     * border at the avatar anchor. At zero progress nothing is added.
     */
    private void draw0_25(FrameLayout mlayout, RoundedImageView ivClean, Bitmap headBitmap, int progress) {
        if (progress == 0) return;

        int height = ConvertUtils.dp2px(15);
        int width = ConvertUtils.dp2px(15);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(zeroX, zeroY, 0, 0);
        if (headBitmap != null) {
            ivClean.setImageBitmap(headBitmap);
        } else {
            ivClean.setImageResource(R.mipmap.home_img_headpho);
        }

        // All three avatar methods give the view the same id, so it keeps one id whatever size it
        // is drawn at.
        ivClean.setId(R.id.roundedImageView);
        ivClean.setOval(true);

        ivClean.setBorderWidth(4f);
        ivClean.setBorderColor(Color.WHITE);//白色边框
        ivClean.setLayoutParams(layoutParams);
        mlayout.addView(ivClean, layoutParams);
    }

    /**
     * Same as draw0_25 except the size is 18 dp.
     */
    private void draw25_50(FrameLayout mlayout, RoundedImageView ivClean, Bitmap headBitmap, int progress) {
        if (progress == 0) return;
        int height = ConvertUtils.dp2px(18);
        int width = ConvertUtils.dp2px(18);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        if (headBitmap != null) {
            ivClean.setImageBitmap(headBitmap);
        } else {
            ivClean.setImageResource(R.mipmap.home_img_headpho);
        }

        ivClean.setId(R.id.roundedImageView);
        ivClean.setOval(true);

        ivClean.setBorderWidth(4f);
        ivClean.setBorderColor(Color.WHITE);//白色边框

        layoutParams.setMargins(zeroX, zeroY, 0, 0);
        ivClean.setLayoutParams(layoutParams);

        mlayout.addView(ivClean, layoutParams);
    }

    /**
     * Same as draw0_25 except the size is 20 dp; used for progress 51 to 80.
     */
    private void draw50_75(FrameLayout mlayout, RoundedImageView ivClean, Bitmap headBitmap, int progress) {
        if (progress == 0) return;
        int height = ConvertUtils.dp2px(20);
        int width = ConvertUtils.dp2px(20);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

        layoutParams.setMargins(zeroX, zeroY, 0, 0);
        ivClean.setLayoutParams(layoutParams);
        if (headBitmap != null) {
            ivClean.setImageBitmap(headBitmap);
        } else {
            ivClean.setImageResource(R.mipmap.home_img_headpho);
        }

        ivClean.setId(R.id.roundedImageView);
        ivClean.setOval(true);

        ivClean.setBorderWidth(4f);
        ivClean.setBorderColor(Color.WHITE);//白色边框
        mlayout.addView(ivClean, layoutParams);
    }


    /**
     * Shows the progress as text such as 30% in white at 10 sp, the unit TextView.setTextSize
     * uses. At zero progress the label is left out.
     */
    private void drawTextProgress(FrameLayout mlayout, TextView clean, int progress) {
        if (progress == 0) return;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(progressX, progressY, 0, 0);
        clean.setText(progress + "%");
        clean.setTextColor(Color.WHITE);
        clean.setTextSize(10);
        clean.setLayoutParams(layoutParams);

        clean.setId(R.id.tvProgress);
        mlayout.addView(clean, layoutParams);
    }

    /**
     * Places a fixed title at 66 percent of the width and 67 percent of the height, tilted 8
     * degrees counterclockwise.
     */
    private void drawTitle(FrameLayout mlayout, TextView content) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tvzlX = (int) (0.660 * ScreenUtils.getScreenWidth());
        tvzlY = (int) (0.67 * ScreenUtils.getScreenHeight());
        content.setId(R.id.tvShareTitle);
        content.setTextSize(16);
        content.setRotation(-8);
        content.setText("好友助力");
        content.setTextColor(Color.WHITE);
        layoutParams.setMargins(tvzlX, tvzlY, 0, 0);
        content.setLayoutParams(layoutParams);
        mlayout.addView(content, layoutParams);
    }

    /**
     * Adds the share text at 66.5 and 70 percent of the screen, tilted like the title. Then adds
     * the arrow image at 70 and 74 percent, so the arrow sits below the text.
     */
    private void addLeanWord(FrameLayout mlayout, TextView content, ImageView ivGo) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tvShareDesX = (int) (0.665 * ScreenUtils.getScreenWidth());
        tvShareDesY = (int) (0.7 * ScreenUtils.getScreenHeight());
        content.setId(R.id.tvShareDes);
        content.setTextSize(12);
        content.setRotation(-8);
        content.setText("邀请好友认证");
        content.setTextColor(Color.WHITE);
        layoutParams.setMargins(tvShareDesX, tvShareDesY, 0, 0);
        mlayout.addView(content, layoutParams);

        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ivGoX = (int) (0.7 * ScreenUtils.getScreenWidth());
        ivGoY = (int) (0.74 * ScreenUtils.getScreenHeight());
        ivGo.setImageResource(R.mipmap.btn_go);
        layoutParams2.setMargins(ivGoX, ivGoY, 0, 0);
        ivGo.setLayoutParams(layoutParams2);
        ivGo.setId(R.id.ivGo);
        mlayout.addView(ivGo, layoutParams2);
    }

    /**
     * Adds the button image at 8 and 32 percent of the screen, then a 30 dp gif at 9 and 32.5
     * percent. Because the gif is added later, it is drawn over the image.
     */
    private void addBtnWord(FrameLayout mlayout, ImageView ivBao, GifImageView gifImageView) {
        ivBao.setImageResource(R.mipmap.btn_word);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ivBaoX = (int) (0.08 * ScreenUtils.getScreenWidth());
        ivBaoY = (int) (0.32 * ScreenUtils.getScreenHeight());
        layoutParams.setMargins(ivBaoX, ivBaoY, 0, 0);
        ivBao.setLayoutParams(layoutParams);
        ivBao.setId(R.id.ivBao);
        mlayout.addView(ivBao, layoutParams);
        gifImageView.setImageResource(R.mipmap.btn);

        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ConvertUtils.dp2px(30), ConvertUtils.dp2px(30));
        ivBaoX = (int) (0.09 * ScreenUtils.getScreenWidth());
        ivBaoY = (int) (0.325 * ScreenUtils.getScreenHeight());
        layoutParams2.setMargins(ivBaoX, ivBaoY, 0, 0);
        gifImageView.setId(R.id.gifImageView);
        gifImageView.setLayoutParams(layoutParams2);
        mlayout.addView(gifImageView, layoutParams2);
    }

    /**
     * Places a 70 dp wide container at 38 and 90 percent of the screen, right-aligned and tilted
     * 42 degrees counterclockwise, holding only the amount text.
     */
    private void drawMoney(FrameLayout mlayout, TextView tvMoney, int credit, LinearLayout linearLayout) {
        tvMoneyX = (int) (0.38 * ScreenUtils.getScreenWidth());
        tvMoneyY = (int) (0.9 * ScreenUtils.getScreenHeight());

        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ConvertUtils.dp2px(70), FrameLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setGravity(Gravity.RIGHT);
        linearLayout.setId(R.id.linearLayout);

        layoutParams3.setMargins(tvMoneyX, tvMoneyY, 0, 0);

        linearLayout.setRotation(-42);

        mlayout.addView(linearLayout, layoutParams3);
        // The container's old children are cleared after it is attached, so tvMoney can be added
        // again without already having a parent.
        linearLayout.removeAllViews();

        LinearLayout.LayoutParams layoutParams2 = new
                LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        tvMoney.setLayoutParams(layoutParams2);
        tvMoney.setTextColor(Color.parseColor("#D50808"));
        tvMoney.setTextSize(12);
        tvMoney.setId(R.id.tvMoney);
        // Text is set only for a positive credit; at zero or below, the view keeps whatever text
        // it had before.
        if (credit > 0) tvMoney.setText("¥" + StrUtils.changeF2Y(credit));
        linearLayout.addView(tvMoney);
    }
}
