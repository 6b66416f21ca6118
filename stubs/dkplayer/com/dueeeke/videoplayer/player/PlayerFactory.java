/* Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer): only the members this app calls. */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

/** Makes the engine a VideoView plays through. Every engine here is Android's MediaPlayer. */
public abstract class PlayerFactory {
    public abstract MediaPlayer createPlayer(Context context);
}
