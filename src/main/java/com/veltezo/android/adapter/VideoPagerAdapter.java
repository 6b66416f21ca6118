package com.veltezo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.veltezo.android.R;
import com.veltezo.android.bean.VideoListBean;
import com.veltezo.android.view.TikTokView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home video feed. Each page is a container for the shared player with a
 * TikTokView overlay on top; the page view carries its ViewHolder as tag. Pages that leave the
 * pager are kept and reused.
 */
public class VideoPagerAdapter extends PagerAdapter {
    private final List<VideoListBean> videoList;
    private final List<View> recycledViews = new ArrayList<>();

    public VideoPagerAdapter(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int getCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        ViewHolder viewHolder;
        if (recycledViews.isEmpty()) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video_pager, container, false);
            viewHolder = new ViewHolder(view);
        } else {
            view = recycledViews.remove(0);
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.position = position;
        viewHolder.bind();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The shared player may still sit in this page; it is moved on by the fragment.
        recycledViews.add(view);
    }

    public static class ViewHolder {
        public int position;
        public TikTokView tikTokView;
        public FrameLayout container;
        private final View gifLoading;

        ViewHolder(View itemView) {
            container = itemView.findViewById(R.id.container);
            tikTokView = itemView.findViewById(R.id.tiktok_view);
            gifLoading = itemView.findViewById(R.id.gif_loading);
            itemView.setTag(this);
        }

        void bind() {
            // Loading shows until the fragment's player reports playing.
            gifLoading.setVisibility(View.VISIBLE);
        }
    }
}
