// Stand-in for media3 DefaultSsChunkSource.Factory (library androidx.media3 exoplayer smoothstreaming, renamed).
package app.main;

public final class ChunkSourceFactory {
    public ChunkSourceFactory(app.lifecycle.Prefs dataSourceFactory) {
    }
}
