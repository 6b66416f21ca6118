/* Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer): only the members this app calls. */
package com.dueeeke.videoplayer.player;

/** Global player settings, set once through VideoViewManager.setConfig. */
public class VideoViewConfig {
    final PlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        playerFactory = builder.playerFactory != null ? builder.playerFactory : AndroidMediaPlayerFactory.create();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private PlayerFactory playerFactory;

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
