/*
 * Shows a list of RightsItem rows, each using the layout_99_vip layout and showing only the item's
 * content text. The library calls convert for each row, and convert passes the work to
 * bindContent, which a subclass can override.
 */
package com.veltezo.android.ui.vip.not.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltezo.android.R;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

public class RViewAdapter extends BaseQuickAdapter<RightsItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RightsItem item) {
        bindContent(helper, item);
    }

    public RViewAdapter() {
        super(R.layout.layout_99_vip);
    }

    protected void bindContent(BaseViewHolder helper, RightsItem item) {
        helper.setText(R.id.content_tv, item.getContent());
    }
}
