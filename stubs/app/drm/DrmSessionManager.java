// Stand-in for media3 DrmSessionManager (library androidx.media3 exoplayer drm, renamed): NONE = no DRM.
package app.drm;

public class DrmSessionManager {
    public static final DrmSessionManager NONE = new DrmSessionManager();
}
