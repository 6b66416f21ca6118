/*
 * Shows the user's invite details in a dialog: the avatar, the invite code and a QR code of the
 * invite link, all read from SPUtils preferences under fixed keys. onCreate inflates the layout,
 * binds the views and fills them. It also makes a long press on the code copy it to the clipboard.
 * The button opens the share screen through ARouter.
 */
package com.veltezo.android.view;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.veltezo.android.R;
import com.veltezo.android.util.ImageUtils;
import com.veltezo.android.util.QrCodeUtils;
import com.veltezo.android.util.ToastUtils2;

public class InviteCodeDialog extends AlertDialog {
    @BindView(R.id.invite_code_tv)
    TextView inviteCodeTv;
    @BindView(R.id.invite_code_iv)
    ImageView inviteCodeIv;
    @BindView(R.id.head_image_iv)
    ImageView headImageIv;

    public InviteCodeDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_code);
        // Binding must follow setContentView, because the required views are looked up in the
        // dialog's content and a missing one makes the bind throw.
        ButterKnife.bind(this);
        // The default head shows until the avatar loads, and stays if the stored URL is null.
        Glide.with(getContext()).load(SPUtils.getInstance().getString("avatarUrl"))
                .placeholder(R.mipmap.default_head)
                .fallback(R.mipmap.default_head)
                .into(headImageIv);
        inviteCodeTv.setText(SPUtils.getInstance().getString("inviteCode"));
        Bitmap bp2 = ImageUtils.drawableToBitmap(getContext().getResources().getDrawable(R.mipmap.ic_logo));
        // The QR image is 500 px square, encodes the stored invite link and is given the app logo
        // bitmap.
        inviteCodeIv.setImageBitmap(QrCodeUtils.createQrBitmapWithBorderLogo(SPUtils.getInstance().getString("inviteLink"), 500, bp2));
        //长按复制
        inviteCodeTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", inviteCodeTv.getText().toString()));
                ToastUtils2.showLongToast("复制成功");
                // Returning false leaves the long click unconsumed, so the view may still run its
                // own long-press handling after the copy.
                return false;
            }
        });
    }

    @OnClick(R.id.btn_login_or_register)
    public void onViewClicked() {
        ARouter.getInstance().build("/share/ShareActivity").withString("vip_share", "").navigation();
    }
}
