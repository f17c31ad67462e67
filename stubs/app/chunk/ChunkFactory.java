// Stand-in for media3 DefaultDashChunkSource.Factory (library androidx.media3 exoplayer dash, renamed).
package app.chunk;

import app.lifecycle.Prefs;

/**
 * DASH chunk-source factory over a data-source factory.
 */
public final class ChunkFactory {
    public final Prefs dataSourceFactory;

    public ChunkFactory(Prefs dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
