// Stand-in for datatransport Event (library com.google.android.datatransport, renamed): payload and priority.
package transport;

public final class TraceEvent {
    public final Object payload;
    public final EventPriority priority;

    public TraceEvent(Object payload, EventPriority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
    }
}
