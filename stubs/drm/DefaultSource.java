// Stand-in for media3 DefaultDrmSessionManager (library androidx.media3 exoplayer drm, renamed) as the splash screen names it.
package drm;

public final class DefaultSource extends DrmSession {
    public final app.model.DrmConfig drmConfig;

    public DefaultSource(app.model.DrmConfig drmConfig) {
        this.drmConfig = drmConfig;
    }
}
