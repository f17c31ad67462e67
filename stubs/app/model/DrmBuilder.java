// Stand-in for media3 MediaItem.DrmConfiguration.Builder (library androidx.media3 common, renamed): licence URI and scheme.
package app.model;

import android.net.Uri;

import java.util.UUID;

/**
 * DRM settings being built: the licence URI and the scheme.
 */
public final class DrmBuilder {
    public Uri licenseUri;
    public UUID scheme;
}
