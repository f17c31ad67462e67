// Stand-in for media3 DefaultDrmSessionManagerProvider (library androidx.media3 exoplayer drm, renamed); the EPG screen also builds one with its context, never read.
package app.media;

import app.drm.DrmSessionManager;
import app.drm.ExoDrmSessionManager;
import app.model.DrmConfig;

public final class CachedResponse {
    public CachedResponse(int kind) {
    }

    public CachedResponse(android.content.Context context) {
    }

    public DrmSessionManager getDrmSessionManager(app.model.MediaItem mediaItem) {
        DrmConfig drmConfig = mediaItem.sourceConfig == null ? null : mediaItem.sourceConfig.drmConfig;
        return drmConfig == null ? DrmSessionManager.NONE : createDrmManager(drmConfig);
    }

    public static ExoDrmSessionManager createDrmManager(DrmConfig drmConfig) {
        return new ExoDrmSessionManager(drmConfig);
    }
}
