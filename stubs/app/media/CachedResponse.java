// Stand-in for media3 DefaultDrmSessionManagerProvider (library androidx.media3 exoplayer drm, renamed).
package app.media;

import app.drm.DrmSessionManager;
import app.drm.ExoDrmSessionManager;
import app.model.DrmConfig;
import app.model.MediaItem;

/**
 * Gives the DRM session manager for an item: none without DRM settings, otherwise one built
 * from them.
 */
public final class CachedResponse {
    public final int kind;

    public CachedResponse(int kind) {
        this.kind = kind;
    }

    public DrmSessionManager getDrmSessionManager(MediaItem mediaItem) {
        DrmConfig drmConfig = mediaItem.sourceConfig == null ? null : mediaItem.sourceConfig.drmConfig;
        return drmConfig == null ? DrmSessionManager.NONE : createDrmManager(drmConfig);
    }

    public static ExoDrmSessionManager createDrmManager(DrmConfig drmConfig) {
        return new ExoDrmSessionManager(drmConfig);
    }
}
