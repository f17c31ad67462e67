// Stand-in for media3 HlsMediaSource (library androidx.media3 exoplayer hls): a source for one item.
package androidx.media3.exoplayer.hls;

public final class HlsMediaSource extends app.source.MediaSource {
    HlsMediaSource(app.model.MediaItem mediaItem) {
        super(mediaItem.toPlayerItem());
    }

    public static final class Factory {
        public Factory(app.lifecycle.Prefs dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(app.model.MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem);
        }
    }
}
