package com.veltezo.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.veltezo.android.R;

/**
 * Overlay of one video page (loading gif, red-pack icon, friend heads). Added to the
 * TikTokController as a control component, it hands the playback progress to its listener.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ProgressListener progressListener;

    public interface ProgressListener {
        /** Duration and position in milliseconds. */
        void onProgress(int duration, int position);
    }

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_view, this, true);
    }

    public void setOnProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (progressListener != null) {
            progressListener.onProgress(duration, position);
        }
    }
}
