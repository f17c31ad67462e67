// Stand-in for media3 DrmSessionManager (library androidx.media3 exoplayer drm, renamed): UNSUPPORTED = no DRM.
package drm;

public class DrmSession {
    public static final DrmSession UNSUPPORTED = new DrmSession();
}
