// Stand-in for media3 DrmSessionManager (library androidx.media3 exoplayer drm, renamed): NONE = DRM unsupported.
package app.drm;

/**
 * Manages DRM sessions; NONE supports no DRM.
 */
public class DrmSessionManager {
    public static final DrmSessionManager NONE = new DrmSessionManager();
}
