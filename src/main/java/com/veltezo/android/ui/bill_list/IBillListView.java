package com.veltezo.android.ui.bill_list;

import com.veltezo.android.bean.RecordListBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface IBillListView extends IBaseView {

    /** One page of the signed-in user's reimbursement records; pageNum is 1-based. */
    void getBillListSuccess(int pageNum, RecordListBean bean);

    /** The token (code 501) is no longer valid. */
    void onShortToken();
}
