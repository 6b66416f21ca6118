/* Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer): only the members this app calls. */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlay a VideoView puts over its picture. It passes the play state and progress on to its
 * control components.
 */
public abstract class BaseVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    private final List<IControlComponent> privateComponents = new ArrayList<>();

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    /** Layout inflated into the controller, or 0 for none. */
    protected abstract int getLayoutId();

    /**
     * Whether playback waits on a metered network. A VideoView does not start while this is true.
     */
    public boolean showNetWarning() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            return cm != null && cm.getActiveNetworkInfo() != null && cm.isActiveNetworkMetered();
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Adds a component. A private one keeps its view where it is (it is not added to the
     * controller) and belongs to the current playback: VideoView.release() drops it.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (components.contains(component)) {
            return;
        }
        components.add(component);
        if (isPrivate) {
            privateComponents.add(component);
        } else {
            addView(component.getView());
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(components)) {
            component.onPlayStateChanged(playState);
        }
    }

    public void setProgress(int duration, int position) {
        for (IControlComponent component : new ArrayList<>(components)) {
            component.setProgress(duration, position);
        }
    }

    /** Called by VideoView.release(). */
    public void onPlayerReleased() {
        components.removeAll(privateComponents);
        privateComponents.clear();
    }
}
