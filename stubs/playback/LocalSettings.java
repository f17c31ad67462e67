// Stand-in for media3 MediaItem.LocalConfiguration (library androidx.media3 common, renamed): URI and DRM settings.
package playback;

import android.net.Uri;

import app.model.DrmConfig;

public final class LocalSettings {
    public final Uri uri;
    public final DrmConfig drmConfig;

    public LocalSettings(Uri uri, DrmConfig drmConfig) {
        this.uri = uri;
        this.drmConfig = drmConfig;
    }
}
