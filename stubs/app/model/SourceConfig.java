// Stand-in for media3 MediaItem.LocalConfiguration (library androidx.media3 common, renamed): the URI and how to load it.
package app.model;

import android.net.Uri;

import java.util.List;

/**
 * Where an item is loaded from: URI, MIME type, DRM settings and the rest of the library's
 * local configuration.
 */
public final class SourceConfig {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfig drmConfig;
    public final Object adsConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final List subtitleConfigurations;
    public final long imageDurationMs;

    public SourceConfig(Uri uri, String mimeType, DrmConfig drmConfig, Object adsConfiguration, List streamKeys,
            String customCacheKey, List subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfig = drmConfig;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
