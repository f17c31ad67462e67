// Stand-in for media3 DefaultSsChunkSource.Factory (library androidx.media3 exoplayer smoothstreaming, renamed).
package app.main;

import app.lifecycle.Prefs;

/**
 * SmoothStreaming chunk-source factory over a data-source factory.
 */
public final class ChunkSourceFactory {
    public final Prefs dataSourceFactory;

    public ChunkSourceFactory(Prefs dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
