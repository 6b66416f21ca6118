/* Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer): only the members this app calls. */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * A video player view: plays its URL through Android's MediaPlayer on a TextureView, with a
 * controller on top, and reports every play state change.
 */
public class VideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int SCREEN_SCALE_DEFAULT = 0;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    /**
     * The library also has buffering states (6 and 7). This stub never enters them, so a listener
     * never sees buffering.
     */
    public static final int STATE_START_ABORT = 8;

    private static final int PROGRESS_INTERVAL_MS = 1000;

    private final TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
    private String url;
    private boolean looping;
    private int screenScaleType = SCREEN_SCALE_DEFAULT;
    private int videoWidth;
    private int videoHeight;
    private BaseVideoController controller;
    private OnStateChangeListener onStateChangeListener;
    private int playState = STATE_IDLE;
    private boolean startWhenPrepared;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && playState == STATE_PLAYING) {
                if (controller != null) {
                    controller.setProgress(player.getDuration(), player.getCurrentPosition());
                }
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** Only SCREEN_SCALE_DEFAULT is offered: the picture keeps its aspect ratio inside the view. */
    public void setScreenScaleType(int screenScaleType) {
        // The type is stored, but applyScale ignores it, so every value gives the aspect-fit
        // picture. The library's VideoView also offers 16:9, 4:3, match-parent, original-size and
        // center-crop scaling.
        this.screenScaleType = screenScaleType;
        applyScale();
    }

    public void setVideoController(BaseVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }

    /** Opens and plays the URL; a paused or prepared player plays on, a failed one reopens. */
    public void start() {
        if (player != null) {
            if (playState == STATE_PREPARING) {
                startWhenPrepared = true;
                return;
            }
            if (playState == STATE_PREPARED || playState == STATE_PAUSED || playState == STATE_PLAYBACK_COMPLETED) {
                play();
                return;
            }
            if (playState == STATE_PLAYING) {
                return;
            }
            closePlayer();
        }
        if (url == null) {
            return;
        }
        if (controller != null && controller.showNetWarning()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        openPlayer();
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && playState == STATE_PLAYING) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (player == null) {
            return;
        }
        if (playState == STATE_PAUSED || playState == STATE_PREPARED) {
            play();
        } else if (playState == STATE_PREPARING) {
            startWhenPrepared = true;
        }
    }

    /**
     * Closes the player; the view keeps its URL and controller and can start again. The
     * controller's private components are dropped with it.
     */
    public void release() {
        closePlayer();
        VideoViewManager.instance().remove(this);
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
        if (controller != null) {
            controller.onPlayerReleased();
        }
    }

    private void closePlayer() {
        removeCallbacks(progressTask);
        startWhenPrepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        videoWidth = 0;
        videoHeight = 0;
    }

    /** Duration in milliseconds, 0 until the video is prepared. */
    public long getDuration() {
        if (player == null || playState == STATE_IDLE || playState == STATE_PREPARING || playState == STATE_ERROR) {
            return 0;
        }
        return player.getDuration();
    }

    private void openPlayer() {
        // Whatever factory is configured, the engine here is always Android's MediaPlayer. In the
        // library, the factories return their own player wrappers; the Exo factory, for example,
        // plays through ExoPlayer.
        player = VideoViewManager.getConfig().playerFactory.createPlayer(getContext());
        VideoViewManager.instance().add(this);
        startWhenPrepared = true;
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            if (startWhenPrepared) {
                play();
            }
        });
        player.setOnCompletionListener(mp -> {
            removeCallbacks(progressTask);
            setPlayState(STATE_PLAYBACK_COMPLETED);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            removeCallbacks(progressTask);
            setPlayState(STATE_ERROR);
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            applyScale();
        });
        if (surface != null) {
            player.setSurface(surface);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            setPlayState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    private void play() {
        player.start();
        setPlayState(STATE_PLAYING);
        removeCallbacks(progressTask);
        post(progressTask);
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        if (onStateChangeListener != null) {
            onStateChangeListener.onPlayStateChanged(state);
        }
    }

    /** Fits the picture into the view, keeping the video's aspect ratio. */
    private void applyScale() {
        int width = getWidth();
        int height = getHeight();
        if (videoWidth == 0 || videoHeight == 0 || width == 0 || height == 0) {
            return;
        }
        float scale = Math.min((float) width / videoWidth, (float) height / videoHeight);
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        lp.width = Math.round(videoWidth * scale);
        lp.height = Math.round(videoHeight * scale);
        textureView.setLayoutParams(lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::applyScale);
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

    public interface OnStateChangeListener {
        /** Window mode changes; this stand-in has no full screen, so it is not called. */
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }
}
