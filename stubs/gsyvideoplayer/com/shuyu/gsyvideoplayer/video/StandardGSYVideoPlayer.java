/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls. */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

/**
 * A video player view: a thumbnail until playback starts, a start/pause button, a title bar and a
 * bottom bar with progress and a full-screen button. It plays through Android's MediaPlayer on a
 * TextureView. Window full screen moves this same view into the activity's decor view.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_COMPLETED = 4;
    private static final int STATE_ERROR = 5;

    private final TextureView textureView;
    private final FrameLayout thumbContainer;
    private final LinearLayout topBar;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView lockButton;
    private final LinearLayout bottomBar;
    private final TextView currentTimeView;
    private final SeekBar seekBar;
    private final TextView totalTimeView;
    private final ImageView fullscreenButton;

    private MediaPlayer player;
    private Surface surface;
    private String url;
    private int state = STATE_IDLE;
    private boolean pausedByLifecycle;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;
    private boolean needLockFull;
    private boolean locked;
    private boolean linkScroll;

    private boolean fullscreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private View placeholder;
    private int normalBackVisibility;
    private boolean hidActionBar;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && state == STATE_PLAYING) {
                int position = player.getCurrentPosition();
                seekBar.setProgress(position);
                currentTimeView.setText(formatTime(position));
                postDelayed(this, 500);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = icon(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = icon(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        lockButton = icon(android.R.drawable.ic_partial_secure);
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        currentTimeView = new TextView(context);
        currentTimeView.setTextColor(Color.WHITE);
        currentTimeView.setText(formatTime(0));
        bottomBar.addView(currentTimeView);
        seekBar = new SeekBar(context);
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        totalTimeView = new TextView(context);
        totalTimeView.setTextColor(Color.WHITE);
        totalTimeView.setText(formatTime(0));
        bottomBar.addView(totalTimeView);
        fullscreenButton = icon(android.R.drawable.ic_menu_zoom);
        bottomBar.addView(fullscreenButton);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        startButton.setOnClickListener(v -> clickStart());
        backButton.setOnClickListener(v -> {
            if (fullscreen) {
                backFromWindowFull();
            }
        });
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            updateUi();
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
        fullscreenButton.setOnClickListener(v -> {
            if (fullscreen) {
                backFromWindowFull();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null && (state == STATE_PLAYING || state == STATE_PAUSED)) {
                    player.seekTo(bar.getProgress());
                }
            }
        });
        updateUi();
    }

    /** Sets the video; playback starts when the start button is tapped. */
    public void setUp(String url) {
        release();
        this.url = url;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    /** Whether full screen offers a lock button that hides the controls. */
    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        updateUi();
    }

    /** Kept for callers that link the player to a scrolling list; a single player ignores it. */
    public void setLinkScroll(boolean linkScroll) {
        this.linkScroll = linkScroll;
    }

    public boolean isLocked() {
        return locked;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /** The player now showing the video: this view, inline or in full screen. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        // The library returns its separate full-screen player while one is shown; this stub never
        // makes a second player, so the result is always this view.
        return this;
    }

    public void onVideoPause() {
        // Only a playing video is paused here. The library also marks a video that is still
        // preparing so that it does not start once prepared, but here such a video starts as soon
        // as it is prepared.
        if (player != null && state == STATE_PLAYING) {
            player.pause();
            pausedByLifecycle = true;
            setState(STATE_PAUSED);
        }
    }

    public void onVideoResume() {
        // The library resumes from any paused state, including a pause made with the start button.
        // This stub resumes only playback that onVideoPause paused.
        if (player != null && state == STATE_PAUSED && pausedByLifecycle) {
            pausedByLifecycle = false;
            player.start();
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        pausedByLifecycle = false;
        seekBar.setProgress(0);
        currentTimeView.setText(formatTime(0));
        setState(STATE_IDLE);
    }

    /** Moves this player over the whole window, hiding the action bar and status bar if asked. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a separate player for full screen and returns that one. This stub
        // moves this view and returns it, so a caller that keeps the result holds the inline
        // player as well.
        Activity activity = findActivity(context);
        if (fullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        placeholder = new View(getContext());
        normalParent.addView(placeholder, normalIndex, normalParams);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        hidActionBar = actionBar && showActionBar(activity, false);
        normalBackVisibility = backButton.getVisibility();
        backButton.setVisibility(VISIBLE);
        setBackgroundColor(Color.BLACK);
        fullscreen = true;
        GSYVideoManager.setFullscreenPlayer(this);
        updateUi();
        return this;
    }

    /** Puts the player back in its place in the layout and reports onQuitFullscreen. */
    public void backFromWindowFull() {
        if (!fullscreen) {
            return;
        }
        Activity activity = findActivity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        normalParent.removeView(placeholder);
        normalParent.addView(this, normalIndex, normalParams);
        placeholder = null;
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (hidActionBar) {
                showActionBar(activity, true);
            }
        }
        backButton.setVisibility(normalBackVisibility);
        setBackground(null);
        fullscreen = false;
        locked = false;
        GSYVideoManager.setFullscreenPlayer(null);
        updateUi();
        if (callBack != null) {
            callBack.onQuitFullscreen(url, titleTextView.getText());
        }
    }

    /** Follows a rotation: landscape enters window full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullscreen) {
            backFromWindowFull();
        }
    }

    private void clickStart() {
        switch (state) {
            case STATE_PLAYING:
                player.pause();
                setState(STATE_PAUSED);
                break;
            case STATE_PAUSED:
                player.start();
                setState(STATE_PLAYING);
                break;
            case STATE_PREPARING:
                break;
            default:
                startPlay();
                break;
        }
    }

    private void startPlay() {
        if (url == null) {
            return;
        }
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            seekBar.setMax(mp.getDuration());
            totalTimeView.setText(formatTime(mp.getDuration()));
            mp.start();
            setState(STATE_PLAYING);
            if (callBack != null) {
                callBack.onPrepared(url, titleTextView.getText());
            }
        });
        player.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            setState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    private void setState(int newState) {
        state = newState;
        removeCallbacks(progressTask);
        if (state == STATE_PLAYING) {
            post(progressTask);
        }
        updateUi();
    }

    private void updateUi() {
        thumbContainer.setVisibility(state == STATE_PLAYING || state == STATE_PAUSED ? GONE : VISIBLE);
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Controls stay shown until the lock hides them; the library also hides them by itself a
        // few seconds after the last touch.
        int controls = locked ? GONE : VISIBLE;
        topBar.setVisibility(controls);
        startButton.setVisibility(controls);
        bottomBar.setVisibility(controls);
        lockButton.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
        lockButton.setImageResource(locked ? android.R.drawable.ic_secure : android.R.drawable.ic_partial_secure);
    }

    private static boolean showActionBar(Activity activity, boolean show) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                if (show) {
                    actionBar.show();
                } else {
                    actionBar.hide();
                }
                return true;
            }
        } else if (activity.getActionBar() != null) {
            if (show) {
                activity.getActionBar().show();
            } else {
                activity.getActionBar().hide();
            }
            return true;
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private ImageView icon(int resId) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(resId);
        view.setPadding(dp(8), dp(8), dp(8), dp(8));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
