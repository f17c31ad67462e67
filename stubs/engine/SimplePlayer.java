// Stand-in for media3 ExoPlayerImpl (library androidx.media3 exoplayer, renamed) as the splash screen names it.
package engine;

public final class SimplePlayer extends app.counter.PlaybackEngine {
    public SimplePlayer(PlayerBuilder builder, Object wrappingPlayer) {
        super(builder);
    }

    public void setSource(requests.PlaybackRequest request) {
        setMediaSource(request);
    }

    public void setPaused(boolean paused) {
        setPlayWhenReady(!paused);
    }
}
