/*
 * Adds a required bill photo to the inherited bill form. A tap on the photo view starts a
 * one-image pick. TakePhoto reports the result to takeSuccess, which shows the compressed file and
 * keeps it as Base64. commit sends the invoice only once that Base64 exists.
 */
package com.veltezo.android.ui.mission.bill_detail.have_photo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.veltezo.android.R;
import com.veltezo.android.ui.mission.bill_detail.no_photo.BillDetailNoImgActivity;
import com.veltezo.android.util.Base64Util;
import com.veltezo.android.util.TakePhotoUtil;

/**********************
 * 描述: 有图任务: the bill form of BillDetailNoImgActivity plus a photo of the bill, picked from the album
 **********************
 */
@Route(path = "/fill_bill/BillDetailWithImgActivity")
public class BillDetailWithImgActivity extends BillDetailNoImgActivity implements IBillDetailWithImgView, TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;
    private ImageView ivBillPhoto;
    private String imageBase64;

    @Override
    public void initData() {
        // The inherited form is set up first, and only then is the photo view found and shown.
        super.initData();
        takePhoto = new TakePhotoImpl(this, this);
        TakePhotoUtil.configCompress(takePhoto);
        ivBillPhoto = findViewById(R.id.iv_bill_photo);
        ivBillPhoto.setVisibility(View.VISIBLE);
        // onPickMultiple(1) limits the pick to one image. Results come back to this activity as
        // the TakeResultListener given above.
        ivBillPhoto.setOnClickListener(v -> takePhoto.onPickMultiple(1));
    }

    @Override
    protected void commit(String money) {
        // imageBase64 stays null until a pick succeeds, so a commit without a photo stops here
        // with a toast.
        if (imageBase64 == null) {
            showToast("请上传票据照片");
            return;
        }
        present.commitInvoice(gradeCode, subjectCode, address, money, imageBase64);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result first to finish the pick and call one of the three
        // listener methods. The parent still receives it afterwards.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getCompressPath();
        ivBillPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
        // A later pick replaces both the shown photo and the Base64 that commit sends.
        imageBase64 = Base64Util.imageToBase64(path);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
