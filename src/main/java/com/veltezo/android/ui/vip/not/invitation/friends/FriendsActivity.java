/*
 * Shows the list of friends the user has invited. initData sets the title, a rules menu item and
 * the RecyclerView, then asks the presenter to load. The presenter later calls showFriends with
 * rows it has already converted. The loading, error and unauthorized callbacks go to the base
 * activity's dialog and toast helpers and to LoginUtils. The adapter is attached before
 * presenter.loadFriends runs, so the results have somewhere to go.
 */
package com.veltezo.android.ui.vip.not.invitation.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseActivity;
import com.veltezo.android.util.LoginUtils;
import com.veltezo.android.view.RuleDescriptionDialog;

import java.util.List;

@Route(path = "/friends/FriendsActivity")
@ContentLayout(R.layout.activity_rights_friend)
public class FriendsActivity extends BaseActivity<FriendsPresenterImpl, FriendsModelImpl>
        implements FriendsContract.FriendsView {
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created with the activity and kept for its whole life; showFriends only swaps its data or
     * its empty view.
     */
    private FriendsAdapter adapter = new FriendsAdapter();

    @Override
    public void initData() {
        TextView menuTv = getMenuText();
        menuTv.setText("规则说明");
        menuTv.setVisibility(View.VISIBLE);
        menuTv.setTextSize(13);
        menuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule text is read through SPUtils: VipShareRules when the stored is_vip flag
                // is true, unVipShareRules otherwise.
                RuleDescriptionDialog dialog = new RuleDescriptionDialog(context,
                        SPUtils.getInstance().getBoolean("is_vip") ?
                                SPUtils.getInstance().getString("VipShareRules") :
                                SPUtils.getInstance().getString("unVipShareRules"));
            }
        });
        getTitleView().setText("好友名单");
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        presenter.loadFriends();
    }

    @Override
    public void showFriends(List<FriendItem> datas) {
        // An empty list gets a customised empty view instead of new data; BaseQuickAdapter shows
        // that view only while its own list is empty.
        if (datas.size() == 0) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_scholarship_record, null);
            // INVISIBLE rather than GONE hides the empty layout's button but keeps its space in
            // the layout.
            emptyView.findViewById(R.id.btn_get_now).setVisibility(View.INVISIBLE);
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_vip_record);
            ((TextView) emptyView.findViewById(R.id.tv_empty_content)).setText("您还没有邀请过好友，快去邀请吧！");
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setNewData(datas);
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
        LoginUtils.handleTokenExpired();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
