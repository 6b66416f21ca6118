/*
 * Bottom sheet that shows share items in a snapping carousel with a dot indicator, and opens a
 * ShareDialog for the centered item. Unlike ShareDialog it does not show itself: the owner calls
 * show(), and onCreate builds the layout, carousel and indicator on that first show. Page changes
 * from the layout manager reach the indicator through selectPage, and any click in the dialog
 * dismisses it.
 */
package com.veltezo.android.ui.vip.share.invitation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.veltezo.android.R;
import com.veltezo.android.databinding.DialogVipInvitationBinding;
import com.veltezo.android.ui.vip.share.ShareDialog;
import com.veltezo.android.ui.vip.share.ShareItem;
import com.veltezo.android.view.ScaleCircleNavigator;
import com.leochuan.CarouselLayoutManager;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ViewPagerLayoutManager;

import java.util.List;

public class InvitationDialog extends AlertDialog implements View.OnClickListener {
    private DialogVipInvitationBinding binding;
    private Context context;
    private List<ShareItem> items;
    /**
     * The adapter exists before onCreate but receives its items only there.
     */
    private InvitationAdapter adapter = new InvitationAdapter();
    private CarouselLayoutManager carouselLayoutManager;

    /**
     * Only keeps the list reference; nothing is built until the first show.
     */
    public InvitationDialog(Context context, List<ShareItem> items) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_vip_invitation, null);
        binding = DialogVipInvitationBinding.bind(view);
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }

        binding.setClickHandler(this);

        // 26 dp is passed as the carousel's item spacing. Side items shrink to 80%, and the ends
        // do not wrap around.
        carouselLayoutManager = new CarouselLayoutManager(context, SizeUtils.dp2px(26));
        carouselLayoutManager.setMinScale(0.8f);
        carouselLayoutManager.setInfinite(false);
        carouselLayoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.recyclerView.setLayoutManager(carouselLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(items);

        ScaleCircleNavigator navigator = new ScaleCircleNavigator(context);
        // One dot per item, so an empty list gives no dots.
        navigator.setCircleCount(items.size());
        navigator.setNormalCircleColor(Color.LTGRAY);
        navigator.setSelectedCircleColor(ContextCompat.getColor(context, R.color.color_ff7933));
        binding.magicIndicator.setNavigator(navigator);
        adapter.setNewData(items);
        // Snapping keeps one item centered, and that item's index is what getCurrentPosition
        // reports to onClick.
        CenterSnapHelper centerSnapHelper = new CenterSnapHelper();
        centerSnapHelper.attachToRecyclerView(binding.recyclerView);

        // Highlights the first dot before any scrolling happens.
        selectPage(0);
    }

    /**
     * binding is set only in onCreate, so this works only after the dialog has been shown once.
     */
    public void setFooterText(String text) {
        binding.tipTv.setText(text);
    }

    /**
     * Replays the indicator's select, scroll and state callbacks with zero offset, so the dot for
     * the given position lights at once.
     */
    private void selectPage(int position) {
        binding.magicIndicator.onPageSelected(position);
        binding.magicIndicator.onPageScrolled(position, 0, 0);
        binding.magicIndicator.onPageScrollStateChanged(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.share_bt:
                // The new ShareDialog shows itself, using the item at the carousel's current
                // position.
                new ShareDialog(context, adapter.getItem(carouselLayoutManager.getCurrentPosition()));
                break;
            case R.id.dismiss_bt:
                break;
        }
        // Runs for every click, so both buttons close this sheet.
        dismiss();
    }
}
