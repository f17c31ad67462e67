// Stand-in for media3 DashMediaSource (library androidx.media3 exoplayer dash): a source for one item.
package androidx.media3.exoplayer.dash;

public final class DashMediaSource extends app.source.MediaSource {
    DashMediaSource(app.model.MediaItem mediaItem) {
        super(mediaItem.toPlayerItem());
    }

    public static final class Factory {
        public Factory(app.chunk.ChunkFactory chunkSourceFactory, app.lifecycle.Prefs manifestDataSourceFactory) {
        }

        public DashMediaSource createMediaSource(app.model.MediaItem mediaItem) {
            return new DashMediaSource(mediaItem);
        }
    }
}
