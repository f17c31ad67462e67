// Stand-in for media3 DrmSessionManager (library androidx.media3 exoplayer drm, renamed): UNSUPPORTED = no DRM.
package drm;

/**
 * Manages DRM sessions; UNSUPPORTED supports no DRM.
 */
public class DrmSession {
    public static final DrmSession UNSUPPORTED = new DrmSession();
}
