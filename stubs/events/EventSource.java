// Stand-in for media3 DrmSessionEventListener.EventDispatcher (library androidx.media3 exoplayer drm, renamed): window index and period id.
package events;

public final class EventSource {
    public final int index;
    public final Object id;

    public EventSource(int index, Object id) {
        this.index = index;
        this.id = id;
    }
}
