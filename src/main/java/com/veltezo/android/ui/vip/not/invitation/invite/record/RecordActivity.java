/*
 * Displays a vertical list of exchange records fetched through RecordPresenter and rendered by
 * RecordAdapter. initData attaches the list to the RecyclerView and then starts the load, and the
 * presenter answers through showRecords, showLoading, hideLoading, onUnauthorized and showError.
 * An empty result shows an empty-state view instead of rows.
 */
package com.veltezo.android.ui.vip.not.invitation.invite.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.util.LoginUtils;

import java.util.List;

@Route(path = "/invite/record/RecordActivity")
@ContentLayout(R.layout.activity_invite_record)
public class RecordActivity extends BaseActivity<RecordPresenter, RecordModel>
        implements RecordContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;

    private RecordAdapter adapter = new RecordAdapter();


    @Override
    public void initData() {
        getTitleView().setText("兑换记录");
        // The layout manager and adapter are attached before loadRecords so that showRecords
        // always has an adapter to fill.
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        presenter.loadRecords();
    }

    @Override
    public void showRecords(List<RecordItem> list) {
        if (list.size() == 0){
            // The empty layout is reused from another screen, so its action button is hidden and
            // its icon and message are replaced here.
            View emptyView = getLayoutInflater().inflate(R.layout.empty_scholarship_record,null);
            emptyView.findViewById(R.id.btn_get_now).setVisibility(View.INVISIBLE);
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_vip_record);
            ((TextView) emptyView.findViewById(R.id.tv_empty_content)).setText("您还没有兑换过，快去兑换吧！");
            // On an empty list only the empty view is set and the adapter's data is left
            // unchanged; a non-empty list replaces all rows through setNewData.
            adapter.setEmptyView(emptyView);
        }else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onUnauthorized() {
        // A rejected session is handed to LoginUtils rather than shown as an error toast.
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
