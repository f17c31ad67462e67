// Stand-in for media3 ExoPlayer.Builder (library androidx.media3 exoplayer, renamed): built = the builder was used.
package engine;

import android.content.Context;

import app.counter.PlaybackEngineBuilder;

/**
 * Player builder as the splash screen names it; built marks it used.
 */
public final class PlayerBuilder extends PlaybackEngineBuilder {
    public boolean built;

    public PlayerBuilder(Context context) {
        super(context);
    }
}
