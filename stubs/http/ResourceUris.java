// Stand-in for media3 RawResourceDataSource.buildRawResourceUri (library androidx.media3 datasource, renamed).
package http;

import android.net.Uri;

/**
 * URIs of raw resources.
 */
public final class ResourceUris {
    private ResourceUris() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
