// Stand-in for media3 MediaSource (library androidx.media3 exoplayer source, renamed): the item a player loads.
package app.source;

import androidx.media3.common.MediaItem;

public class MediaSource {
    private final MediaItem mediaItem;

    public MediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }
}
