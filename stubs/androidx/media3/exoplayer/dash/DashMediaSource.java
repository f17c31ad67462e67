// Stand-in for media3 DashMediaSource (library androidx.media3 exoplayer dash): a DASH source.
package androidx.media3.exoplayer.dash;

import app.chunk.ChunkFactory;
import app.lifecycle.Prefs;
import app.model.MediaItem;
import app.source.MediaSource;

/**
 * A DASH source.
 */
public final class DashMediaSource extends MediaSource {
    public final ChunkFactory chunkSourceFactory;
    public final Prefs manifestDataSourceFactory;

    DashMediaSource(MediaItem mediaItem, ChunkFactory chunkSourceFactory, Prefs manifestDataSourceFactory) {
        super(mediaItem.toPlayerItem());
        this.chunkSourceFactory = chunkSourceFactory;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
    }

    /** Makes DASH sources. */
    public static final class Factory {
        public final ChunkFactory chunkSourceFactory;
        public final Prefs manifestDataSourceFactory;

        public Factory(ChunkFactory chunkSourceFactory, Prefs manifestDataSourceFactory) {
            this.chunkSourceFactory = chunkSourceFactory;
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource(mediaItem, chunkSourceFactory, manifestDataSourceFactory);
        }
    }
}
