// Stand-in for media3 MediaItem (library androidx.media3 common): an id and the URI to play.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final String mediaId;
    public final Uri uri;

    public MediaItem(String mediaId, Uri uri) {
        this.mediaId = mediaId == null ? "" : mediaId;
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem("", uri == null ? null : Uri.parse(uri));
    }
}
