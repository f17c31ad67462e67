// Stand-in for media3 RawResourceDataSource.buildRawResourceUri (library androidx.media3 datasource, renamed).
package http;

import android.net.Uri;

public final class ResourceUris {
    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
