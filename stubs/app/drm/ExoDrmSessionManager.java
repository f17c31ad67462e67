// Stand-in for media3 DefaultDrmSessionManager (library androidx.media3 exoplayer drm, renamed): for one item's DRM settings.
package app.drm;

public final class ExoDrmSessionManager extends DrmSessionManager {
    public final app.model.DrmConfig drmConfig;

    public ExoDrmSessionManager(app.model.DrmConfig drmConfig) {
        this.drmConfig = drmConfig;
    }
}
