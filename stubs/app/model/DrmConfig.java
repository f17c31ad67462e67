// Stand-in for media3 MediaItem.DrmConfiguration (library androidx.media3 common, renamed): licence URI and scheme.
package app.model;

import android.net.Uri;

import java.util.UUID;

/**
 * DRM settings of an item.
 */
public final class DrmConfig {
    public final UUID scheme;
    public final Uri licenseUri;

    public DrmConfig(DrmBuilder builder) {
        this.scheme = builder.scheme;
        this.licenseUri = builder.licenseUri;
    }
}
