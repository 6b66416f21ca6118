/* Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer): only the members this app calls. */
package com.dueeeke.videoplayer.exo;

import android.content.Context;
import android.media.MediaPlayer;

import com.dueeeke.videoplayer.player.PlayerFactory;

/** There is no ExoPlayer here: this factory hands out Android's MediaPlayer as well. */
public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public MediaPlayer createPlayer(Context context) {
        return new MediaPlayer();
    }
}
