// Stand-in for media3 RtspMediaSource (library androidx.media3 exoplayer rtsp): a source for one item.
package androidx.media3.exoplayer.rtsp;

public final class RtspMediaSource extends app.source.MediaSource {
    RtspMediaSource(app.model.MediaItem mediaItem) {
        super(mediaItem.toPlayerItem());
    }

    public static final class Factory {
        public Factory() {
        }

        public RtspMediaSource createMediaSource(app.model.MediaItem mediaItem) {
            return new RtspMediaSource(mediaItem);
        }
    }
}
