// Stand-in for media3's renderers-factory supplier of ExoPlayer.Builder (library androidx.media3 exoplayer, renamed).
package app.source;

import app.counter.EngineConfig;

/**
 * Supplies the renderer settings a builder uses.
 */
public final class RenderersFactory {
    public final EngineConfig config;
    public final int kind;

    public RenderersFactory(EngineConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    public EngineConfig get() {
        return config;
    }
}
