// Stand-in for media3 MediaItem.LocalConfiguration (library androidx.media3 common, renamed): URI and DRM settings.
package app.model;

import android.net.Uri;

import java.util.List;

public final class SourceConfig {
    public final Uri uri;
    public final DrmConfig drmConfig;

    public SourceConfig(Uri uri, String mimeType, DrmConfig drmConfig, Object adsConfiguration, List streamKeys,
            String customCacheKey, List subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.drmConfig = drmConfig;
    }
}
