// Stand-in for media3 MediaItem.DrmConfiguration (library androidx.media3 common, renamed): scheme and licence URI.
package playback;

import android.net.Uri;

import java.util.UUID;

/**
 * DRM settings of an item.
 */
public final class DrmConfig {
    public final UUID scheme;
    public final Uri licenseUri;

    public DrmConfig(UUID scheme, Uri licenseUri) {
        this.scheme = scheme;
        this.licenseUri = licenseUri;
    }
}
