// Stand-in for media3 MediaItem.DrmConfiguration (library androidx.media3 common, renamed): scheme and licence URI.
package app.model;

public final class DrmConfig {
    public final java.util.UUID scheme;
    public final android.net.Uri licenseUri;

    public DrmConfig(DrmBuilder builder) {
        this.scheme = builder.scheme;
        this.licenseUri = builder.licenseUri;
    }
}
