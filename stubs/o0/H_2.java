// Stand-in for media3 MediaItem (library androidx.media3 common, renamed): an id and the URI to play.
package o0;

import android.net.Uri;

public final class H_2 {
    public final String mediaId;
    public final Uri uri;

    public H_2(String mediaId, Uri uri) {
        this.mediaId = mediaId == null ? "" : mediaId;
        this.uri = uri;
    }

    public static H_2 fromUri(String uri) {
        return new H_2("", uri == null ? null : Uri.parse(uri));
    }
}
