// Stand-in for media3 MediaSource (library androidx.media3 exoplayer source, renamed): the item a player loads.
package app.source;

public class MediaSource {
    private final o0.H_2 mediaItem;

    public MediaSource(o0.H_2 mediaItem) {
        this.mediaItem = mediaItem;
    }

    public o0.H_2 getMediaItem() {
        return mediaItem;
    }
}
