/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Turns the activity between portrait and landscape, by click or as the device turns. */
public class OrientationUtils {
    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private final OrientationEventListener orientationListener;
    private boolean enable = true;
    private boolean landscape;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                // By default the library skips these sensor turns while the system auto-rotate
                // setting is off; this stub follows the sensor whatever that setting is.
                if (!enable || rotation == ORIENTATION_UNKNOWN || (player != null && player.isLocked())) {
                    return;
                }
                if (rotation <= 30 || rotation >= 330) {
                    if (landscape) {
                        setLandscape(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else if (rotation >= 240 && rotation <= 300) {
                    setLandscape(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation >= 60 && rotation <= 120) {
                    setLandscape(true, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        orientationListener.enable();
    }

    private void setLandscape(boolean landscape, int orientation) {
        this.landscape = landscape;
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    /** Switches between portrait and landscape. */
    public void resolveByClick() {
        if (landscape) {
            setLandscape(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setLandscape(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Goes back to portrait if the activity is in landscape. */
    public void backToProtVideo() {
        if (landscape) {
            setLandscape(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        enable = false;
        orientationListener.disable();
    }
}
