// Stand-in for media3 DefaultDrmSessionManager (library androidx.media3 exoplayer drm, renamed): built from DRM settings.
package drm;

import playback.DrmConfig;

/**
 * DRM session manager for one item's DRM settings.
 */
public final class DefaultSource extends DrmSession {
    public final DrmConfig drmConfig;

    public DefaultSource(DrmConfig drmConfig) {
        this.drmConfig = drmConfig;
    }
}
