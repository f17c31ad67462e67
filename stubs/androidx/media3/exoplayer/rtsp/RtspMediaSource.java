// Stand-in for media3 RtspMediaSource (library androidx.media3 exoplayer rtsp): an RTSP source.
package androidx.media3.exoplayer.rtsp;

import app.model.MediaItem;
import app.source.MediaSource;

/**
 * An RTSP source.
 */
public final class RtspMediaSource extends MediaSource {
    RtspMediaSource(MediaItem mediaItem) {
        super(mediaItem.toPlayerItem());
    }

    /** Makes RTSP sources. */
    public static final class Factory {
        public RtspMediaSource createMediaSource(MediaItem mediaItem) {
            return new RtspMediaSource(mediaItem);
        }
    }
}
