// Stand-in for media3 SsMediaSource (library androidx.media3 exoplayer smoothstreaming): a SmoothStreaming source.
package androidx.media3.exoplayer.smoothstreaming;

import app.lifecycle.Prefs;
import app.main.ChunkSourceFactory;
import app.model.MediaItem;
import app.source.MediaSource;

/**
 * A SmoothStreaming source.
 */
public final class SsMediaSource extends MediaSource {
    public final ChunkSourceFactory chunkSourceFactory;
    public final Prefs manifestDataSourceFactory;

    SsMediaSource(MediaItem mediaItem, ChunkSourceFactory chunkSourceFactory, Prefs manifestDataSourceFactory) {
        super(mediaItem.toPlayerItem());
        this.chunkSourceFactory = chunkSourceFactory;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }

    /** Makes SmoothStreaming sources. */
    public static final class Factory {
        public final ChunkSourceFactory chunkSourceFactory;
        public final Prefs manifestDataSourceFactory;

        public Factory(ChunkSourceFactory chunkSourceFactory, Prefs manifestDataSourceFactory) {
            this.chunkSourceFactory = chunkSourceFactory;
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public SsMediaSource createMediaSource(MediaItem mediaItem) {
            return new SsMediaSource(mediaItem, chunkSourceFactory, manifestDataSourceFactory);
        }
    }
}
