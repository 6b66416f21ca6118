/*
 * Turns a list of RightsItem into ViewPager pages. Each page inflates layout_99_vip and shows the
 * item's content, while the item's title becomes the tab title. Each page's root view is also the
 * key the pager tracks it by.
 */
package com.veltezo.android.ui.vip.not.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.veltezo.android.R;
import com.veltezo.android.ui.vip.is.rights.model.RightsItem;

import java.util.List;

public class RightsPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Kept by reference, so getRights returns this same list; if it changes, the pager must be
     * notified before it reads getCount again.
     */
    private List<RightsItem> rights;

    public RightsPagerAdapter(Context context, List<RightsItem> rights) {
        this.context = context;
        this.rights = rights;
    }

    public List<RightsItem> getRights() {
        return rights;
    }

    @Override
    public int getCount() {
        return rights.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the page is attached only through container.addView below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_99_vip, null);
        TextView contentTv = itemView.findViewById(R.id.content_tv);
        contentTv.setText(rights.get(position).getContent());
        container.addView(itemView);
        // The view itself is returned as the page key, which is why isViewFromObject can compare
        // by identity and destroyItem can cast the key back to a View.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rights.get(position).getTitle();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
