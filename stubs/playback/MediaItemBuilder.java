// Stand-in for media3 MediaItem and MediaItem.fromUri (library androidx.media3 common, renamed): localSettings holds URI and DRM.
package playback;

import android.net.Uri;

public final class MediaItemBuilder {
    public final LocalSettings localSettings;

    public MediaItemBuilder(LocalSettings localSettings) {
        this.localSettings = localSettings;
    }

    public static MediaItemBuilder fromUri(Uri uri) {
        return new MediaItemBuilder(new LocalSettings(uri, null));
    }
}
