/*
 * Shows a full-screen, bottom-anchored share card for one ShareItem and hands a snapshot of it to
 * ShareUtils2. Creating the dialog shows it at once. onCreate then inflates the layout and starts
 * a Glide load of the card background. Only when that bitmap arrives are the QR code, avatar and
 * nickname filled in and the footer made visible. Clicks are ignored until then; after that, a
 * click posts a RefundBean on EventBus, renders the footer to a bitmap, shares it to one of two
 * targets and dismisses.
 */
package com.veltezo.android.ui.vip.share;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.veltezo.android.R;
import com.veltezo.android.bean.RefundBean;
import com.veltezo.android.databinding.DialogVipShareBinding;
import com.veltezo.android.util.ImageUtils;
import com.veltezo.android.util.ShareUtils2;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends AlertDialog implements View.OnClickListener {
    private DialogVipShareBinding binding;
    private Context context;
    private ShareItem shareItem;

    /**
     * Calling show() here means callers only construct the dialog. onCreate runs during this first
     * show, so binding is set before any click can arrive.
     */
    public ShareDialog(Context context, ShareItem shareItem) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.shareItem = shareItem;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_vip_share, null);
        binding = DialogVipShareBinding.bind(view);
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }

        binding.setClickHandler(this);
        // The value of getCardDescribe is used as the image source. onResourceReady fires only on
        // success, so if the load fails the footer stays hidden and onClick keeps returning early.
        Glide.with(context).asBitmap().load(shareItem.getCardDescribe()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.qrIv.setImageBitmap(shareItem.getCodeBitmap());
                binding.backgroundIv.setImageBitmap(resource);
                binding.roundedAvatarIv.setImageBitmap(shareItem.getHeadBitmap());
                binding.nameTv.setText(SPUtils.getInstance().getString("nickName"));
                binding.footerLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A visible footer means the card is fully drawn, so a half-filled card is never captured.
        if(binding.footerLayout.getVisibility()!=View.VISIBLE){
            return;
        }
        //通知退款刷新数据
        EventBus.getDefault().post(new RefundBean());

        // Any click that gets past the gate has already posted the RefundBean, even one that
        // matches neither button.
        switch (v.getId()){
            case R.id.frient_bt:
                // The footer layout is captured as it is drawn on screen. The second argument, 0
                // here and 1 for moment_bt, is the only difference between the two buttons.
                ShareUtils2.shareImage(ImageUtils.viewToBitmap(binding.footerLayout),0);
                break;
            case R.id.moment_bt:
                ShareUtils2.shareImage(ImageUtils.viewToBitmap(binding.footerLayout),1);
                break;
        }
        // Every click that passes the gate closes the dialog, whether or not it matched a button.
        dismiss();
    }
}
