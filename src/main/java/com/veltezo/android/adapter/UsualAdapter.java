/*
 * Binds each GradeTypeBean.DataBean to an item_usual row, putting its description in tv_content;
 * the list passed in becomes the adapter's data.
 */
package com.veltezo.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.bean.GradeTypeBean;

import java.util.List;

/**
 * One text row per option, showing its description.
 */
public class UsualAdapter extends BaseQuickAdapter<GradeTypeBean.DataBean, BaseViewHolder> {

    public UsualAdapter(List<GradeTypeBean.DataBean> data) {
        super(R.layout.item_usual, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeTypeBean.DataBean item) {
        helper.setText(R.id.tv_content, item.description);
    }
}
