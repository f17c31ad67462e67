// Stand-in for media3 ExoPlayerImpl (library androidx.media3 exoplayer, renamed): the player as the splash screen names it.
package engine;

import app.counter.PlaybackEngine;

import requests.PlaybackRequest;

/**
 * The player with the splash screen's names: setSource sets the source, setPaused(p) sets
 * play-when-ready to !p.
 */
public final class SimplePlayer extends PlaybackEngine {
    public final Object wrappingPlayer;

    public SimplePlayer(PlayerBuilder builder, Object wrappingPlayer) {
        super(builder);
        this.wrappingPlayer = wrappingPlayer;
    }

    public void setSource(PlaybackRequest request) {
        setMediaSource(request);
    }

    public void setPaused(boolean paused) {
        setPlayWhenReady(!paused);
    }
}
