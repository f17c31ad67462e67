// Stand-in for datatransport Priority (library com.google.android.datatransport, renamed).
package transport;

/**
 * How urgently an event is sent.
 */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
