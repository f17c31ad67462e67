// Stand-in for media3 DefaultDrmSessionManager (library androidx.media3 exoplayer drm, renamed): built from DRM settings.
package app.drm;

import app.model.DrmConfig;

/**
 * DRM session manager for one item's DRM settings.
 */
public final class ExoDrmSessionManager extends DrmSessionManager {
    public final DrmConfig drmConfig;

    public ExoDrmSessionManager(DrmConfig drmConfig) {
        this.drmConfig = drmConfig;
    }
}
