/*
 * Builds a two-tab pager of record lists and switches to the first tab when a RETURN_RED event
 * arrives. Both tabs are ScholarshipRecordListFragment instances that differ only in the
 * is_read_record argument: true for the first and false for the second. Titles are matched to
 * pages by index, so tabTitles and the fragment list must keep the same order.
 */
package com.veltezo.android.ui.home.mine_center.sholarship_record;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltezo.android.R;
import com.veltezo.android.base.annotation.ContentLayout;
import com.veltezo.android.base.mvp.view.BaseMvpFragment;
import com.veltezo.android.bean.StatusEvent;
import com.veltezo.android.ui.home.mine_center.sholarship_record.record_list.ScholarshipRecordListFragment;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 奖学金记录页面
 */
@ContentLayout(R.layout.fragment_scholarship_record)
public class SholarshipRecordFragment extends BaseMvpFragment {
    /**
     * 顶部TAB标题
     */
    private static String[] tabTitles = {"红包领取记录", "奖学金获取记录"};


    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Takes no arguments; the pages are created later in initViews.
     */
    public static SholarshipRecordFragment newInstance() {
        return new SholarshipRecordFragment();
    }

    @Override
    protected void initViews() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ScholarshipRecordListFragment readFragment = new ScholarshipRecordListFragment();
        Bundle readBundle = new Bundle();
        readBundle.putBoolean("is_read_record", true);
        readFragment.setArguments(readBundle);

        ScholarshipRecordListFragment unreadFragment = new ScholarshipRecordListFragment();
        Bundle unreadBundle = new Bundle();
        unreadBundle.putBoolean("is_read_record", false);
        unreadFragment.setArguments(unreadBundle);

        fragments.add(readFragment);
        fragments.add(unreadFragment);

        // requireNonNull throws if the fragment has no activity, so this must run while it is
        // attached.
        stlTab.setViewPager(vp, tabTitles, Objects.requireNonNull(getActivity()), fragments);
    }

    /**
     * Returning true opts into EventBus, which onRedPackageReturn needs in order to receive
     * events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPackageReturn(StatusEvent event) {
        // Events arrive on the main thread; statuses other than RETURN_RED are ignored.
        if (event.getStatus() == StatusEvent.RETURN_RED) {
            stlTab.setCurrentTab(0);
        }
    }
}
