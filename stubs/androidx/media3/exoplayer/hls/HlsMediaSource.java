// Stand-in for media3 HlsMediaSource (library androidx.media3 exoplayer hls): an HLS source from a data-source factory.
package androidx.media3.exoplayer.hls;

import app.lifecycle.Prefs;
import app.model.MediaItem;
import app.source.MediaSource;

/**
 * An HLS source.
 */
public final class HlsMediaSource extends MediaSource {
    public final Prefs dataSourceFactory;

    HlsMediaSource(MediaItem mediaItem, Prefs dataSourceFactory) {
        super(mediaItem.toPlayerItem());
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Makes HLS sources. */
    public static final class Factory {
        public final Prefs dataSourceFactory;

        public Factory(Prefs dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
