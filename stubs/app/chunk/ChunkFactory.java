// Stand-in for media3 DefaultDashChunkSource.Factory (library androidx.media3 exoplayer dash, renamed).
package app.chunk;

public final class ChunkFactory {
    public ChunkFactory(app.lifecycle.Prefs dataSourceFactory) {
    }
}
