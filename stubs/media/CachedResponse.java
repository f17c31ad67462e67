// Stand-in for media3 DefaultDrmSessionManagerProvider (library androidx.media3 exoplayer drm, renamed) as the splash screen names it.
package media;

public final class CachedResponse {
    public static drm.DefaultSource createDrmSource(app.model.DrmConfig drmConfig) {
        return new drm.DefaultSource(drmConfig);
    }
}
