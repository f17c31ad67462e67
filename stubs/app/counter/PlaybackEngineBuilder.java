// Stand-in for media3 ExoPlayer.Builder (library androidx.media3 exoplayer, renamed): builds one PlaybackEngine.
package app.counter;

import android.content.Context;

import app.source.RenderersFactory;

/**
 * Builder of a PlaybackEngine; it may build once (buildCalled).
 */
public class PlaybackEngineBuilder {
    public final Context context;
    public boolean buildCalled;
    public RenderersFactory renderersFactory;

    public PlaybackEngineBuilder(Context context) {
        this.context = context;
    }

    public PlaybackEngine build() {
        if (buildCalled) {
            throw new IllegalStateException();
        }
        buildCalled = true;
        return new PlaybackEngine(this);
    }
}
