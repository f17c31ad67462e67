// Stand-in for media3 ExoPlayer.Builder (library androidx.media3 exoplayer, renamed) as the splash screen names it.
package engine;

public final class PlayerBuilder extends app.counter.PlaybackEngineBuilder {
    public boolean built;

    public PlayerBuilder(android.content.Context context) {
        super(context);
    }
}
