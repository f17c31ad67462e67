// Stand-in for media3 SsMediaSource (library androidx.media3 exoplayer smoothstreaming): a source for one item.
package androidx.media3.exoplayer.smoothstreaming;

public final class SsMediaSource extends app.source.MediaSource {
    SsMediaSource(app.model.MediaItem mediaItem) {
        super(mediaItem.toPlayerItem());
    }

    public static final class Factory {
        public Factory(app.main.ChunkSourceFactory chunkSourceFactory, app.lifecycle.Prefs manifestDataSourceFactory) {
        }

        public SsMediaSource createMediaSource(app.model.MediaItem mediaItem) {
            return new SsMediaSource(mediaItem);
        }
    }
}
