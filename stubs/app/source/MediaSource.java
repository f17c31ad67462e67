// Stand-in for media3 MediaSource (library androidx.media3 exoplayer source, renamed): the item a player loads.
package app.source;

import o0.H_2;

/**
 * A source a player plays: it knows its media item (and so its URI).
 */
public class MediaSource {
    private final H_2 mediaItem;

    public MediaSource(H_2 mediaItem) {
        this.mediaItem = mediaItem;
    }

    public H_2 getMediaItem() {
        return mediaItem;
    }
}
