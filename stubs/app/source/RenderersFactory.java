// Stand-in for the renderers-factory supplier of media3 ExoPlayer.Builder (library androidx.media3 exoplayer, renamed).
package app.source;

public final class RenderersFactory {
    public final app.counter.EngineConfig config;

    public RenderersFactory(app.counter.EngineConfig config, int kind) {
        this.config = config;
    }
}
