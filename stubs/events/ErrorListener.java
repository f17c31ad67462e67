// Stand-in for media3 DrmSessionEventListener.onDrmSessionManagerError (library androidx.media3 exoplayer drm, renamed).
package events;

/**
 * Told of a DRM session manager error, with the window index and period id.
 */
public interface ErrorListener {
    void onError(int windowIndex, Object periodId, Exception error);
}
