// Stand-in for media3 ExoPlayer.Builder (library androidx.media3 exoplayer, renamed): builds one PlaybackEngine.
package app.counter;

import android.content.Context;

public class PlaybackEngineBuilder {
    public final Context context;
    public boolean buildCalled;
    public app.source.RenderersFactory renderersFactory;

    public PlaybackEngineBuilder(Context context) {
        this.context = context;
    }

    public PlaybackEngine build() {
        util.Preconditions.checkState(!buildCalled);
        buildCalled = true;
        return new PlaybackEngine(this);
    }
}
