/*
 * View callbacks for the bill screen with a photo: the loaded grade types, and the data returned
 * after a bill is submitted.
 */
package com.veltezo.android.ui.mission.bill_detail.have_photo;

import com.veltezo.android.bean.GradeTypeBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface IBillDetailWithImgView extends IBaseView {

    //年级类型
    void getClassType(GradeTypeBean t);

    //提交发票信息
    void getCommitInvoiceSuccess(String data);


}
