// Stand-in for media3 DrmSessionEventListener.onDrmSessionManagerError (library androidx.media3 exoplayer drm, renamed).
package events;

public interface ErrorListener {
    void onError(int windowIndex, Object periodId, Exception error);
}
