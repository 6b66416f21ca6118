/* Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer): only the members this app calls. */
package com.dueeeke.videoplayer.controller;

import android.view.View;

/** A piece of player UI that follows the playback: its state and its progress. */
public interface IControlComponent {
    View getView();

    /** One of the VideoView.STATE_* constants. */
    void onPlayStateChanged(int playState);

    /** Duration and position in milliseconds, about once a second while playing. */
    void setProgress(int duration, int position);
}
