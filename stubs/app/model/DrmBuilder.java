// Stand-in for media3 MediaItem.DrmConfiguration.Builder (library androidx.media3 common, renamed).
package app.model;

public final class DrmBuilder {
    public android.net.Uri licenseUri;
    public java.util.UUID scheme;
}
