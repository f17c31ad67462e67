// Stand-in for datatransport Event (library com.google.android.datatransport, renamed): payload, priority, context.
package transport;

/**
 * One event to send: its payload, priority and product context (may be null).
 */
public final class TraceEvent {
    public final Object payload;
    public final EventPriority priority;
    public final Object productData;

    public TraceEvent(Object payload, EventPriority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
